package com.calrevio.movieTAGlove;

import static com.calrevio.movieTAGlove.AccountSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;
import standin.Trakt;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    StandIns standIns;
    /**
     * The same preferences file the app reads and writes; the tests check its results here.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        standIns = start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mycache", Context.MODE_PRIVATE);
    }

    /**
     * Returns the title view of the first item in the settings list, which these tests treat as
     * the Trakt login/logout row.
     */
    static TextView row(Jagattraya_SettingActivity settings) {
        RecyclerView list = settings.findViewById(R.id.gridview_settings);
        return list.getChildAt(0).findViewById(R.id.titleMenuPl);
    }

    static void tap(Jagattraya_SettingActivity settings) {
        ((RecyclerView) settings.findViewById(R.id.gridview_settings)).getChildAt(0).performClick();
    }

    /**
     * commit() writes synchronously, so an activity built right afterwards already sees the token.
     * expiresDate is compared against currentTimeMillis()/1000 and so is in seconds.
     */
    static void signIn(JSONObject token, long expiresDate) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("mycache", Context.MODE_PRIVATE).edit().putString("tokenTrakt", token.getString("access_token"))
                .putString("refresh_token", token.getString("refresh_token")).putLong("expires_date", expiresDate).commit();
    }

    @Test
    public void loginShowsTheCodeStoresTheTokenAndPostsLocalLists() throws Exception {
        // Seeds one local bookmark and one history row; the login flow must post these to Trakt.
        addRow("bookmark_film", "0", "1005", "0", "Fast Lane Vows", "2026-12-01T10:00:00.000Z");
        addRow("history_film", "1", "2003", "1", "Desk Thirteen - Season 1", "2026-12-01T10:00:00.000Z");
        Jagattraya_SettingActivity settings = Robolectric.buildActivity(Jagattraya_SettingActivity.class).setup().get();
        assertEquals("Trakt Login", row(settings).getText().toString());

        tap(settings);
        // Waits for both the stored token and the history upload, since the two arrive
        // independently.
        waitFor(() -> prefs.getString("tokenTrakt", "").length() > 0 && standIns.trakt.received.contains("POST /sync/history"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("https://trakt.tv/activate", ((TextView) dialog.findViewById(R.id.txtUrl)).getText().toString());
        // The device code shown in the dialog is 8 characters long.
        assertEquals(8, ((TextView) dialog.findViewById(R.id.txtCode)).getText().length());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int secondsLeft = Integer.parseInt(((TextView) dialog.findViewById(R.id.txtExpires)).getText().toString());
        // After idling 3 seconds, the expiry text must parse as a whole number of seconds between
        // 590 and 597.
        assertTrue(secondsLeft >= 590 && secondsLeft <= 597);

        String token = prefs.getString("tokenTrakt", "");
        // call returns an array whose first element is the HTTP status, as a string.
        assertEquals("200", call("GET", "/sync/last_activities", token, null)[0]);
        assertTrue(prefs.getLong("expires_date", 0) > System.currentTimeMillis() / 1000);
        // The bookmark arrives in the collection as season 0 and the "Season 1" history row as
        // season 1. has matches on both id and season.
        waitFor(() -> standIns.trakt.received.contains("POST /sync/collection") && has(standIns.trakt.collection, "1005", 0)
                && has(standIns.trakt.history, "2003", 1));
        assertEquals("Trakt Logout", row(settings).getText().toString());
    }

    /**
     * Iterates while holding the collection's own monitor and matches an entry only when both the
     * trakt id and the season number agree.
     */
    static boolean has(Iterable<Trakt.Entry> entries, String trakt, int season) {
        synchronized (entries) {
            for (Trakt.Entry entry : entries) if (entry.trakt.equals(trakt) && entry.season == season) return true;
        }
        return false;
    }

    @Test
    public void logoutClearsListsAndTokenAndRevokesIt() throws Exception {
        String token = grantToken().getString("access_token");
        // The token expires an hour ahead, so opening the screen should not refresh it.
        signIn(new JSONObject().put("access_token", token).put("refresh_token", "r"), System.currentTimeMillis() / 1000 + 3600);
        addRow("bookmark_film", "0", "1005", "0", "Fast Lane Vows", "2026-12-01T10:00:00.000Z");
        addRow("history_film", "0", "1002", "0", "Paper Moons", "2026-12-01T10:00:00.000Z");
        Jagattraya_SettingActivity settings = Robolectric.buildActivity(Jagattraya_SettingActivity.class).setup().get();
        assertEquals("Trakt Logout", row(settings).getText().toString());

        tap(settings);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Trakt Logout", dialog.getTitleView().getText().toString());
        // Confirming the logout dialog starts the revoke and the clean-up.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> standIns.trakt.received.contains("POST /oauth/revoke") && row(settings).getText().toString().equals("Trakt Login"));
        // The default "x" tells a stored empty string apart from a missing key.
        assertEquals("", prefs.getString("tokenTrakt", "x"));
        assertEquals(0, count("bookmark_film", "1") + count("history_film", "1"));
        assertEquals("401", call("GET", "/sync/last_activities", token, null)[0]);
    }

    @Test
    public void reopeningWithAnExpiredTokenRefreshesIt() throws Exception {
        JSONObject token = grantToken();
        // Expired 60 seconds ago, so opening the screen alone must trigger a refresh.
        signIn(token, System.currentTimeMillis() / 1000 - 60);
        Robolectric.buildActivity(Jagattraya_SettingActivity.class).setup();
        waitFor(() -> !prefs.getString("tokenTrakt", "").equals(token.getString("access_token")));
        assertEquals("200", call("GET", "/sync/last_activities", prefs.getString("tokenTrakt", ""), null)[0]);
        assertTrue(prefs.getLong("expires_date", 0) > System.currentTimeMillis() / 1000);
    }

    @Test
    public void aRefusedRefreshShowsTheErrorAndTheScreenStays() throws Exception {
        JSONObject token = grantToken();
        call("POST", "/oauth/revoke", null, "token=" + token.getString("access_token"));
        signIn(token, System.currentTimeMillis() / 1000 - 60);
        Jagattraya_SettingActivity settings = Robolectric.buildActivity(Jagattraya_SettingActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("AuthFailureError"));
        // The refusal shows an error but leaves the activity open.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aTokenWithinItsLifetimeIsKept() throws Exception {
        JSONObject token = grantToken();
        signIn(token, System.currentTimeMillis() / 1000 + 60);
        Jagattraya_SettingActivity settings = Robolectric.buildActivity(Jagattraya_SettingActivity.class).setup().get();
        // With 60 seconds left, the activity marks the token valid and leaves the stored token
        // unchanged.
        assertTrue(settings.tokenValid);
        assertEquals(token.getString("access_token"), prefs.getString("tokenTrakt", ""));
    }
}
