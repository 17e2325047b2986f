// Stand-in for ExoPlayer's MergingMediaSource (com.google.android.exoplayer2.source, not served), named as the app's
// code names it: plays its parts together, e.g. a video and its subtitle file.
package e.g.b.a.i;

public final class A extends m {
    public final x[] mediaSources;

    public A(x... mediaSources) {
        this.mediaSources = mediaSources;
    }
}
