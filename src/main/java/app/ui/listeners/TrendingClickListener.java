/*
 * Opens the category screen in trending mode when the home screen's trending header is clicked. It
 * passes a fixed keyword, title and the index "9".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class TrendingClickListener implements View.OnClickListener {
    public final Jagattraya_HomeActivity activity;

    public TrendingClickListener(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Jagattraya_CategoryActivity.class);
        // "getTrending" goes in the keyword extra, the same slot the genre and row links fill with
        // their own keywords.
        intent.putExtra("keyword", "getTrending");
        intent.putExtra("title", "Trending");
        intent.putExtra("index", "9");
        this.activity.startActivity(intent);
    }
}
