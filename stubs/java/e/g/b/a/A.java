// Stand-in for ExoPlayer's PlaybackParameters (com.google.android.exoplayer2, not served), named as the app's code
// names it.
package e.g.b.a;

public final class A {
    public final float speed;
    public final float pitch;

    public A(float speed, float pitch) {
        this.speed = speed;
        this.pitch = pitch;
    }
}
