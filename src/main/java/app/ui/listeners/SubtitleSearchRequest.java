/*
 * Volley string request whose body is an XML-RPC SearchSubtitles call built at send time from the
 * stored token and IMDb id. The call has three params: the token string, an array with one struct
 * holding sublanguageid "all" and imdbid, and a struct holding limit "500". The caller's listener
 * and error listener receive the result. The request sends no custom headers and declares its body
 * as application/xml in UTF-8.
 */
package app.ui.listeners;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class SubtitleSearchRequest extends com.android.volley.toolbox.StringRequest {
    /**
     * imdbId and token are both written into the body each time getBody runs.
     */
    public final String imdbId;
    public final String token;

    public SubtitleSearchRequest(Jagattraya_VideoPlayerActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String token, String imdbId) {
        super(method, url, listener, errorListener);
        this.token = token;
        this.imdbId = imdbId;
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        StringBuilder builder = new StringBuilder();
        // The token is the first param and is written as a plain string value. The text after it
        // opens the second param's struct up to the imdbid value.
        builder.append("<methodCall>\n\t<methodName>SearchSubtitles</methodName>\n\t<params>\n\t\t<param>\n\t\t\t<value>\n\t\t\t\t<string>").append(token).append("</string>\n\t\t\t</value>\n\t\t</param>\n\t\t<param>\n\t\t\t<value>\n\t\t\t\t<array>\n\t\t\t\t\t<data>\n\t\t\t\t\t\t<value>\n\t\t\t\t\t\t\t<struct>\n\t\t\t\t\t\t\t\t<member>\n\t\t\t\t\t\t\t\t\t<name>sublanguageid</name>\n\t\t\t\t\t\t\t\t\t<value>\n\t\t\t\t\t\t\t\t\t\t<string>all</string>\n\t\t\t\t\t\t\t\t\t</value>\n\t\t\t\t\t\t\t\t</member>\n\t\t\t\t\t\t\t\t<member>\n\t\t\t\t\t\t\t\t\t<name>imdbid</name>\n\t\t\t\t\t\t\t\t\t<value>\n\t\t\t\t\t\t\t\t\t\t<string>");
        byte[] body = null;
        // The IMDb id closes the imdbid member. The third param then sets limit to the string
        // "500".
        builder.append(imdbId).append("</string>\n\t\t\t\t\t\t\t\t\t</value>\n\t\t\t\t\t\t\t\t</member>\n\t\t\t\t\t\t\t</struct>\n\t\t\t\t\t\t</value>\n\t\t\t\t\t</data>\n\t\t\t\t</array>\n\t\t\t</value>\n\t\t</param>\n\t\t<param>\n\t\t\t<value>\n\t\t\t\t<struct>\n\t\t\t\t\t<member>\n\t\t\t\t\t\t<name>limit</name>\n\t\t\t\t\t\t<value>\n\t\t\t\t\t\t\t<string>500</string>\n\t\t\t\t\t\t</value>\n\t\t\t\t\t</member>\n\t\t\t\t</struct>\n\t\t\t</value>\n\t\t</param>\n\t</params>\n</methodCall>");
        String outputString = builder.toString();
        try {
            if (outputString != null) {
                // UTF-8 is always supported in Java, so the catch is not reached. The bytes match
                // the charset declared in getBodyContentType().
                body = outputString.getBytes("UTF-8");
            }
            return body;
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // android.util.ArrayMap exists only from API 19, which is what the KitKat TargetApi
        // annotation marks. A fresh empty map means no extra headers.
        return new ArrayMap<>();
    }

    @Override
    public String getBodyContentType() {
        return "application/xml; charset=" + "UTF-8";
    }
}
