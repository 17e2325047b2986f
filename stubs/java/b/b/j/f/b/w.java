// Stand-in for two static helpers the app's code reaches under this merged obfuscated name: ExoPlayer's
// ExoPlayerFactory.newSimpleInstance and the YouTube Android Player API's localized-strings filler (neither served).
package b.b.j.f.b;

import android.content.Context;

import e.g.b.a.K;
import e.g.b.a.g_2;
import e.g.b.a.i_2;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import java.util.Map;

public class w {
    /** ExoPlayerFactory.newSimpleInstance */
    public static K a(Context context, i_2 renderersFactory, DefaultTrackSelector trackSelector, g_2 loadControl) {
        return new K(context, renderersFactory, trackSelector, loadControl);
    }

    /**
     * Puts the player's error texts in the given language into the map. This stand-in carries no translations, so
     * the English texts already in the map stay.
     */
    public static void a(Map<String, String> strings, String language) {
    }
}
