// Stand-in for ExoPlayer's Player.EventListener default methods (com.google.android.exoplayer2, not served), named as
// the app's code names it.
package e.g.b.a;

public final class D {
    private D() {
    }

    /** The default onTimelineChanged: does nothing. */
    public static void a(C.b_2 listener, M timeline, Object manifest, int reason) {
    }
}
