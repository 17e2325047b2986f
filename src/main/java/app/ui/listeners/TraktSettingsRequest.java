package app.ui.listeners;

import android.content.Context;

import app.ui.MovieUtils;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.util.Map;

/**
 * Sends body as the payload with the MovieUtils headers and a JSON content type.
 */
public class TraktSettingsRequest extends e.c.b.a.j_2 {
    public final Jagattraya_SettingActivity activity;
    public final String body;

    public TraktSettingsRequest(Jagattraya_SettingActivity activity, int i, String str, e.c.b.r.b_2 responseListener, e.c.b.r.a_2 errorListener, String body) {
        super(i, str, responseListener, errorListener);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public byte[] a() throws e.c.b.a_2 {
        // getBytes() uses the platform default charset, which is UTF-8 on Android and matches the
        // declared type. A null body throws here.
        return this.body.getBytes();
    }

    @Override
    public Map<String, String> d() throws e.c.b.a_2 {
        return MovieUtils.getTraktHeaders((Context) this.activity);
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }
}
