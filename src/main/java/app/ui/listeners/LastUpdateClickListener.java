/*
 * Opens the category screen in last-update mode when the home screen's last-update header is
 * clicked. It passes a fixed keyword, title and the index "9".
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;

public class LastUpdateClickListener implements View.OnClickListener {
    public final Jagattraya_HomeActivity activity;

    public LastUpdateClickListener(Jagattraya_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Jagattraya_CategoryActivity.class);
        // The category screen receives "getLastUpdate" through the same keyword extra that genre
        // and row links use for their own keywords.
        intent.putExtra("keyword", "getLastUpdate");
        intent.putExtra("title", "Last Update");
        intent.putExtra("index", "9");
        this.activity.startActivity(intent);
    }
}
