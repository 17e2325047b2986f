// Stand-in for ExoPlayer 2.9's HandlerWrapper (com.google.android.exoplayer2.util; the versions served here have
// another API), as the app's code reaches it through the player's internals.
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Message;

public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public Message obtainMessage(int what, int arg1, int arg2) {
        return handler.obtainMessage(what, arg1, arg2);
    }
}
