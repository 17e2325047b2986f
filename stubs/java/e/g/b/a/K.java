// Stand-in for ExoPlayer's SimpleExoPlayer (com.google.android.exoplayer2, not served), named as the app's code names
// it. It hands everything to its ExoPlayerImpl stand-in (field c); no renderer decodes or draws anything.
package e.g.b.a;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class K {
    /** The player. */
    public final n_2 c;
    /** The window that timeline look-ups fill. */
    public final M.b_2 a = new M.b_2();
    public final Context context;
    public final i_2 renderersFactory;
    public final DefaultTrackSelector trackSelector;
    public final g_2 loadControl;
    private final Looper applicationLooper;

    public K(Context context, i_2 renderersFactory, DefaultTrackSelector trackSelector, g_2 loadControl) {
        this.context = context;
        this.renderersFactory = renderersFactory;
        this.trackSelector = trackSelector;
        this.loadControl = loadControl;
        applicationLooper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        c = new n_2(applicationLooper);
    }

    /** verifyApplicationThread */
    public void x() {
        if (Looper.myLooper() != applicationLooper) {
            Log.w("SimpleExoPlayer", "Player is accessed on the wrong thread.", new IllegalStateException());
        }
    }

    /** seekTo */
    public void a(int windowIndex, long positionMs) {
        x();
        c.a(windowIndex, positionMs);
    }

    /** prepare */
    public void a(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        x();
        c.a(mediaSource, resetPosition, resetState);
    }

    /** setPlayWhenReady */
    public void b(boolean playWhenReady) {
        x();
        c.b(playWhenReady);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        b(playWhenReady);
    }

    /** release */
    public void u() {
        x();
        c.u();
    }

    /** getCurrentTimeline */
    public M m() {
        x();
        return c.m();
    }

    /** getCurrentWindowIndex */
    public int h() {
        x();
        return c.h();
    }

    public long getCurrentPosition() {
        x();
        return c.getCurrentPosition();
    }
}
