/*
 * Opens the category screen for the popular list when clicked, passing keyword, title and index
 * extras. These are the same extras PopularCategoryOnClickListener sends.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class PopularCategoryClickListener implements View.OnClickListener {
    public final Jagattraya_HomeActivity activity;

    public PopularCategoryClickListener(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Jagattraya_CategoryActivity.class);
        intent.putExtra("keyword", "getPopular");
        intent.putExtra("title", "Popular");
        // The index is a string extra, "9", so a reader using getIntExtra would get its default
        // instead.
        intent.putExtra("index", "9");
        activity.startActivity(intent);
    }
}
