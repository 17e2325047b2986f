/*
 * Opens the category screen for the last-update list when clicked, passing the request keyword,
 * the screen title and an index as string extras.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class LastUpdateCategoryClickListener implements View.OnClickListener {
    public final Jagattraya_HomeActivity activity;

    public LastUpdateCategoryClickListener(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Jagattraya_CategoryActivity.class);
        intent.putExtra("keyword", "getLastUpdate");
        intent.putExtra("title", "Last Update");
        // The index is sent as the string "9", not an int, so reading it with getIntExtra would
        // return the default value.
        intent.putExtra("index", "9");
        activity.startActivity(intent);
    }
}
