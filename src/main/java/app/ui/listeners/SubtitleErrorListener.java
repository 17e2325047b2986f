/*
 * Error callback for a Volley subtitle request. It swaps OnlineSubtitleFragment's loading view for
 * its empty view through their static fields, and it ignores both the player passed to the
 * constructor and the error.
 */
package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import app.ui.library.OnlineSubtitleFragment;

public class SubtitleErrorListener implements ErrorListener {
    public SubtitleErrorListener(Jagattraya_VideoPlayerActivity videoPlayerActivity) {
    }

    /**
     * The subtitle search failed: the spinner gives way to the empty text.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        OnlineSubtitleFragment.loadingView.setVisibility(View.INVISIBLE);
        OnlineSubtitleFragment.emptyView.setVisibility(View.VISIBLE);
    }
}
