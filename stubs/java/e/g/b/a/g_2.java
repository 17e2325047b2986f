// Stand-in for ExoPlayer's DefaultLoadControl (com.google.android.exoplayer2, not served), named as the app's code
// names it.
package e.g.b.a;

public class g_2 {
    public g_2() {
    }
}
