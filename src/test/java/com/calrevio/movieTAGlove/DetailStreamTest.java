/*
 * Robolectric tests that drive the detail activity against the servers DetailTest starts, covering
 * four areas. Tapping an episode opens the quality panel and lists the streams its lookup
 * returned, and tapping a stream starts the player activity with the stream and title extras. The
 * fourth play sets the rewarded ad unit before the player starts. An old System WebView package
 * makes the screen offer an update, which is downloaded through the download manager or opened in
 * the Play Store. Static state is shared across tests: DetailTest.servers, set in its setUp, and
 * AppConfig.adCounter, which setUp resets before each test.
 */
package com.calrevio.movieTAGlove;

import static com.calrevio.movieTAGlove.DetailTest.open;
import static com.calrevio.movieTAGlove.DetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import app.ads.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Detail screen: an episode's streams in the panel, playing one, the rewarded-ad gate. */
@RunWith(RobolectricTestRunner.class)
public class DetailStreamTest {
    /**
     * Delegates setup to DetailTest, so its static servers field, which waitFor's timeout message
     * and the request assertions read, is freshly started for each test here.
     */
    final DetailTest detailTest = new DetailTest();

    @Before
    public void setUp() throws Exception {
        detailTest.setUp();
        // adCounter is static and survives between tests; starting it at 0 makes the fourth click
        // in the ad test the one that asks for an ad.
        AppConfig.adCounter = 0;
    }

    /** Taps episode `index` and waits until its stream lookup has finished. */
    static RecyclerView tapEpisode(Jagattraya_DetailActivity detail, int index) {
        ((RecyclerView) detail.findViewById(R.id.recyclerview_episode_list)).getChildAt(index).performClick();
        // The panel becomes visible on the click itself, before the lookup has answered, so this
        // is checked before polling loadState.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.slideView2).getVisibility());
        waitFor(() -> detail.loadState == 1);
        // Returns the quality list so callers can count its rows or click one.
        return detail.findViewById(R.id.rccQuality);
    }

