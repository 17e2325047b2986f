/*
 * Opens the category screen for the popular list when clicked, with the same keyword, title and
 * index extras as PopularCategoryClickListener.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class PopularCategoryOnClickListener implements View.OnClickListener {
    public final Jagattraya_HomeActivity activity;

    public PopularCategoryOnClickListener(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Jagattraya_CategoryActivity.class);
        intent.putExtra("keyword", "getPopular");
        intent.putExtra("title", "Popular");
        // The index is the string "9", so it must be read as a string extra.
        intent.putExtra("index", "9");
        activity.startActivity(intent);
    }
}
