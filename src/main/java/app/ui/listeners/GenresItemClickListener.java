/*
 * Opens the category screen for the genre tapped in the genres grid. It passes that genre's
 * keyword and title, with type "category" and index "9", to Jagattraya_CategoryActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;

import app.ui.IndexCallback;

public class GenresItemClickListener implements IndexCallback {
    public final GenresResultListener owner;

    public GenresItemClickListener(GenresResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int position) {
        // Taps are ignored while the genre list is empty, for example right after a reload clears
        // it. A non-empty list still needs position to be within range.
        if(owner.activity.genres.size() > 0) {
            String title = owner.activity.genres.get(position).title;
            String keyword = owner.activity.genres.get(position).keyword;
            Intent intent = new Intent(this.owner.activity, Jagattraya_CategoryActivity.class);
            intent.putExtra("keyword", keyword);
            intent.putExtra("title", title);
            intent.putExtra("type", "category");
            intent.putExtra("index", "9");
            this.owner.activity.startActivity(intent);
        }

    }
}
