// Stand-in for ExoPlayer's HandlerWrapper (com.google.android.exoplayer2.util, not served), as the app's code reaches
// it through the player's internals.
package e.g.b.a;

import android.os.Handler;
import android.os.Message;

public final class G {
    public final Handler handler;

    public G(Handler handler) {
        this.handler = handler;
    }

    /** obtainMessage */
    public Message a(int what, int arg1, int arg2) {
        return handler.obtainMessage(what, arg1, arg2);
    }
}
