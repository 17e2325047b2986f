package app.movies;

import android.view.View;

import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Second;

/**
 * The back icon on the video screen: leaves it as the Back key does, which saves the like.
 */
public class BackClickListener implements View.OnClickListener {
    public final Vidhatre_Second activity;

    public BackClickListener(Vidhatre_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
