// Stand-in for ExoPlayer's DefaultRenderersFactory (com.google.android.exoplayer2, not served), named as the app's
// code names it. The stand-in player renders nothing.
package e.g.b.a;

import android.content.Context;

public class i_2 {
    public final Context context;

    public i_2(Context context) {
        this.context = context;
    }
}
