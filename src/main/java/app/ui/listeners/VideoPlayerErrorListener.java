package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import app.ui.library.OnlineSubtitleFragment;

/**
 * The subtitle service could not be logged in to: the spinner gives way to the empty text.
 */
public class VideoPlayerErrorListener implements ErrorListener {
    public final Jagattraya_VideoPlayerActivity activity;

    public VideoPlayerErrorListener(Jagattraya_VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        OnlineSubtitleFragment.loadingView.setVisibility(View.INVISIBLE);
        OnlineSubtitleFragment.emptyView.setVisibility(View.VISIBLE);
    }
}
