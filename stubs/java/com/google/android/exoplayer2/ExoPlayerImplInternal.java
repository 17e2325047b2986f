// Stand-in for ExoPlayer 2.9's ExoPlayerImplInternal (com.google.android.exoplayer2; the versions served here have
// another API), as the app's code reaches it: it takes the messages sent to its handler. Nothing is decoded.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.util.HandlerWrapper;

public final class ExoPlayerImplInternal implements Handler.Callback {
    public static final int MSG_SET_REPEAT_MODE = 12;

    public final HandlerWrapper handler;
    public int repeatMode;

    public ExoPlayerImplInternal(Looper looper) {
        handler = new HandlerWrapper(new Handler(looper, this));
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
        handler.handler.removeCallbacksAndMessages(null);
    }
}
