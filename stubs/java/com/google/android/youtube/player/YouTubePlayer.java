// Stand-in for the YouTube Android Player API's YouTubePlayer (com.google.android.youtube.player, not served), with
// its OnInitializedListener and Provider.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }
}
