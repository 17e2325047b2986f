package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the poster JSON payload in shared preferences when it is longer than 10 characters.
 */
public final class PosterCacheListener implements e.c.b.r.b_2<String> {
    public final Context context;

    public PosterCacheListener(Context context) {
        this.context = context;
    }

    @Override
    public void a(String response) {
        if(response.length() > 10) {
            SharedPreferences.Editor editor = context.getSharedPreferences("poster", Context.MODE_PRIVATE).edit();
            editor.putString("poster_json", response);
            editor.apply();
        }
    }
}
