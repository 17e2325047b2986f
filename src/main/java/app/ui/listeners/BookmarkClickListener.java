package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.ui.MovieUtils;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

/**
 * Toggles the bookmark state. The removal branch returns early, so the add steps below run only
 * when the movie was not bookmarked; both paths set the flag, sync, update bookmarkStore, show a
 * toast and swap the icon.
 */
public class BookmarkClickListener implements View.OnClickListener {
    public final Jagattraya_DetailActivity activity;

    public BookmarkClickListener(Jagattraya_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.bookmarked) {
            this.activity.bookmarked = false;
            MovieUtils.syncBookmark(this.activity.hostActivity, this.activity.currentEntry);
            this.activity.bookmarkStore.deleteBookmark(this.activity.currentEntry);
            Toast.makeText(this.activity.getApplicationContext(), "Removed from bookmarks", Toast.LENGTH_SHORT).show();
            this.activity.btnBookmark.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this.activity.hostActivity, R.drawable.jagattraya_ic_bookmark_border_white_24dp));
            return;
        }
        this.activity.bookmarked = true;
        MovieUtils.syncBookmark(this.activity.hostActivity, this.activity.currentEntry);
        this.activity.bookmarkStore.insertBookmark(this.activity.currentEntry);
        Toast.makeText(this.activity.getApplicationContext(), "Added to bookmarks", Toast.LENGTH_SHORT).show();
        this.activity.btnBookmark.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this.activity.hostActivity, R.drawable.jagattraya_ic_bookmark_white_24dp));
    }
}
