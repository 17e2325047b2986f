/*
 * Robolectric tests that drive Jagattraya_HistoryActivity the way a user reaches it: it is opened
 * from the settings screen's navigation drawer as History or Bookmarks, then the toolbar's refresh
 * and eraser icons are pressed and the dialogs they show are answered. Assertions read back the
 * local history_film and bookmark_film tables through DatabaseHelper, the intents the screen
 * starts, toasts, and the requests the Trakt server recorded in standIns. The token stored under
 * tokenTrakt in the mycache preferences decides the branch: without it refresh offers a login, and
 * with it refresh and erase talk to Trakt. Rows are seeded with addRow before the screen opens, so
 * its first load sees them.
 */
package com.calrevio.movieTAGlove;

import static com.calrevio.movieTAGlove.AccountSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.widget.GridView;

import app.movie.storage.DatabaseHelper;
import app.ui.library.HistoryMovieFragment;
import app.ui.library.HistoryShowFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Trakt;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Handle returned by start() before each test; tests read the Trakt server's recorded requests
     * (received), the JSON bodies posted to it (posted) and its collection and history entry lists
     * from it.
     */
    StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = start();
    }

    /** Opens History or Bookmarks the way the drawer of another screen does. */
    static Jagattraya_HistoryActivity openFromMenu(int item) throws Exception {
        // The drawer lives on the settings screen, so that screen is built through setup() first,
        // which inflates its menu.
        Jagattraya_SettingActivity settings = Robolectric.buildActivity(Jagattraya_SettingActivity.class).setup().get();
        ((NavigationView) settings.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Robolectric records the started intent instead of launching it, so the history screen is
        // built from that intent to keep the extras the drawer set, such as the title checked
        // later.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        Jagattraya_HistoryActivity history = Robolectric.buildActivity(Jagattraya_HistoryActivity.class, intent).setup().get();
        // Waits until the fragment for page 1 reports resumed before any test reads the grids or
        // clicks icons.
        waitFor(() -> history.pagerAdapter.getItem(1).isResumed());
        return history;
    }

    /**
     * Clicks the menu item's action view, where the toolbar icon takes its clicks, rather than
     * selecting the menu item itself.
     */
    static void click(Jagattraya_HistoryActivity history, int icon) {
        ((Toolbar) history.findViewById(R.id.toolbar)).getMenu().findItem(icon).getActionView().performClick();
    }

    /**
     * commit() writes synchronously, so the token is in place before the next activity is built;
     * tests that skip this call run with no token.
     */
    static void setToken(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mycache", Context.MODE_PRIVATE).edit().putString("tokenTrakt", token).commit();
    }

    @Test
    public void historyFromTheMenuListsLocalRowsNewestFirstAndOpensDetail() throws Exception {
        // Two movie rows and one show row with timestamps out of order: 1005 is latest, then the
        // show 2003, then 1002, so a newest-first sort differs from insertion order.
        addRow("history_film", "0", "1002", "0", "Paper Moons", "2026-12-01T10:00:00.000Z");
        addRow("history_film", "0", "1005", "0", "Fast Lane Vows", "2026-12-03T10:00:00.000Z");
        addRow("history_film", "1", "2003", "1", "Desk Thirteen - Season 1", "2026-12-02T10:00:00.000Z");
        Jagattraya_HistoryActivity history = openFromMenu(R.id.nav_history);

        TabLayout tabs = history.findViewById(R.id.tabLayout);
        assertEquals("Movies", tabs.getTabAt(0).getText());
        assertEquals("Shows", tabs.getTabAt(1).getText());
        GridView movies = ((HistoryMovieFragment) history.pagerAdapter.getItem(0)).gridView;
        // The show row goes to the Shows tab, leaving two rows on the Movies tab, ordered by
        // timestamp descending.
        assertEquals(2, movies.getCount());
        assertEquals("Fast Lane Vows", title(movies, 0));
        assertEquals("Paper Moons", title(movies, 1));
        assertEquals("Desk Thirteen - Season 1", title(((HistoryShowFragment) history.pagerAdapter.getItem(1)).gridView, 0));

        // Position 0 is the newest movie, trakt id 1005, so the detail intent must carry that id,
        // is_show "0" and its title.
        movies.performItemClick(null, 0, 0);
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(Jagattraya_DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("trakt_id"));
        assertEquals("0", detail.getStringExtra("is_show"));
        assertEquals("Fast Lane Vows", detail.getStringExtra("title"));
    }

    /**
     * Reads every row of the table as "trakt_id/season" so it can be compared with the server's
     * entries built the same way; the set ignores order and folds duplicate rows into one, so
     * per-season uniqueness is checked separately with count.
     */
    static Set<String> stored(Jagattraya_HistoryActivity activity, String table) {
        Set<String> stored = new HashSet<>();
        Cursor rows = new DatabaseHelper(activity).rawQuery("SELECT * FROM " + table);
        while (rows.moveToNext()) stored.add(rows.getString(rows.getColumnIndexOrThrow("trakt_id")) + "/" + rows.getString(rows.getColumnIndexOrThrow("season")));
        return stored;
    }

    /**
     * Grid items are Cursor rows moved to the given position; getColumnIndexOrThrow fails the test
     * if the title column is absent.
     */
    static String title(GridView grid, int position) {
        Cursor row = (Cursor) grid.getItemAtPosition(position);
        return row.getString(row.getColumnIndexOrThrow("title"));
    }

    /**
     * No token is saved here, so refresh must show the login dialog; its positive button opens
     * settings and finishes this screen.
     */
    @Test
    public void refreshWithoutTokenOffersTheTraktLogin() throws Exception {
        Jagattraya_HistoryActivity history = openFromMenu(R.id.nav_history);
        click(history, R.id.refresh_icon);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Login Trakt", dialog.getTitleView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Jagattraya_SettingActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertTrue(history.isFinishing());
    }

    @Test
    public void refreshWithTokenFillsBothTabsFromTraktAndStoresThePosterList() throws Exception {
        // The access token comes from a grant against the Trakt server, so later sync calls are
        // accepted.
        setToken(grantToken().getString("access_token"));
        // A local bookmark seeded before refresh; the set equality below means it survives only if
        // the Trakt collection holds it.
        addRow("bookmark_film", "0", "1004", "0", "Cellar Door", "2026-12-01T10:00:00.000Z");
        Jagattraya_HistoryActivity bookmarks = openFromMenu(R.id.nav_bookmarks);
        click(bookmarks, R.id.refresh_icon);
        // The refresh ends by starting an activity, the reopened Bookmarks screen per its title
        // extra, so waiting for a started intent waits for the sync to finish.
        waitFor(() -> shadowOf(bookmarks).peekNextStartedActivity() != null);

        // Sync begins with the last-activities check, recorded as method and path.
        assertTrue(standIns.trakt.received.contains("GET /sync/last_activities"));
        Set<String> expected = new HashSet<>();
        for (Trakt.Entry entry : standIns.trakt.collection) expected.add(entry.trakt + "/" + entry.season);
        // The table must equal the collection as a set, so after refresh the local rows mirror
        // Trakt rather than adding to what was stored.
        assertEquals(expected, stored(bookmarks, "bookmark_film"));
        assertEquals("Bookmarks", shadowOf(bookmarks).getNextStartedActivity().getStringExtra("title"));
        // The poster list is kept as JSON in the poster preferences; the wait passes once the
        // expected poster file name appears in it.
        waitFor(() -> bookmarks.getSharedPreferences("poster", Context.MODE_PRIVATE).getString("poster_json", "").contains("glass-tide.png"));
    }

    /**
     * Show 2002 is added to the collection while the poster list holds only an unrelated key, so
     * the show's seasons are missing from it; the refresh must still store season 2 of 2002
     * exactly once, neither skipping nor duplicating it.
     */
    @Test
    public void bookmarksRefreshStoresASeasonMissingFromThePosterListOnce() throws Exception {
        String token = grantToken().getString("access_token");
        call("POST", "/sync/collection", token, "{\"shows\":[{\"ids\":{\"trakt\":2002}}]}");
        setToken(token);
        RuntimeEnvironment.getApplication().getSharedPreferences("poster", Context.MODE_PRIVATE).edit().putString("poster_json", "{\"other\":\"x.png\"}").commit();
        Jagattraya_HistoryActivity bookmarks = openFromMenu(R.id.nav_bookmarks);
        click(bookmarks, R.id.refresh_icon);
        waitFor(() -> shadowOf(bookmarks).peekNextStartedActivity() != null);
        assertEquals(1, count("bookmark_film", "trakt_id = '2002' AND season = '2'"));
    }

    /**
     * The first refresh fills history_film from Trakt history; the second, on the reopened screen,
     * must find Trakt unchanged and leave the table alone.
     */
    @Test
    public void historyRefreshKeepsOneRowPerSeasonAndSkipsWhenTraktIsUnchanged() throws Exception {
        setToken(grantToken().getString("access_token"));
        Jagattraya_HistoryActivity history = openFromMenu(R.id.nav_history);
        click(history, R.id.refresh_icon);
        waitFor(() -> shadowOf(history).peekNextStartedActivity() != null);
        Set<String> expected = new HashSet<>();
        for (Trakt.Entry entry : standIns.trakt.history) expected.add(entry.trakt + "/" + entry.season);
        assertEquals(expected, stored(history, "history_film"));
        // One row for show 2001 season 1, however many history entries name that season.
        assertEquals(1, count("history_film", "trakt_id = '2001' AND season = '1'"));
        // Movie row count after the first sync, compared again after the second refresh.
        int movies = count("history_film", "is_show = '0'");

        // Reopens the screen from the intent the first refresh started.
        Jagattraya_HistoryActivity again = Robolectric.buildActivity(Jagattraya_HistoryActivity.class, shadowOf(history).getNextStartedActivity()).setup().get();
        // A local-only row added after the sync: a reload of the table would drop it, so movies +
        // 1 afterwards shows the reload was skipped.
        addRow("history_film", "0", "1008", "0", "Late Shift Laughs", "2026-12-05T10:00:00.000Z");
        // Request count before the click, so the wait can tell that the server was asked again.
        int before = standIns.trakt.received.size();
        click(again, R.id.refresh_icon);
        // Waits for at least one new request and for the progress dialog to close, which marks the
        // end of the check.
        waitFor(() -> standIns.trakt.received.size() > before && !again.progressDialog.isShowing());
        assertEquals(movies + 1, count("history_film", "is_show = '0'"));
        // No restart follows when nothing changed.
        assertNull(shadowOf(again).peekNextStartedActivity());
    }

    /**
     * 1006 is put in Trakt history first, where 201 means created, and also stored locally beside
     * a show row; erasing the movies must remove 1006 on Trakt and locally while the show row
     * stays.
     */
    @Test
    public void eraserAsksThenRemovesTheTabRowsOnTraktAndLocally() throws Exception {
        String token = grantToken().getString("access_token");
        assertEquals("201", call("POST", "/sync/history", token, "{\"movies\":[{\"ids\":{\"trakt\":1006}}]}")[0]);
        setToken(token);
        addRow("history_film", "0", "1006", "0", "Salt and Stone", "2026-12-04T10:00:00.000Z");
        addRow("history_film", "1", "2004", "1", "Whisper Hollow - Season 1", "2026-12-04T10:00:00.000Z");
        Jagattraya_HistoryActivity history = openFromMenu(R.id.nav_history);
        click(history, R.id.eraser_icon);

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete all history movies ?", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> count("history_film", "is_show = '0'") == 0);
        for (Trakt.Entry entry : standIns.trakt.history) assertNotEquals("1006", entry.trakt);
        assertEquals(1, count("history_film", "is_show = '1'"));
        // Finds the resumed movie fragment in the fragment manager and waits until its grid is
        // empty, so the on-screen list is checked, not only the table.
        waitFor(() -> {
            for (Fragment fragment : history.getSupportFragmentManager().getFragments())
                if (fragment instanceof HistoryMovieFragment && fragment.isResumed()) return ((HistoryMovieFragment) fragment).gridView.getCount() == 0;
            return false;
        });
    }

    @Test
    public void eraserSendsEachOfSixtyRowsOnceInTwoBatches() throws Exception {
        setToken(grantToken().getString("access_token"));
        // Sixty movie rows with trakt ids 3000 to 3059.
        for (int i = 0; i < 60; i++) addRow("history_film", "0", String.valueOf(3000 + i), "0", "Film " + i, "2026-12-01T10:00:00.000Z");
        Jagattraya_HistoryActivity history = openFromMenu(R.id.nav_history);
        // posted collects every JSON body sent; counting from here isolates the eraser's requests.
        int before = standIns.trakt.posted.size();
        click(history, R.id.eraser_icon);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Exactly two new bodies must arrive and the local movie rows must be gone.
        waitFor(() -> standIns.trakt.posted.size() == before + 2 && count("history_film", "is_show = '0'") == 0);
        Set<String> sent = new HashSet<>();
        int rows = 0;
        for (JSONObject body : standIns.trakt.posted.subList(before, before + 2)) {
            JSONArray movies = body.getJSONArray("movies");
            rows += movies.length();
            for (int i = 0; i < movies.length(); i++) sent.add(movies.getJSONObject(i).getJSONObject("ids").getString("trakt"));
        }
        // 60 entries in total and 60 distinct ids together mean each row went out once: a dropped
        // row lowers both numbers, and a repeated one makes the total exceed the distinct count.
        assertEquals(60, rows);
        assertEquals(60, sent.size());
    }

    /**
     * The token is revoked before it is saved, so Trakt refuses the remove; the error text reaches
     * a toast and the screen is not finished.
     */
    @Test
    public void aRefusedRemoveShowsTheErrorAndTheScreenStays() throws Exception {
        String token = grantToken().getString("access_token");
        call("POST", "/oauth/revoke", null, "token=" + token);
        setToken(token);
        addRow("history_film", "0", "1006", "0", "Salt and Stone", "2026-12-04T10:00:00.000Z");
        Jagattraya_HistoryActivity history = openFromMenu(R.id.nav_history);
        click(history, R.id.eraser_icon);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("AuthFailureError"));
        assertFalse(history.isFinishing());
    }
}
