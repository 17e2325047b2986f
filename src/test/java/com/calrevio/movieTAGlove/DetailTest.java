/*
 * Robolectric tests of the detail screen, run against local HTTP servers started by
 * AccountSupport.start(). They cover shown details, poster and episodes, similar titles,
 * pull-to-refresh, the bookmark toggle with its database row and Trakt collection, the history
 * row, and share. setUp must run first: it stores the servers in the static field that open,
 * waitFor and the assertions read, and it gives the app package a signature. The static helpers
 * open and waitFor are also imported by DetailStreamTest. Tests needing a Trakt account call
 * signInTrakt before opening a title, so the token is already stored.
 */
package com.calrevio.movieTAGlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;

import app.movie.storage.DatabaseHelper;
import standin.StandIns;
import standin.Trakt;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Detail screen: details, similar titles, refresh, bookmark, history, share. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Static so the static helpers and DetailStreamTest can reach it; each setUp replaces it with
     * freshly started servers.
     */
    static StandIns servers;

    @Before
    public void setUp() throws Exception {
        servers = AccountSupport.start();
        // A package installed on a device is signed; the app reads its certificate.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A one-byte signature is enough for the app to find a certificate on its own package.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature(new byte[]{1})};
    }

    /** Opens a title the way Home does (alias and title) and waits for its details and similar titles. */
    static Jagattraya_DetailActivity open(String alias, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Jagattraya_DetailActivity.class)
                .putExtra("alias", alias).putExtra("title", title);
        // setup() carries the activity through create, start and resume; loading continues in the
        // background, hence the wait below.
        Jagattraya_DetailActivity detail = Robolectric.buildActivity(Jagattraya_DetailActivity.class, intent).setup().get();
        // Both adapters are set only once details and similar titles have been loaded.
        waitFor(() -> detail.episodeAdapter != null && detail.similarAdapter != null);
        return detail;
    }

    static void waitFor(BooleanSupplier done) {
        // Up to 200 rounds, each advancing the looper clock 50 ms and sleeping 50 ms of real time,
        // about 10 seconds plus the work done, so background threads and HTTP servers get real
        // time to answer; stops as soon as done holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Advances the clock too, so layout passes and delayed messages (Picasso's batches) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // A final idle runs whatever the last round posted before the condition is checked once
        // more.
        shadowOf(Looper.getMainLooper()).idle();
        // On timeout the message lists the requests the backend received, showing how far loading
        // got.
        assertTrue("timed out " + servers.backend.received, done.getAsBoolean());
    }

    static String text(Jagattraya_DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Counts rows of table whose alias matches; the table name is joined into the SQL while the
     * alias is bound as a parameter.
     */
    static int rows(String table, String alias) {
        try (Cursor cursor = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT * FROM " + table + " WHERE alias = ?", new String[]{alias})) {
            return cursor.getCount();
        }
    }

    /** Signs in at the Trakt stand-in (device code flow) and stores the token where the app keeps it. */
    static void signInTrakt() throws Exception {
        // Two POSTs in turn: the first yields a device code, the second exchanges that code for an
        // access token.
        String code = post("https://api.trakt.tv/oauth/device/code", "{}").getString("device_code");
        String token = post("https://api.trakt.tv/oauth/device/token", "{\"code\":\"" + code + "\"}").getString("access_token");
        // commit() writes synchronously, so the token is stored before the activity is opened.
        RuntimeEnvironment.getApplication().getSharedPreferences("mycache", Context.MODE_PRIVATE).edit().putString("tokenTrakt", token).commit();
    }

    static JSONObject post(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes("UTF-8"));
        }
        // The \A delimiter makes next() return the whole response body as one token.
        return new JSONObject(new Scanner(connection.getInputStream()).useDelimiter("\\A").next());
    }

    static boolean has(java.util.List<Trakt.Entry> list, String trakt) {
        // Holds the list's monitor while streaming over it, as the servers' threads fill these
        // lists while the test polls.
        synchronized (list) {
            return list.stream().anyMatch(e -> e.trakt.equals(trakt));
        }
    }

    @Test
    public void showsTheBackendsDetailsPosterAndEpisodes() {
        Jagattraya_DetailActivity detail = open("harbor-lights", "Harbor Lights");
        assertEquals("Harbor Lights", text(detail, R.id.title));
        assertEquals("Life in a small fishing town, one storm at a time.", text(detail, R.id.overview));
        assertEquals("8.3", text(detail, R.id.vote));
        // The poster URL is the backend's base URL plus the poster path.
        assertEquals(servers.backendUrl() + "poster/harbor-lights.png", detail.currentEntry.poster);
        // Picasso's drawable replaces the placeholder once the backend's poster has loaded.
        waitFor(() -> ((ImageView) detail.findViewById(R.id.poster)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        RecyclerView episodes = detail.findViewById(R.id.recyclerview_episode_list);
        // Three episodes; child 1, the second, is "Nets", the name DetailStreamTest expects as the
        // player's VIDEO_TITLE.
        assertEquals(3, episodes.getAdapter().getItemCount());
        assertEquals("Nets", ((TextView) episodes.getChildAt(1).findViewById(R.id.episode_name)).getText().toString());
    }

    @Test
    public void similarTitlesShareATagAndOpenTheirOwnDetail() {
        Jagattraya_DetailActivity detail = open("paper-moons", "Paper Moons");
        RecyclerView similar = detail.findViewById(R.id.recyclerview_similar_movies);
        // Comedies other than the title itself.
        assertEquals(3, similar.getAdapter().getItemCount());
        // Opening a similar title finishes this detail screen rather than stacking another on top.
        similar.getChildAt(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertTrue(detail.isFinishing());
        assertEquals("fast-lane-vows", next.getStringExtra("alias"));
        // Builds the next activity from the captured intent, as the system would start it.
        Jagattraya_DetailActivity similarDetail = Robolectric.buildActivity(Jagattraya_DetailActivity.class, next).setup().get();
        waitFor(() -> similarDetail.episodeAdapter != null);
        assertEquals("Fast Lane Vows", text(similarDetail, R.id.title));
        assertEquals("A getaway driver has one day to make it to her own wedding.", text(similarDetail, R.id.overview));
    }

    @Test
    public void pullReloadsTheDetailsWithoutReportingTheViewAgain() throws Exception {
        signInTrakt();
        Jagattraya_DetailActivity detail = open("glass-tide", "Glass Tide");
        // Opening the title while signed in reports it to Trakt history, here as item 1007; the
        // size is then taken as a baseline.
        waitFor(() -> has(servers.trakt.history, "1007"));
        int watched = servers.trakt.history.size();
        ((TextView) detail.findViewById(R.id.overview)).setText("");
        SwipeRefreshLayout swipe = detail.findViewById(R.id.detail_swipe_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        waitFor(() -> text(detail, R.id.overview).length() > 0);
        assertEquals("The sea turns to glass and a diver is the only one awake.", text(detail, R.id.overview));
        // Exactly two getDetail requests: one from opening, one from the refresh.
        assertEquals(2, servers.backend.received.stream().filter(r -> r.startsWith("GET /v1/getDetail?alias=glass-tide&")).count());
        assertFalse(swipe.isRefreshing());
        // History keeps its size, so a refresh does not report the view to Trakt again.
        assertEquals(watched, servers.trakt.history.size());
    }

    @Test
    public void bookmarkTogglesTheRowTheIconAndTheTraktCollection() throws Exception {
        signInTrakt();
        Jagattraya_DetailActivity detail = open("orbit-patrol", "Orbit Patrol");
        ImageButton button = detail.findViewById(R.id.btnBookmark);
        // The first click adds the bookmark, the second below removes it.
        button.performClick();
        assertEquals(1, rows("bookmark_film", "orbit-patrol"));
        // getCreatedFromResId names the drawable resource the icon was made from: filled when
        // bookmarked, border only when not.
        assertEquals(R.drawable.jagattraya_ic_bookmark_white_24dp, shadowOf(button.getDrawable()).getCreatedFromResId());
        // The row and icon are checked at once, right after the click, while the Trakt collection
        // changes asynchronously and is polled.
        waitFor(() -> has(servers.trakt.collection, "2002"));
        button.performClick();
        assertEquals(0, rows("bookmark_film", "orbit-patrol"));
        assertEquals(R.drawable.jagattraya_ic_bookmark_border_white_24dp, shadowOf(button.getDrawable()).getCreatedFromResId());
        waitFor(() -> !has(servers.trakt.collection, "2002"));
    }

    @Test
    public void unbookmarkingAOneLetterAliasWithoutTraktIdKeepsTheOtherBookmarks() {
        // Bookmarks orbit-patrol without any Trakt sign-in.
        open("orbit-patrol", "Orbit Patrol").findViewById(R.id.btnBookmark).performClick();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Jagattraya_DetailActivity.class)
                .putExtra("alias", "x").putExtra("title", "X");
        // Built without open(), so nothing waits for the adapters before the two clicks.
        ImageButton button = Robolectric.buildActivity(Jagattraya_DetailActivity.class, intent).setup().get().findViewById(R.id.btnBookmark);
        button.performClick();
        button.performClick();
        // Adding and removing "x" leaves the orbit-patrol row in place.
        assertEquals(1, rows("bookmark_film", "orbit-patrol"));
    }

    @Test
    public void openingATitleWritesItsHistoryRow() {
        // Ensures no history row exists before the title is opened.
        assertEquals(0, rows("history_film", "salt-and-stone"));
        open("salt-and-stone", "Salt and Stone");
        try (Cursor cursor = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT title, is_show, trakt_id FROM history_film WHERE alias = ?", new String[]{"salt-and-stone"})) {
            assertTrue(cursor.moveToFirst());
            // Three columns joined into one string: the title, is_show 0 for a film, and trakt_id
            // 1006.
            assertEquals("Salt and Stone 0 1006", cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2));
            // Opening writes exactly one row for the alias.
            assertEquals(1, cursor.getCount());
        }
    }

    @Test
    public void shareSendsTheTitle() {
        Jagattraya_DetailActivity detail = open("iron-harbor", "Iron Harbor");
        detail.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser, which wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text starts with the title and a newline; the rest is not checked.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Iron Harbor\n"));
    }
}
