// Stand-in for ExoPlayer's Util (com.google.android.exoplayer2.util, not served), named as the app's code names it:
// the content type of a stream from its path.
package e.g.b.a.n;

import android.net.Uri;

import java.util.Locale;

public final class D {
    public static final int TYPE_DASH = 0;
    public static final int TYPE_SS = 1;
    public static final int TYPE_HLS = 2;
    public static final int TYPE_OTHER = 3;

    private D() {
    }

    /** inferContentType(Uri) */
    public static int a(Uri uri) {
        String path = uri.getPath();
        return path == null ? TYPE_OTHER : d(path);
    }

    /** inferContentType(String) */
    public static int d(String fileName) {
        fileName = fileName.toLowerCase(Locale.US);
        if (fileName.endsWith(".mpd")) {
            return TYPE_DASH;
        } else if (fileName.endsWith(".m3u8")) {
            return TYPE_HLS;
        } else if (fileName.matches(".*\\.ism(l)?(/manifest(\\(.+\\))?)?")) {
            return TYPE_SS;
        } else {
            return TYPE_OTHER;
        }
    }
}
