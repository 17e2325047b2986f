// Stand-in for ExoPlayer's AdaptiveTrackSelection (com.google.android.exoplayer2.trackselection, not served), named
// as the app's code names it.
package e.g.b.a.k;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public final class a_2 {
    private a_2() {
    }

    /** Factory */
    public static final class a_3 {
        public final DefaultBandwidthMeter bandwidthMeter;

        public a_3(DefaultBandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }
    }
}
