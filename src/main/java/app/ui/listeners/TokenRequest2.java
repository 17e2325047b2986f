package app.ui.listeners;

import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.util.HashMap;
import java.util.Map;

public class TokenRequest2 extends e.c.b.a.j_2 {

    public final String code;

    public TokenRequest2(Jagattraya_SettingActivity activity, int method, String url, e.c.b.r.b_2 responseListener, e.c.b.r.a_2 errorListener, String code) {
        super(method, url, responseListener, errorListener);
        this.code = code;
    }

    /**
     * Returns a map holding only the form-encoded Content-Type entry.
     */
    @Override
    public Map<String, String> d() throws e.c.b.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/x-www-form-urlencoded");
        return params;
    }

    /**
     * The map pairs the fixed client_id and client_secret from MovieUtils with the code given to
     * the constructor.
     */
    @Override
    public Map<String, String> e() throws e.c.b.a_2 {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", MovieUtils.traktApiKey);
        params.put("client_secret",MovieUtils.secretHash);
        params.put("code",code);
        return params;
    }
}
