package app.ui;

import android.content.Context;

import java.util.Map;

/**
 * Request with a JSON body and the headers from {@link MovieUtils#getTraktHeaders(Context)}.
 */
public final class AuthHeaderRequest extends e.c.b.a.j_2 {
    public final String body;
    public final Context context;

    public AuthHeaderRequest(int method,
                             String url,
                             e.c.b.r.b_2<String> responseListener,
                             e.c.b.r.a_2 errorListener,
                             Context context,
                             String body) {
        super(method, url, responseListener, errorListener);
        this.context = context;
        this.body = body;
    }

    @Override
    public byte[] a() throws e.c.b.a_2 {
        return body.getBytes();
    }

    @Override
    public Map<String, String> d() throws e.c.b.a_2 {
        return MovieUtils.getTraktHeaders(context);
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }
}
