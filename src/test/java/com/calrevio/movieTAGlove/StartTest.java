/*
 * Drives the app's start under Robolectric: the Application's setup of tracking and push, the
 * splash's routing by the network country and by how the config request ends, and the first
 * screen's ad slots, buttons, share dialog, exit dialog and rating bar. Before each test, host()
 * starts the local servers, registers Picasso's provider and sets the backend's "enabled" value to
 * true. The static helpers then do the steps in order: set the country, launch the splash through
 * the manifest's launcher intent, run the main looper until a start shows up, and read the started
 * class name.
 */
package com.calrevio.movieTAGlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;
import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_Splash;
import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_ratting.Bhutidayai_RotationRatingBar;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Main;
import com.squareup.picasso.PicassoProvider;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;

import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.analytics.sdk.client.AppTracker;
import app.movies.core.tracking.TrackingCallback;
import standin.StandIns;

/** The start: Application, splash routing, and the first screen of the movie section. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started again before each test; its backend records requests in received and holds the
     * values it answers with in catalog.
     */
    StandIns servers;

    @Before
    public void host() throws Exception {
        servers = StandIns.start();
        // Registers Picasso's provider under the authority the app's package implies, so Picasso
        // has a context before any screen loads an image.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calrevio.movieTAGlove.com.squareup.picasso");
        // True is the default for every test;
        // configCodeOtherThan200OpensVidhatreAndFinishesTheSplash sets it to false to get the
        // other config answer.
        servers.backend.catalog.put("enabled", true);
    }

    /** Sets the country the device's network reports, as the start command does. */
    static void country(String iso) {
        Context app = RuntimeEnvironment.getApplication();
        // The shadowed TelephonyManager then reports iso from getNetworkCountryIso; lower case is
        // passed, and the splash test shows it read back as "IN" for "in".
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso(iso);
    }

    /** Runs the main looper (and the time passing) until the activity starts another or 10 s pass. */
    static Intent waitForStart(Activity activity) throws InterruptedException {
        // 200 rounds advance the main looper 200 × 100 ms = 20 s of simulated time and sleep 200 ×
        // 50 ms = 10 s of real time; if nothing is started by then the caller gets null.
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives work on other threads, such as the config request, time to post
            // its result back to the main looper.
            Thread.sleep(50);
        }
        return null;
    }

    /** Launches the launcher activity of the manifest. */
    static Bhutidayai_Splash launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Building the splash with the package's launch intent gives it the intent it would get
        // when started from the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(Bhutidayai_Splash.class, launcher).setup().get();
    }

    static String started(Intent intent) {
        // An implicit intent has no component, so the permission test reads getAction instead of
        // passing that intent here.
        return intent.getComponent().getClassName();
    }

    static Bhutidayai_FirstActivity first() {
        Bhutidayai_FirstActivity first = Robolectric.buildActivity(Bhutidayai_FirstActivity.class).setup().get();
        // Runs work posted during setup, such as the no-fill reports that AdView.loadAd posts,
        // before tests look at ad slots or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        return first;
    }

    @Test
    public void applicationStartsTrackingAndPush() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof com.calrevio.movieTAGlove.Jagattraya_Common.Jagattraya_AppTracking);
        // AppTracker.instance exists only once the app has called getInstance; its listener must
        // be a TrackingCallback holding the Application as context.
        assertEquals(app, ((TrackingCallback) AppTracker.instance.listener).context);
        assertEquals(app, com.onesignal.OneSignal.appContext);
    }

    @Test
    public void splashRoutesAllowedCountryToVidhatreAndOthersToFirstActivity() throws Exception {
        // With storage already granted the splash asks for nothing and goes straight to routing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        country("in");
        Bhutidayai_Splash splash = launch();
        assertEquals("IN", AppConfig.countryCode);
        assertEquals(Vidhatre_Main.class.getName(), started(waitForStart(splash)));
        // The splash finishes itself after starting the next screen; waitUntil waits for that.
        CategoryTest.waitUntil(splash::isFinishing);
        assertTrue(servers.backend.received.contains("GET /v1/config"));

        // A second launch in the same test, with the same servers, shows the country alone changes
        // the route.
        country("de");
        splash = launch();
        assertEquals(Bhutidayai_FirstActivity.class.getName(), started(waitForStart(splash)));
        CategoryTest.waitUntil(splash::isFinishing);
    }

    @Test
    public void withoutStorageThePermissionAnswerRoutes() throws Exception {
        country("de");
        Bhutidayai_Splash splash = launch();
        // Without the storage grant, the first start Robolectric records is the permission
        // request, identified by its action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, waitForStart(splash).getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // The answer is fed back with the request code the splash used; even a denial routes, and
        // the start and finish happen before this call returns, with no looper run.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Bhutidayai_FirstActivity.class.getName(), started(shadowOf(splash).getNextStartedActivity()));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void failedConfigRequestRoutesByCountry() throws Exception {
        // Port 0 picks a free port and closing the socket at the end of the block leaves nothing
        // listening, so the config request fails and "in" alone decides the route.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.configUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/v1/config";
        }
        country("in");
        Bhutidayai_Splash splash = launch();
        assertEquals(Vidhatre_Main.class.getName(), started(waitForStart(splash)));
        CategoryTest.waitUntil(splash::isFinishing);
    }

    @Test
    public void configWithoutCodeRoutesByCountry() throws Exception {
        // A path the backend does not serve, so the reply carries no config code and "de" routes
        // to the first screen.
        AppConfig.configUrl = servers.backendUrl() + "no-such-page";
        country("de");
        Bhutidayai_Splash splash = launch();
        assertEquals(Bhutidayai_FirstActivity.class.getName(), started(waitForStart(splash)));
        CategoryTest.waitUntil(splash::isFinishing);
    }

    @Test
    public void configCodeOtherThan200OpensVidhatreAndFinishesTheSplash() throws Exception {
        // With "enabled" false the backend's config answer leads to Vidhatre_Main even for "de",
        // which otherwise goes to the first screen.
        servers.backend.catalog.put("enabled", false);
        country("de");
        Bhutidayai_Splash splash = launch();
        assertEquals(Vidhatre_Main.class.getName(), started(waitForStart(splash)));
        CategoryTest.waitUntil(splash::isFinishing);
    }

    @Test
    public void startButtonOpensHomeAndAdSlotsFallBackToStartApp() {
        Bhutidayai_FirstActivity first = first();
        // The first screen opens with the share dialog shown; dismissing it leaves only the screen
        // for the clicks below.
        ShadowDialog.getLatestDialog().dismiss();
        // Each slot's last child is a StartApp Banner; the Facebook AdView only ever reports
        // NO_FILL.
        for (int slot : new int[]{R.id.admobViewContainer, R.id.starApp}) {
            ViewGroup container = first.findViewById(slot);
            assertTrue(container.getChildAt(container.getChildCount() - 1) instanceof Banner);
        }
        first.findViewById(R.id.btn_start).performClick();
        assertEquals("com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity",
                started(shadowOf(first).getNextStartedActivity()));
        // Starting home keeps the first screen open behind it.
        assertFalse(first.isFinishing());
    }

    @Test
    public void rateButtonWithoutAViewerKeepsTheScreen() {
        Bhutidayai_FirstActivity first = first();
        ShadowDialog.getLatestDialog().dismiss();
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // as on a device without a viewer for the rate link; the click must absorb that and start
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        first.findViewById(R.id.btn_link).performClick();
        assertNull(shadowOf(first).getNextStartedActivity());
        assertFalse(first.isFinishing());
    }

    @Test
    public void shareDialogShowsUntilShared() {
        Bhutidayai_FirstActivity first = first();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_share_dialog).performClick();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(first).getNextStartedActivity();
        // The started intent is a chooser with the share intent in EXTRA_INTENT; that intent
        // targets the WhatsApp package and its text ends with the app's store id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.calrevio.movieTAGlove"));

        // After reset the latest dialog is null, so a second first screen that shows nothing
        // proves sharing is remembered beyond the activity.
        ShadowDialog.reset();
        first();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeLeaving_NoCountsTowardsTheInterstitial() {
        Bhutidayai_FirstActivity first = first();
        // Two below the interval: the first "No" brings the counter to interval - 1 and the second
        // reaches the interval and resets it to 0, e.g. with an interval of 5 the counter goes 3,
        // 4, 0.
        InterstitialManager.adCounter = InterstitialManager.adInterval - 2;
        first.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isFinishing());
        assertEquals(InterstitialManager.adInterval - 1, InterstitialManager.adCounter);

        first.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The interval was reached: the counter starts again and the interstitial chain has run out.
        assertEquals(0, InterstitialManager.adCounter);

        // "Yes" is the positive button; only it finishes the screen.
        first.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
    }

    @Test
    public void ratingFillsStarsUpToTheRatingTheLastOnePartly() {
        Bhutidayai_RotationRatingBar bar = new Bhutidayai_RotationRatingBar(RuntimeEnvironment.getApplication());
        // Animating to 5 and then 2.5 checks the later rating replaces the earlier; after 100 ms
        // of looper time, 2.5 fills two stars to full level 10000, the third to 5000 and leaves
        // the last two at 0.
        bar.animateRating(5f);
        bar.animateRating(2.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] levels = new int[5];
        for (int i = 0; i < 5; i++) levels[i] = bar.items.get(i).filled.getLevel();
        assertEquals("[10000, 10000, 5000, 0, 0]", java.util.Arrays.toString(levels));
    }
}
