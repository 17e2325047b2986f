// Stand-in for the YouTube Android Player API's YouTubePlayer (com.google.android.youtube.player, not served),
// named as the app's code names it.
package e.g.b.b.a;

public interface e_2 {
    /** OnInitializedListener */
    interface a_2 {
        /** onInitializationSuccess */
        void a(b_2 provider, e_2 player, boolean wasRestored);

        /** onInitializationFailure */
        void a(b_2 provider, d_2 result);
    }

    /** Provider */
    interface b_2 {
        void initialize(String developerKey, a_2 listener);
    }
}
