package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.ui.MovieUtils;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

/**
 * Toggles the bookmark state. The removal branch returns early, so the add steps below run only
 * when the movie was not bookmarked; both paths set the flag, sync, update bookmarkDb, show a
 * toast and swap the icon.
 */
public class BookmarkClickListener implements View.OnClickListener {
    public final Jagattraya_DetailActivity activity;

    public BookmarkClickListener(Jagattraya_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Jagattraya_DetailActivity.isBookmarked(this.activity)) {
            Jagattraya_DetailActivity.setBookmarked(this.activity, false);
            MovieUtils.syncBookmark(this.activity.context, this.activity.movie);
            this.activity.bookmarkDb.removeBookmark(this.activity.movie);
            Toast.makeText(this.activity.getApplicationContext(), "Removed from bookmarks", 0).show();
            Jagattraya_DetailActivity.getBookmarkButton(this.activity).setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this.activity.context, R.drawable.jagattraya_ic_bookmark_border_white_24dp));
            return;
        }
        // Runs only on the add path, before the flag is set to true.
        Jagattraya_DetailActivity.beforeAddBookmark(this.activity);
        Jagattraya_DetailActivity.setBookmarked(this.activity, true);
        MovieUtils.syncBookmark((Context) this.activity.context, this.activity.movie);
        this.activity.bookmarkDb.addBookmark(this.activity.movie);
        Toast.makeText(this.activity.getApplicationContext(), "Added to bookmarks", 0).show();
        Jagattraya_DetailActivity.getBookmarkButton(this.activity).setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this.activity.context, R.drawable.jagattraya_ic_bookmark_white_24dp));
    }
}
