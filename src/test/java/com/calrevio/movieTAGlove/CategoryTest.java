package com.calrevio.movieTAGlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.ads.AppConfig;
import app.list.adapter.MovieRowAdapter;
import app.movie.core.data.storage.MovieContract;
import app.ui.MovieUtils;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_GenresActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandIns;

/** The category screen (opened from Home or from Genres) and the genres screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CategoryTest {
    static StandIns servers;

    /** Starts the stand-ins and sets what Home.onCreate sets for the screens it opens. */
    @Before
    public void setUp() throws Exception {
        servers = StandIns.start();
        servers.backend.received.clear();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calrevio.movieTAGlove.com.squareup.picasso");
        // The host's part: an installed app has a signing certificate.
        android.content.pm.PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        info.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("0123456789abcdef")};
        Jagattraya_HomeActivity.apiPath = AppConfig.appName;
        Jagattraya_HomeActivity.baseUrl = MovieUtils.getBaseUrl(RuntimeEnvironment.getApplication());
        Jagattraya_HomeActivity.isTv = false;
        Jagattraya_HomeActivity.screenWidth = 1920;
        Jagattraya_HomeActivity.screenHeight = 1080;
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The titles the grid shows on screen. */
    static List<String> shown(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_title_item3)).getText().toString());
        }
        return titles;
    }

    static long requests(String part) {
        return servers.backend.received.stream().filter(r -> r.contains(part)).count();
    }

    /** As the scroll listeners see the end of the list: a scroll that stops with nothing below. */
    static void scrollToEnd(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.scrollBy(0, 1000000);
        ReflectionHelpers.callInstanceMethod(grid, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_DRAGGING));
        ReflectionHelpers.callInstanceMethod(grid, "setScrollState", ReflectionHelpers.ClassParameter.from(int.class, RecyclerView.SCROLL_STATE_IDLE));
    }

    static void pull(SwipeRefreshLayout refresh) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
    }

    static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent PopularCategoryClickListener builds on Home. */
    static Jagattraya_CategoryActivity openPopular() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Jagattraya_CategoryActivity.class);
        intent.putExtra("keyword", "getPopular");
        intent.putExtra("title", "Popular");
        intent.putExtra("index", "9");
        Jagattraya_CategoryActivity category = Robolectric.buildActivity(Jagattraya_CategoryActivity.class, intent).setup().get();
        waitUntil(() -> category.adapter != null);
        return category;
    }

    static final List<String> POPULAR_PAGE_1 = Arrays.asList("Harbor Lights", "The Quiet Orbit", "Glass Tide", "Iron Harbor",
            "Orbit Patrol", "Fast Lane Vows", "Desk Thirteen", "Paper Moons");

    @Test
    public void categoryFromHomeListsTheKeywordsTitles() throws Exception {
        Jagattraya_CategoryActivity category = openPopular();
        assertEquals(POPULAR_PAGE_1, shown(category.movieGrid));
        assertEquals("POPULAR", ((TextView) category.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(View.GONE, category.emptyView.getVisibility());
        // One request for the page: the list the API names by its own path.
        assertEquals(1, requests("/v1/getPopular?page=1&"));
        assertEquals(0, requests("/v1/search"));
    }

    @Test
    public void scrollingLoadsTheNextPageAndThePageAfter() throws Exception {
        Jagattraya_CategoryActivity category = openPopular();
        scrollToEnd(category.movieGrid);
        waitUntil(() -> category.movies.size() == 12 && !category.loading);
        assertEquals("Whisper Hollow", shown(category.movieGrid).get(8));
        assertEquals(12, shown(category.movieGrid).size());
        assertFalse(category.swipeRefresh.isRefreshing());
        scrollToEnd(category.movieGrid);
        waitUntil(() -> requests("getPopular?page=3&") == 1 && !category.loading);
        assertEquals(12, category.adapter.getItemCount());
    }

    @Test
    public void pullRefreshesFromTheFirstPage() throws Exception {
        Jagattraya_CategoryActivity category = openPopular();
        scrollToEnd(category.movieGrid);
        waitUntil(() -> category.movies.size() == 12 && !category.loading);
        pull(category.swipeRefresh);
        waitUntil(() -> requests("getPopular?page=1&") == 2 && category.adapter.movies == category.movies && !category.loading);
        assertEquals(POPULAR_PAGE_1, shown(category.movieGrid));
        assertEquals(1, category.currentPage);
    }

    @Test
    public void pullWhileOfflineShowsNoConnectionAndStopsTheSpinner() throws Exception {
        Jagattraya_CategoryActivity category = openPopular();
        offline();
        category.swipeRefresh.setRefreshing(true);
        pull(category.swipeRefresh);
        assertEquals(View.VISIBLE, category.noConnectLayout.getVisibility());
        assertFalse(category.swipeRefresh.isRefreshing());
    }

    @Test
    public void aTitleOpensDetailAndIsStored() throws Exception {
        Jagattraya_CategoryActivity category = openPopular();
        shown(category.movieGrid);
        category.movieGrid.getChildAt(1).performClick();
        Intent detail = nextStarted(category);
        assertEquals(Jagattraya_DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("the-quiet-orbit", detail.getStringExtra("alias"));
        assertEquals("The Quiet Orbit", detail.getStringExtra("title"));
        try (Cursor cursor = category.getContentResolver().query(MovieContract.MovieEntry.CONTENT_URI, null,
                MovieContract.MovieEntry.COLUMN_ALIAS + "=?", new String[]{"the-quiet-orbit"}, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("The Quiet Orbit", cursor.getString(cursor.getColumnIndex(MovieContract.MovieEntry.COLUMN_TITLE)));
        }
    }

    static final List<String> COMEDY = Arrays.asList("Paper Moons", "Fast Lane Vows", "Late Shift Laughs", "Desk Thirteen");

    /** Genres lists the backend's genres; a genre opens Category (type "category") with its titles. */
    void genreOpensItsCategory(RecyclerView[] grids) throws Exception {
        Jagattraya_GenresActivity genres = Robolectric.buildActivity(Jagattraya_GenresActivity.class).setup().get();
        waitUntil(() -> genres.categoryAdapter != null);
        RecyclerView genreGrid = grids[0] = genres.findViewById(R.id.gridview_movie);
        assertEquals(Arrays.asList("Action", "Comedy", "Drama", "Sci-Fi", "Horror"), shown(genreGrid));
        genreGrid.getChildAt(1).performClick();
        Intent intent = nextStarted(genres);
        assertEquals("Comedy", intent.getStringExtra("keyword"));
        assertEquals("category", intent.getStringExtra("type"));
        Jagattraya_CategoryActivity category = Robolectric.buildActivity(Jagattraya_CategoryActivity.class, intent).setup().get();
        waitUntil(() -> category.movies.size() == 4 && (category.adapter != null || category.menuAdapter != null));
        grids[1] = category.findViewById(R.id.gridview_movie);
        assertEquals(COMEDY, shown(grids[1]));
        assertEquals(1, requests("/v1/search?page=1&q=&cat=Comedy&"));
        assertEquals(0, requests("/v1/Comedy"));
    }

    @Test
    public void genresListsTheBackendsGenresAndAGenreOpensCategory() throws Exception {
        genreOpensItsCategory(new RecyclerView[2]);
    }

    @Test
    public void tvLayouts() throws Exception {
        Jagattraya_HomeActivity.isTv = true;
        RecyclerView[] grids = new RecyclerView[2];
        genreOpensItsCategory(grids);
        assertTrue(grids[1].getAdapter() instanceof MovieRowAdapter);
        assertEquals(5, ((android.support.v7.widget.GridLayoutManager) grids[1].getLayoutManager()).getSpanCount());
        grids[1].getChildAt(0).performClick();
        Intent detail = nextStarted((Activity) grids[1].getContext());
        assertEquals("paper-moons", detail.getStringExtra("alias"));
    }
}
