package com.calrevio.movieTAGlove;

import static com.calrevio.movieTAGlove.CategoryTest.requests;
import static com.calrevio.movieTAGlove.CategoryTest.shown;
import static com.calrevio.movieTAGlove.CategoryTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import app.list.adapter.MovieRowAdapter;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** The search screen, phone and TV. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SearchTest {
    final CategoryTest categoryTest = new CategoryTest();

    @Before
    public void setUp() throws Exception {
        categoryTest.setUp();
    }

    /** The backend's default list: every title in catalog order, 8 a page. */
    static final List<String> DEFAULT_PAGE_1 = Arrays.asList("Iron Harbor", "Paper Moons", "The Quiet Orbit", "Cellar Door",
            "Fast Lane Vows", "Salt and Stone", "Glass Tide", "Late Shift Laughs");

    static Jagattraya_SearchActivity open() throws InterruptedException {
        Jagattraya_SearchActivity search = Robolectric.buildActivity(Jagattraya_SearchActivity.class).setup().get();
        waitUntil(() -> search.searchView != null && (search.adapter1 != null || search.adapter != null));
        return search;
    }

    static void submit(Jagattraya_SearchActivity search, String query) throws InterruptedException {
        Object before = search.gridView.getAdapter();
        // What the search box calls on submit (it submits no empty text itself).
        ((SearchView.OnQueryTextListener) ReflectionHelpers.getField(search.searchView, "mOnQueryChangeListener")).onQueryTextSubmit(query);
        waitUntil(() -> search.gridView.getAdapter() != before);
    }

    @Test
    public void openingShowsTheDefaultList() throws Exception {
        Jagattraya_SearchActivity search = open();
        assertEquals(DEFAULT_PAGE_1, shown(search.gridView));
        assertEquals(1, requests("/v1/search?page=1&q=&cat=&"));
    }

    @Test
    public void aQueryOfOneWordThenTwoWordsShowsTheMatchingTitles() throws Exception {
        Jagattraya_SearchActivity search = open();
        search.searchView.setQuery("orbit", true);
        waitUntil(() -> search.adapter1.movies == search.movieList && search.movieList.size() == 2);
        assertEquals(Arrays.asList("The Quiet Orbit", "Orbit Patrol"), shown(search.gridView));
        search.searchView.setQuery("harbor lights", true);
        waitUntil(() -> search.adapter1.movies == search.movieList && search.movieList.size() == 1);
        assertEquals(Arrays.asList("Harbor Lights"), shown(search.gridView));
        assertEquals("Search: harbor lights", ((TextView) search.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void scrollingLoadsTheNextPage() throws Exception {
        Jagattraya_SearchActivity search = open();
        CategoryTest.scrollToEnd(search.gridView);
        waitUntil(() -> search.movieList.size() == 12 && !search.hasMore);
        List<String> titles = shown(search.gridView);
        assertEquals(12, titles.size());
        assertEquals(Arrays.asList("Harbor Lights", "Orbit Patrol", "Desk Thirteen", "Whisper Hollow"), titles.subList(8, 12));
        // A new query pages from its own first page, with its words encoded.
        submit(search, "the orbit");
        CategoryTest.scrollToEnd(search.gridView);
        waitUntil(() -> requests("/v1/search?page=2&q=the%20orbit&") == 1 && !search.hasMore);
    }

    @Test
    public void pullRefreshesTheQuery() throws Exception {
        Jagattraya_SearchActivity search = open();
        submit(search, "orbit");
        assertTrue(search.swipeRefreshLayout.isEnabled());
        CategoryTest.pull(search.swipeRefreshLayout);
        waitUntil(() -> requests("/v1/search?page=1&q=orbit&") == 2 && !search.swipeRefreshLayout.isRefreshing());
        assertEquals(Arrays.asList("The Quiet Orbit", "Orbit Patrol"), shown(search.gridView));
    }

    @Test
    public void aFailedSearchOrAPullOfflineStopsTheSpinner() throws Exception {
        Jagattraya_SearchActivity search = open();
        Jagattraya_HomeActivity.baseUrl = "http://127.0.0.1:1/";
        ((SearchView.OnQueryTextListener) ReflectionHelpers.getField(search.searchView, "mOnQueryChangeListener")).onQueryTextSubmit("orbit");
        waitUntil(() -> !search.swipeRefreshLayout.isRefreshing());
        assertEquals(search.getString(R.string.no_data), search.emptyText.getText().toString());
        CategoryTest.offline();
        search.swipeRefreshLayout.setRefreshing(true);
        CategoryTest.pull(search.swipeRefreshLayout);
        assertFalse(search.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void anEmptyQueryGoesBackToTheDefaultList() throws Exception {
        Jagattraya_SearchActivity search = open();
        submit(search, "orbit");
        submit(search, "");
        assertEquals(DEFAULT_PAGE_1, shown(search.gridView));
    }

    @Test
    public void aTitleOpensDetail() throws Exception {
        Jagattraya_SearchActivity search = open();
        shown(search.gridView);
        search.gridView.getChildAt(2).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(Jagattraya_DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("the-quiet-orbit", detail.getStringExtra("alias"));
        assertEquals("The Quiet Orbit", detail.getStringExtra("title"));
    }

    @Test
    public void tvLayout() throws Exception {
        Jagattraya_HomeActivity.isTv = true;
        Jagattraya_SearchActivity search = open();
        assertTrue(search.gridView.getAdapter() instanceof MovieRowAdapter);
        assertEquals(5, ((GridLayoutManager) search.gridView.getLayoutManager()).getSpanCount());
        assertEquals(DEFAULT_PAGE_1, shown(search.gridView));
        search.gridView.getChildAt(7).performClick();
        assertEquals("late-shift-laughs", shadowOf(search).getNextStartedActivity().getStringExtra("alias"));
    }

    @Test
    public void aFinishedPackageDownloadAloneIsOfferedForInstall() throws Exception {
        Jagattraya_SearchActivity search = open();
        DetailStreamTest.externalStorage();
        DownloadManager manager = (DownloadManager) search.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(manager).getRequest(DetailStreamTest.apkDownload(manager, "earlier.apk"))).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        DetailStreamTest.downloadEnds(manager, DetailStreamTest.apkDownload(manager, "update.apk"), DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(search.getMainLooper()).idle();
        assertTrue(shadowOf(search).getNextStartedActivity().getDataString().endsWith("/Download/update.apk"));
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
