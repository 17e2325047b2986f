package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.util.HashMap;
import java.util.Map;

import app.ui.MovieUtils;

/**
 * Request whose overrides supply a form-encoded Content-Type header and a client_id parameter.
 */
public class TokenRequest extends e.c.b.a.j_2 {
    public TokenRequest(Jagattraya_SettingActivity activity, int method, String url, e.c.b.r.b_2 listener, e.c.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> d() throws e.c.b.a_2 {
        // A new map is built on every call, so callers cannot change later requests through it.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    public Map<String, String> e() throws e.c.b.a_2 {
        Map<String, String> params = new HashMap<>();
        // Read at call time, so a later change to MovieUtils.traktApiKey applies to later
        // requests.
        params.put("client_id", MovieUtils.traktApiKey);
        return params;
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }
}
