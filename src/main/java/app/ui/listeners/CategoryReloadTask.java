/*
 * Posted by CategoryRefreshListener after a one-second delay. It replaces the activity's movie
 * list with an empty one, sets the page back to 1 and reloads the category for the activity's
 * keyword.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;

import java.util.ArrayList;

public class CategoryReloadTask implements Runnable {
    public final CategoryRefreshListener owner;

    public CategoryReloadTask(CategoryRefreshListener refreshListener) {
        owner = refreshListener;
    }

    @Override
    public void run() {
        owner.activity.movies = new ArrayList();
        Jagattraya_CategoryActivity.setCurrentPage(owner.activity, 1);
        Jagattraya_CategoryActivity.loadCategory(owner.activity, owner.activity.keyword);
    }
}
