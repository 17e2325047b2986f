package app.ui.listeners;

import app.ui.MovieUtils;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

import java.util.Map;

public class HistoryRequest3 extends e.c.b.a.j_2 {
    public final Jagattraya_HistoryActivity activity;

    public HistoryRequest3(Jagattraya_HistoryActivity jagattraya_HistoryActivity, int method, String url, e.c.b.r.b_2 listener, e.c.b.r.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = jagattraya_HistoryActivity;
    }

    @Override
    public byte[] a() throws e.c.b.a_2 {
        // Sends an empty body, with headers from MovieUtils.getTraktHeaders for this activity.
        return "".getBytes();
    }

    @Override
    public Map<String, String> d() throws e.c.b.a_2 {
        return MovieUtils.getTraktHeaders(activity);
    }

    @Override
    public String b() {
        return "application/json; charset=utf-8";
    }
}
