package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;

/**
 * A later page of a list the API names by its own path: handled as CategoryRefreshCallback
 * handles a search page.
 */
public class CategoryAdapterRefreshCallback extends CategoryRefreshCallback {

    public CategoryAdapterRefreshCallback(Jagattraya_CategoryActivity activity) {
        super(activity);
    }
}
