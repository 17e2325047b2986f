// Stand-in for ExoPlayer's internal player (ExoPlayerImplInternal, com.google.android.exoplayer2, not served), as the
// app's code reaches it: it takes the messages sent to its handler. Nothing is decoded.
package e.g.b.a;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class F implements Handler.Callback {
    public static final int MSG_SET_REPEAT_MODE = 12;

    /** The handler of the internal player. */
    public final G g;
    public int repeatMode;

    public F(Looper looper) {
        g = new G(new Handler(looper, this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_SET_REPEAT_MODE) {
            repeatMode = msg.arg1;
            return true;
        }
        return false;
    }

    public void release() {
        g.handler.removeCallbacksAndMessages(null);
    }
}
