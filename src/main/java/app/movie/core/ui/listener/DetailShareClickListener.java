/*
 * A plain-text ACTION_SEND intent carries the activity's title as subject, and as text the title,
 * the sharing string and a Play Store link on separate lines; a chooser picks the receiving app.
 */
package app.movie.core.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

/**
 * Shares the open title as text, with a link to the app.
 */
public class DetailShareClickListener implements View.OnClickListener {
    public final Jagattraya_DetailActivity activity;

    public DetailShareClickListener(Jagattraya_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.title);
        // The link is built from the running package name, so each build points to its own store
        // page.
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.title + "\n" + activity.getString(R.string.sharing) + "\n" + " https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
        activity.startActivity(Intent.createChooser(shareIntent, "Share link!"));
    }
}
