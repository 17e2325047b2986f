/*
 * Opens the category screen for an item tapped in the home screen's second row. It uses the item's
 * keyword and title from the list captured with that row's adapter.
 */
package app.ui.listeners;

import android.content.Intent;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;

import java.util.ArrayList;

import app.model.MovieItem;
import app.ui.IndexCallback;

public class HomeSecondRowClickListener implements IndexCallback {
    public final HomeDataCallback outer;
    public final ArrayList items;

    public HomeSecondRowClickListener(HomeDataCallback outer, ArrayList items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public void onSelect(int position) {
        // Unlike the genres grid, no "type" extra is added here, only keyword, title and index.
        Intent intent = new Intent(this.outer.activity, Jagattraya_CategoryActivity.class);
        intent.putExtra("keyword", ((MovieItem)this.items.get(position)).keyword);
        intent.putExtra("title", ((MovieItem)this.items.get(position)).title);
        intent.putExtra("index", "9");
        this.outer.activity.startActivity(intent);
    }
}
