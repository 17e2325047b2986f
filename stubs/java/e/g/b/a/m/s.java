// Stand-in for ExoPlayer's DefaultHttpDataSourceFactory (com.google.android.exoplayer2.upstream, not served), named
// as the app's code names it.
package e.g.b.a.m;

public final class s extends v.a_2 {
    public final String userAgent;
    public final o listener;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final boolean allowCrossProtocolRedirects;

    public s(String userAgent, o listener, int connectTimeoutMillis, int readTimeoutMillis,
             boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.listener = listener;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }
}
