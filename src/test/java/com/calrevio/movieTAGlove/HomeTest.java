/*
 * Robolectric tests for Jagattraya_HomeActivity, whose five RecyclerView rows are filled from the
 * backend's toppick, getPopular, getTrending and getLastUpdate endpoints. Each test compares what
 * a row lays out with the backend's own answer for page 1, fetched directly. Other tests follow
 * navigation from the rows, the more buttons, the drawer and the television side menu, and check
 * the top-pick cache, the back-twice exit, push extras and the empty state when the servers are
 * down. setUp starts the servers, registers Picasso's provider, and gives the app a signature and
 * storage permission before any activity is built. Requests finish on other threads, so waitFor
 * pumps the main looper until a condition holds.
 */
package com.calrevio.movieTAGlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.ads.AppConfig;
import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.*;
import com.squareup.picasso.PicassoProvider;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Row ids in screen order: top picks, topic events, then popular, trending and last update;
     * indexes 2 to 4 pair with the section endpoints.
     */
    static final int[] ROWS = {R.id.rcv_first, R.id.rcv_second, R.id.rcv_third, R.id.rcv_fourth, R.id.rcv_fifth};
    /**
     * Handle to the running servers; tests count requests in backend.received to tell network
     * loads from cache hits.
     */
    StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = StandIns.start();
        // Picasso takes its context from this provider, so it is registered under the authority
        // Picasso expects before any image loads.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calrevio.movieTAGlove.com.squareup.picasso");
        // An installed app is signed; AppUtils.getAppSignature reads the first certificate.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("00")};
        // Granted up front so code that needs storage does not wait on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 50 ms, about 10 seconds in all,
     * so responses posted back from network threads get handled; the final idle and assert fail
     * the test on timeout instead of returning quietly.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * A null intent gives a plain launch; the method returns only once all five rows have an
     * adapter with at least one item, and any row still empty keeps the loop going.
     */
    static Jagattraya_HomeActivity home(Intent intent) throws InterruptedException {
        Jagattraya_HomeActivity home = Robolectric.buildActivity(Jagattraya_HomeActivity.class, intent).setup().get();
        waitFor(() -> {
            for (int id : ROWS) {
                RecyclerView.Adapter adapter = ((RecyclerView) home.findViewById(id)).getAdapter();
                if (adapter == null || adapter.getItemCount() == 0) return false;
            }
            return true;
        });
        return home;
    }

    /** A television: MovieUtils.isTelevision asks the UiModeManager. */
    static void television() {
        // The tests call this before building the activity, so isTv and the TV layout are chosen
        // from the start.
        shadowOf((UiModeManager) RuntimeEnvironment.getApplication().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
    }

    /**
     * Robolectric does not lay views out on its own; measuring and laying out the decor at an
     * exact 4000 by 1920 lets each RecyclerView bind children, without which getChildCount is 0
     * and findViewHolderForAdapterPosition returns null.
     */
    static RecyclerView row(Activity activity, int id) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 4000, 1920);
        return activity.findViewById(id);
    }

    /** The titles a row shows on screen. */
    static List<String> shown(Activity activity, int id) {
        RecyclerView list = row(activity, id);
        List<String> titles = new ArrayList<>();
        // Only laid-out children are read, so the list holds what the row shows, not its whole
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title_item3)).getText().toString());
        return titles;
    }

    /** What the backend stand-in answers: "data", or the list key inside it. */
    List<JSONObject> backend(String endpoint, String key) throws Exception {
        try (InputStream in = new URL(servers.backendUrl() + AppConfig.appName + "/" + endpoint + "?page=1").openStream()) {
            // The \A delimiter makes the first token the whole response body.
            JSONObject root = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            // With no key the top-level "data" array is used, as for getPopular; with a key, the
            // array under data, such as topPick or topicEvent from toppick.
            JSONArray array = key == null ? root.getJSONArray("data") : root.getJSONObject("data").getJSONArray(key);
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
            return list;
        }
    }

    /**
     * Collects one field per item, "name" for movies and "title" for topic events.
     */
    List<String> names(String endpoint, String key, String field) throws Exception {
        List<String> names = new ArrayList<>();
        for (JSONObject item : backend(endpoint, key)) names.add(item.getString(field));
        return names;
    }

    /**
     * Top picks and topics must match exactly; each section row may show at most 10 titles, and
     * its first min(10, n) must match: with 25 backend items the first 10 are compared, with 4 all
     * 4.
     */
    void assertRowsShowBackend(Activity home) throws Exception {
        assertEquals(names("toppick", "topPick", "name"), shown(home, R.id.rcv_first));
        assertEquals(names("toppick", "topicEvent", "title"), shown(home, R.id.rcv_second));
        String[] sections = {"getPopular", "getTrending", "getLastUpdate"};
        for (int i = 0; i < 3; i++) {
            List<String> expected = names(sections[i], null, "name");
            List<String> shown = shown(home, ROWS[2 + i]);
            int count = Math.min(10, expected.size());
            assertTrue(shown.size() <= 10);
            assertEquals(expected.subList(0, count), shown.subList(0, count));
        }
        // Loaded data hides the empty text and shows the section headers.
        assertEquals(View.GONE, home.findViewById(R.id.emptyy).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rltPopular).getVisibility());
    }

    /**
     * Pops the next started intent and checks its target; if nothing was started, the null intent
     * fails the test.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The start button on the first screen leads to home, and its intent is replayed to build the
     * home screen.
     */
    @Test
    public void firstActivityOpensHomeWithTheBackendRows() throws Exception {
        Bhutidayai_FirstActivity first = Robolectric.buildActivity(Bhutidayai_FirstActivity.class).setup().get();
        first.findViewById(R.id.btn_start).performClick();
        assertRowsShowBackend(home(next(first, Jagattraya_HomeActivity.class)));
    }

    @Test
    public void televisionLayoutShowsTheSameRows() throws Exception {
        television();
        Jagattraya_HomeActivity home = home(null);
        // isTv is static, so it reflects the UiModeManager mode set just before.
        assertTrue(Jagattraya_HomeActivity.isTv);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnr_menu_tv).getVisibility());
        assertRowsShowBackend(home);
    }

    @Test
    public void refreshReloadsEveryRow() throws Exception {
        Jagattraya_HomeActivity home = home(null);
        // Adapter references kept to detect the reload, since refresh replaces them with new
        // objects.
        RecyclerView.Adapter oldTopPicks = row(home, R.id.rcv_first).getAdapter(), oldLastUpdate = row(home, R.id.rcv_fifth).getAdapter();
        int before = servers.backend.received.size();
        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.backup_icon).getActionView().performClick();
        waitFor(() -> row(home, R.id.rcv_first).getAdapter() != oldTopPicks && row(home, R.id.rcv_fifth).getAdapter() != oldLastUpdate);
        // Only requests made after the click are joined, and the text is passed as the assertion
        // message so a failure lists them.
        String sent = String.join("\n", servers.backend.received.subList(before, servers.backend.received.size()));
        for (String endpoint : new String[]{"/toppick?", "/getPopular?", "/getTrending?", "/getLastUpdate?"}) assertTrue(sent, sent.contains(endpoint));
        assertRowsShowBackend(home);
    }

    /**
     * A second launch right after the first must not ask toppick again but must still show the
     * same names from the cache.
     */
    @Test
    public void topPicksComeFromTheCacheWithinTheHour() throws Exception {
        home(null);
        long toppicks = servers.backend.received.stream().filter(r -> r.contains("/toppick?")).count();
        Jagattraya_HomeActivity second = home(null);
        assertEquals(toppicks, servers.backend.received.stream().filter(r -> r.contains("/toppick?")).count());
        assertEquals(names("toppick", "topPick", "name"), shown(second, R.id.rcv_first));
    }

    @Test
    public void topPicksAreFetchedAgainADayLater() throws Exception {
        // The default zone is swapped to move the local clock the app reads, and restored in
        // finally so other tests keep the real zone.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(0, "today"));
            home(null);
            long toppicks = servers.backend.received.stream().filter(r -> r.contains("/toppick?")).count();
            // The same hour a day later: the local clock the app reads is 24 hours on.
            java.util.TimeZone.setDefault(new java.util.SimpleTimeZone(86400000, "a day later"));
            home(null);
            // Exactly one more toppick request: the day-old cache is fetched again once.
            assertEquals(toppicks + 1, servers.backend.received.stream().filter(r -> r.contains("/toppick?")).count());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void moreButtonsHeadersAndTopicsOpenCategory() throws Exception {
        Jagattraya_HomeActivity home = home(null);
        // Three more buttons, then three section headers, so keywords[i % 3] pairs both with the
        // same endpoint: i = 0 and 3 give getPopular, 1 and 4 getTrending, 2 and 5 getLastUpdate.
        int[] views = {R.id.btnPopularMore, R.id.btnTrendingMore, R.id.btnLastUpdateMore, R.id.rltPopular, R.id.rltTrending, R.id.rltLastUpdate};
        String[] keywords = {"getPopular", "getTrending", "getLastUpdate"};
        for (int i = 0; i < views.length; i++) {
            home.findViewById(views[i]).performClick();
            assertEquals(keywords[i % 3], next(home, Jagattraya_CategoryActivity.class).getStringExtra("keyword"));
        }
        // A topic opens the category screen with its condition as the keyword and its title as the
        // title.
        JSONObject topic = backend("toppick", "topicEvent").get(1);
        row(home, R.id.rcv_second).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = next(home, Jagattraya_CategoryActivity.class);
        assertEquals(topic.getString("condition"), intent.getStringExtra("keyword"));
        assertEquals(topic.getString("title"), intent.getStringExtra("title"));
    }

    @Test
    public void titleOpensDetailWithAliasAndTitle() throws Exception {
        Jagattraya_HomeActivity home = home(null);
        // Each case pairs a row with its backend list; position 2 is clicked in each, so item 2 of
        // the list supplies the alias and title.
        Object[][] cases = {{R.id.rcv_first, backend("toppick", "topPick")}, {R.id.rcv_fourth, backend("getTrending", null)}};
        for (Object[] testCase : cases) {
            JSONObject movie = ((List<JSONObject>) testCase[1]).get(2);
            row(home, (Integer) testCase[0]).findViewHolderForAdapterPosition(2).itemView.performClick();
            Intent intent = next(home, Jagattraya_DetailActivity.class);
            assertEquals(movie.getString("alias"), intent.getStringExtra("alias"));
            assertEquals(movie.getString("name"), intent.getStringExtra("title"));
        }
    }

    /**
     * Drawer entries in menu order; null marks the entry that starts nothing from home, and
     * entries 4 and 5 both open the history screen, told apart by the title extra.
     */
    static final Class<?>[] ENTRIES = {null, Jagattraya_SearchActivity.class, Jagattraya_GenresActivity.class,
            Jagattraya_DownloadActivity.class, Jagattraya_HistoryActivity.class, Jagattraya_HistoryActivity.class, Jagattraya_SettingActivity.class};

    void assertOpens(Activity home, int entry) {
        // Entry 4 must carry the title Bookmarks and entry 5 History.
        if (ENTRIES[entry] == null) assertNull(shadowOf(home).getNextStartedActivity());
        else if (entry == 4 || entry == 5) assertEquals(entry == 4 ? "Bookmarks" : "History", next(home, ENTRIES[entry]).getStringExtra("title"));
        else next(home, ENTRIES[entry]);
    }

    @Test
    public void drawerOpensEachEntry() throws Exception {
        Jagattraya_HomeActivity home = home(null);
        NavigationView navigation = home.findViewById(R.id.nav_view);
        // The menu size must equal ENTRIES, so a changed drawer fails here before any entry is
        // clicked.
        assertEquals(ENTRIES.length, navigation.getMenu().size());
        for (int i = 0; i < ENTRIES.length; i++) {
            navigation.getMenu().performIdentifierAction(navigation.getMenu().getItem(i).getItemId(), 0);
            assertOpens(home, i);
        }
    }

    @Test
    public void televisionSideMenuOpensEachEntry() throws Exception {
        television();
        Jagattraya_HomeActivity home = home(null);
        // The TV side menu lists the same entries in the same order.
        assertEquals(ENTRIES.length, row(home, R.id.recycleMenuProl).getAdapter().getItemCount());
        for (int i = 0; i < ENTRIES.length; i++) {
            row(home, R.id.recycleMenuProl).findViewHolderForAdapterPosition(i).itemView.performClick();
            assertOpens(home, i);
        }
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        Jagattraya_HomeActivity home = home(null);
        // The first back press only shows the toast.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushExtrasOpenThatDetail() throws Exception {
        // A push of type newmovie with alias and title opens detail at once; changing only the
        // type to news on the same intent must start nothing.
        Intent push = new Intent().putExtra("type", "newmovie").putExtra("alias", "glass-tide").putExtra("title", "Glass Tide");
        Jagattraya_HomeActivity home = Robolectric.buildActivity(Jagattraya_HomeActivity.class, push).setup().get();
        Intent intent = next(home, Jagattraya_DetailActivity.class);
        assertEquals("glass-tide", intent.getStringExtra("alias"));
        assertEquals("Glass Tide", intent.getStringExtra("title"));
        Jagattraya_HomeActivity other = Robolectric.buildActivity(Jagattraya_HomeActivity.class, push.putExtra("type", "news")).setup().get();
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void failedTopPicksShowNoDataAndHideTheSections() throws Exception {
        // With the servers stopped the toppick request fails; they are restarted in finally so a
        // failed wait does not leave them down for the next test.
        StandIns.stop();
        Jagattraya_HomeActivity home = Robolectric.buildActivity(Jagattraya_HomeActivity.class).setup().get();
        TextView empty = home.findViewById(R.id.emptyy);
        try {
            waitFor(() -> empty.getText().toString().equals(home.getString(R.string.no_data)));
        } finally {
            StandIns.start();
        }
        // After the failure the section headers are hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rltPopular).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rltLastUpdate).getVisibility());
    }
}
