package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores the poster JSON payload in shared preferences when it is longer than 10 characters.
 */
public final class PosterCacheListener implements com.android.volley.Response.Listener<String> {
    public final Context context;

    public PosterCacheListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        if(response.length() > 10) {
            SharedPreferences.Editor editor = context.getSharedPreferences("poster", Context.MODE_PRIVATE).edit();
            editor.putString("poster_json", response);
            editor.apply();
        }
    }
}
