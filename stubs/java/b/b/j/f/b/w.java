// Stand-in for two static helpers the app's code reaches under this merged obfuscated name: ExoPlayer's
// ExoPlayerFactory.newSimpleInstance and the YouTube Android Player API's localized-strings filler (neither served).
package b.b.j.f.b;

import android.content.Context;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Map;

public class w {
    /** ExoPlayerFactory.newSimpleInstance */
    public static SimpleExoPlayer a(Context context, DefaultRenderersFactory renderersFactory,
                                    DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new SimpleExoPlayer(context, renderersFactory, trackSelector, loadControl);
    }

    /**
     * Puts the player's error texts in the given language into the map. This stand-in carries no translations, so
     * the English texts already in the map stay.
     */
    public static void a(Map<String, String> strings, String language) {
    }
}
