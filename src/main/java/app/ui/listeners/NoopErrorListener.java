package app.ui.listeners;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * A subtitle download that failed is ignored.
 */
public class NoopErrorListener implements ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
