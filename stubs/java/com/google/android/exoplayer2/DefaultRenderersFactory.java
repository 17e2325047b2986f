// Stand-in for ExoPlayer 2.9's DefaultRenderersFactory (com.google.android.exoplayer2; the versions served here have
// another API). The stand-in player renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
