package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Request with a JSON body and fixed Trakt API headers.
 */
public final class TraktRequest extends e.c.b.a.j_2 {
    public final String body;

    public TraktRequest(int method,
                        String url,
                        e.c.b.r.b_2<String> responseListener,
                        e.c.b.r.a_2 errorListener,
                        String body) {
        super(method, url, responseListener, errorListener);
        this.body = body;
    }

    @Override
    public byte[] a() throws e.c.b.a_2 {
        return body.getBytes();
    }

    @Override
    public Map<String, String> d() throws e.c.b.a_2 {
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + "Authorization");
        headers.put("trakt-api-version", MovieUtils.traktApiVersion);
        headers.put("trakt-api-key", MovieUtils.traktApiKey);
        return headers;
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }
}
