/*
 * Runs a search when a query is submitted. It shows the refresh spinner, collapses the search
 * view, titles the toolbar "Search: " plus the query, stores the query and calls activity.search.
 * Typing alone triggers nothing.
 */
package app.ui.listeners;

import android.support.v7.widget.SearchView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;

public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final Jagattraya_SearchActivity activity;

    public SearchQueryListener(Jagattraya_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        activity.swipeRefreshLayout.setRefreshing(true);
        activity.searchView.onActionViewCollapsed();
        activity.toolbarTitle.setText("Search: " + query);
        activity.query = query;
        activity.search(this.activity.query);
        activity.swipeRefreshLayout.setEnabled(true);
        // gridView may be null. When it exists, focus moves to the grid first and is then
        // requested for the search view last.
        if (activity.gridView != null) {
            activity.gridView.requestFocus();
        }
        activity.searchView.requestFocus();
        // Returning true marks the submit as handled; onQueryTextChange returns false, leaving
        // text changes to the default behaviour.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
