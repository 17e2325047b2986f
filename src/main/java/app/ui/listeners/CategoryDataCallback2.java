package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;

/**
 * First page of a list the API names by its own path (getPopular, getTrending, getLastUpdate):
 * shown as CategoryDataCallback shows a search page.
 */
public class CategoryDataCallback2 extends CategoryDataCallback {

    public CategoryDataCallback2(Jagattraya_CategoryActivity activity) {
        super(activity);
    }
}