    @Test
    public void anEpisodesDirectStreamIsListedInThePanel() {
        Jagattraya_DetailActivity detail = open("harbor-lights", "Harbor Lights");
        // Index 1 is the second episode. The request below carries episode=2 and episodeAlias
        // harbor-lights-s1e2, so the list index counts from 0 while the backend's episode number
        // counts from 1.
        RecyclerView streams = tapEpisode(detail, 1);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.slideView2).getVisibility());
        assertEquals(1, streams.getAdapter().getItemCount());
        // Only the prefix is matched because the request ends with a time value that changes per
        // run; serverId is sent empty.
        assertTrue(DetailTest.servers.backend.received.stream().anyMatch(r -> r.startsWith(
                "GET /v1/getStream?serialAlias=harbor-lights&serverId=&episodeAlias=harbor-lights-s1e2&episode=2&time=")));
        assertEquals(DetailTest.servers.backendUrl() + "stream/harbor-lights/2.mp4", detail.streamUrl);
        // The row label is a marker character, a space, then the stream's quality.
        assertEquals("\u25e6 720", ((TextView) streams.getChildAt(0).findViewById(R.id.stream_name)).getText().toString());
    }

    @Test
    public void tappingAStreamStartsThePlayerWithItsUrlTitleAndHeaders() {
        Jagattraya_DetailActivity detail = open("harbor-lights", "Harbor Lights");
        // Clicks the first quality row of the second episode, the one stream this title lists.
        tapEpisode(detail, 1).getChildAt(0).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(Jagattraya_VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        String url = DetailTest.servers.backendUrl() + "stream/harbor-lights/2.mp4";
        assertEquals(url, play.getStringExtra("streaming"));
        // The same URL travels under both extra names.
        assertEquals(url, play.getStringExtra(Jagattraya_VideoPlayerActivity.videoUrlExtra));
        // Not a cast row: no cast URL.
        assertEquals("", play.getStringExtra("streaming_cast"));
        // VIDEO_TITLE carries the episode name, the "Nets" shown in the episode list, while
        // movie_name carries the title.
        assertEquals("Nets", play.getStringExtra("VIDEO_TITLE"));
        assertEquals("Harbor Lights", play.getStringExtra("movie_name"));
        assertEquals("", play.getStringExtra("headerStreaming"));
        // Five extras are joined into one string to check them in a single assertion. The default
        // of true in getBooleanExtra means the trailing false proves isMovie was actually set to
        // false for this episode.
        assertEquals("2 harbor-lights-s1e2 tt9000112 harbor-lights false", play.getStringExtra("episode") + " "
                + play.getStringExtra("movieAlias") + " " + play.getStringExtra("imdbid") + " "
                + play.getStringExtra("movie_id") + " " + play.getBooleanExtra("isMovie", true));
    }

    @Test
    public void everyFourthPlayAsksForARewardedAdAndPlaysWhenItFails() {
        Jagattraya_DetailActivity detail = open("iron-harbor", "Iron Harbor");
        RecyclerView streams = tapEpisode(detail, 0);
        // With the counter starting at 0, plays 1 to 3 start the player at once and leave adUnitId
        // null, showing no rewarded ad was requested.
        for (int play = 1; play <= 3; play++) {
            streams.getChildAt(0).performClick();
            assertEquals(Jagattraya_VideoPlayerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
            assertNull(detail.rewardedVideoAd.adUnitId);
        }
        streams.getChildAt(0).performClick();
        // On the fourth click the ad object receives the rewarded unit id. The player then starts
        // later and asynchronously, so peek, which leaves the intent queued, is polled before get
        // takes it.
        assertEquals(AppConfig.REWARDED_AD_UNIT_ID, detail.rewardedVideoAd.adUnitId);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals("Iron Harbor", play.getStringExtra("movie_name"));
        // The default of false means true proves iron-harbor is played as a movie, even though it
        // was reached through tapEpisode.
        assertTrue(play.getBooleanExtra("isMovie", false));
    }

    @Test
    public void aTitleWithNoStreamSaysSo() {
        Jagattraya_DetailActivity detail = open("cellar-door", "Cellar Door");
        tapEpisode(detail, 0);
        // The stream lookup returned no rows, so the panel is hidden again and only the toast is
        // shown.
        assertEquals(0, detail.streamCursor.getCount());
        assertTrue(detail.findViewById(R.id.slideView2).getVisibility() != View.VISIBLE);
        assertEquals("This movie is not avaiable now.We will update it asap.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aYoutubeSourceIsExtractedOffTheMainThread() {
        java.util.List<Thread> extractions = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Records the thread of each SingleDefer subscription. The check below of exactly one
        // entry relies on the extraction being the only deferred Single subscribed during this
        // test.
        io.reactivex.plugins.RxJavaPlugins.setOnSingleSubscribe((single, observer) -> {
            if (single instanceof io.reactivex.internal.operators.single.SingleDefer) extractions.add(Thread.currentThread());
            return observer;
        });
        try {
            Jagattraya_DetailActivity detail = open("desk-thirteen", "Desk Thirteen");
            // The extractor finds nothing here; the episode's direct stream is listed all the same.
            assertEquals(1, tapEpisode(detail, 0).getAdapter().getItemCount());
            assertEquals(1, extractions.size());
            // A thread other than the test's own shows the extraction was subscribed on a
            // background scheduler.
            assertNotSame(Thread.currentThread(), extractions.get(0));
        } finally {
            // Reset in finally so the hook cannot leak into later tests, even when an assertion
            // above fails.
            io.reactivex.plugins.RxJavaPlugins.reset();
        }
    }

    @Test
    public void aSystemWebViewOfVersion100OrMoreIsNotFlagged() {
        android.content.pm.PackageInfo webView = new android.content.pm.PackageInfo();
        webView.packageName = "com.google.android.webview";
        // Major version 120 is at least 100, so the screen must not offer an update.
        webView.versionName = "120.0.6099.43";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(webView);
        open("iron-harbor", "Iron Harbor");
        // No dialog at all was shown while the title opened.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** The System WebView is too old (45). */
    static android.app.Application oldWebView() {
        // Installs WebView version 45 and prepares external storage, so opening a title offers the
        // update; returns the application for its package manager and system services.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo webView = new android.content.pm.PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "45.0.2454.94";
        shadowOf(app.getPackageManager()).installPackage(webView);
        // The update APK is downloaded into the public Download folder, which must lie under the
        // FileProvider's root.
        externalStorage();
        return app;
    }

    /**
     * As on a device, the public Download folder lies in the external storage, the FileProvider's root. One folder for
     * every test: the FileProvider keeps the root it first saw.
     */
    static void externalStorage() {
        // A fixed path under the working directory's target folder, so every call yields the same
        // absolute root, matching the root the FileProvider cached on first use.
        java.nio.file.Path root = java.nio.file.Paths.get("target", "external-storage").toAbsolutePath();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(root);
        // Both roots are the same folder, so a public Download subfolder lands inside the external
        // storage root.
        org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(root);
    }

    /** Enqueues the download of a package into Download; returns its id. */
    static long apkDownload(android.app.DownloadManager manager, String name) {
        // The shadow download manager only records the request and returns its id; in these tests
        // the ids count up from 0 in enqueue order.
        return manager.enqueue(new android.app.DownloadManager.Request(android.net.Uri.parse("https://example.org/" + name))
                .setDestinationInExternalPublicDir("Download", name));
    }

    /** Download `id` ends with `status`, and the download manager says so. */
    static void downloadEnds(android.app.DownloadManager manager, long id, int status) {
        // The status is set first so that the receiver, querying on ACTION_DOWNLOAD_COMPLETE, sees
        // the final status; the broadcast carries the id as the system's own would.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(status);
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    @Test
    public void anOldSystemWebViewIsOfferedFromThePlayStoreOrDownloaded() {
        android.app.Application app = oldWebView();
        android.app.DownloadManager manager = (android.app.DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // An earlier package download is still in the download manager's history.
        shadowOf(shadowOf(manager).getRequest(apkDownload(manager, "earlier.apk"))).setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        Jagattraya_DetailActivity detail = open("iron-harbor", "Iron Harbor");
        com.afollestad.materialdialogs.MaterialDialog dialog = (com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The update dialog appears on its own while the title opens, with no tap needed.
        assertTrue(dialog.getContentView().getText().toString().endsWith("Press OK to update now"));
        // No Play Store package is installed yet, so OK starts a direct APK download.
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        // Id 1 because the earlier APK above took id 0.
        assertTrue(shadowOf(shadowOf(manager).getRequest(1)).getUri().toString().endsWith("com.google.android.webview_v70.0.3538.110-353811050_Android-5.0.apk"));
        // downloadDialog is a static field of the activity class, so it is read without the
        // instance.
        assertTrue(Jagattraya_DetailActivity.downloadDialog.isShowing());
        // The download finishes: the APK is handed to the installer through the FileProvider.
        downloadEnds(manager, 1, android.app.DownloadManager.STATUS_SUCCESSFUL);
        // The progress dialog closes once the complete broadcast has been handled.
        waitFor(() -> !Jagattraya_DetailActivity.downloadDialog.isShowing());
        Intent install = shadowOf(detail).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content authority is the app's package followed by .provider.
        assertTrue(install.getDataString().startsWith("content://com.calrevio.movieTAGlove.provider/"));
        assertTrue(install.getDataString().endsWith(".apk"));
        // Only the package that just finished is offered, not the earlier one too.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Once the Play Store package is installed, OK opens its market link instead of
        // downloading.
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        // A second activity opens the same title; WebView is still version 45, so the dialog shows
        // again.
        Jagattraya_DetailActivity again = open("iron-harbor", "Iron Harbor");
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.google.android.webview", shadowOf(again).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedWebViewDownloadClosesItsProgressDialog() {
        // No earlier download exists in this test, so the update request gets id 0.
        android.app.Application app = oldWebView();
        open("iron-harbor", "Iron Harbor");
        ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        assertTrue(Jagattraya_DetailActivity.downloadDialog.isShowing());
        // A failed download must also dismiss the progress dialog; polling below fails the test if
        // the dialog stays open.
        downloadEnds((android.app.DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE), 0, android.app.DownloadManager.STATUS_FAILED);
        waitFor(() -> !Jagattraya_DetailActivity.downloadDialog.isShowing());
    }
}
