/*
 * Opens the category screen for the trending list when clicked, passing the request keyword, the
 * screen title and an index as string extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class TrendingCategoryClickListener implements View.OnClickListener {
    public final Jagattraya_HomeActivity activity;

    public TrendingCategoryClickListener(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Jagattraya_CategoryActivity.class);
        intent.putExtra("keyword", "getTrending");
        intent.putExtra("title", "Trending");
        // The index goes as the string "9", so getIntExtra on the receiving side would return its
        // default value.
        intent.putExtra("index", "9");
        activity.startActivity(intent);
    }
}
