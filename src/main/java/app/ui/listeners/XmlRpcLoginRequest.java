/*
 * Volley string request whose body is a fixed XML-RPC LogIn call with four string parameters: two
 * empty values, then a language code, then a user agent. The constructor ignores the activity and
 * passes the method, URL and listeners to StringRequest. StringRequest delivers the reply text to
 * the response listener.
 */
package app.ui.listeners;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class XmlRpcLoginRequest extends StringRequest {
    public XmlRpcLoginRequest(Jagattraya_VideoPlayerActivity activity, int method, String url, Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        try {
            // The body is the same on every call, and nothing given to the constructor goes into
            // it. If UTF-8 were unsupported, null would be returned as the body.
            return "<methodCall>\n\t<methodName>LogIn</methodName>\n\t<params>\n\t\t<param>\n\t\t\t<value>\n\t\t\t\t<string></string>\n\t\t\t</value>\n\t\t</param>\n\t\t<param>\n\t\t\t<value>\n\t\t\t\t<string></string>\n\t\t\t</value>\n\t\t</param>\n\t\t<param>\n\t\t\t<value>\n\t\t\t\t<string>en</string>\n\t\t\t</value>\n\t\t</param>\n\t\t<param>\n\t\t\t<value>\n\t\t\t\t<string>YOUR_USER_AGENT</string>\n\t\t\t</value>\n\t\t</param>\n\t</params>\n</methodCall>".getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public String getBodyContentType() {
        // This declares the same charset that getBody() uses to encode the body.
        return "application/xml; charset=" + "UTF-8";
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        // An empty map adds no request headers of its own. android.util.ArrayMap exists from API
        // 19, which is the level the TargetApi annotation declares.
        return new ArrayMap<>();
    }
}
