package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

public class SubtitleErrorListener implements ErrorListener {
    public SubtitleErrorListener(Jagattraya_VideoPlayerActivity videoPlayerActivity) {
    }

    /**
     * Errors are ignored, and no view is updated.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
