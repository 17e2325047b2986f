/*
 * Robolectric tests for Jagattraya_VideoPlayerActivity, opened with the extras the detail screen
 * sends: stream URL, headers, title and alias. They check playback, resume and release, the
 * subtitle panel's online, offline and pasted sources, subtitle on/off, size, font, background and
 * delay, casting through the Cast framework, and the Wi-Fi share page. Many checks read the
 * activity's static fields (player, playerView, tabLayout, castPosition, preferences), which
 * outlive one activity instance, so the tests read them again after each start(). Subtitle choices
 * are kept in shared preferences named after the alias and in the subtitleoffline table, and the
 * chosen text is copied to the internal file subtitle.srt.
 */
package com.calrevio.movieTAGlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.calrevio.movieTAGlove.Jagattraya_WebServer.Jagattraya_ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.exoplayer2.ui.SubtitleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.movie.storage.DatabaseHelper;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import standin.StandIns;

/** The player and casting / Wi-Fi share from it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * ALIAS names both the preferences file and the subtitle rows of this title; SRT is one SubRip
     * cue from 2 s to 3 s reading Hello harbor, with its closing blank line.
     */
    static final String ALIAS = "iron-harbor", SRT = "1\n00:00:02,000 --> 00:00:03,000\nHello harbor\n\n";
    StandIns standIns;
    Context context;
    /**
     * Read by start() on each call, so tests change it before start() to open a different source.
     */
    String stream;
    /**
     * The instance built by the latest start().
     */
    Jagattraya_VideoPlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start();
        context = RuntimeEnvironment.getApplication();
        stream = standIns.backendUrl() + "stream/" + ALIAS + "/1.mp4";
    }

    /** Opens the player as the detail screen does. */
    ActivityController<Jagattraya_VideoPlayerActivity> start() {
        // headerStreaming is a JSON object of request headers; its Referer must reach the HTTP
        // data source.
        Intent intent = new Intent(context, Jagattraya_VideoPlayerActivity.class)
                .putExtra("movieAlias", ALIAS).putExtra("movie_name", "Iron Harbor").putExtra("movie_id", ALIAS)
                .putExtra(Jagattraya_VideoPlayerActivity.videoTitleExtra, "Iron Harbor").putExtra("isMovie", true)
                .putExtra("streaming", stream).putExtra("streaming_cast", stream).putExtra("imdbid", "tt9000001")
                .putExtra("headerStreaming", "{\"Referer\":\"http://ref.example/\"}");
        ActivityController<Jagattraya_VideoPlayerActivity> controller = Robolectric.buildActivity(Jagattraya_VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
        // Advances 200 ms so the player gets through preparation before tests assert on it.
        idle(200);
        return controller;
    }

    /**
     * idleFor moves Robolectric's clock forward and runs the main-looper tasks due in that span,
     * so delayed posts run without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each round advances the looper clock 50 ms and sleeps 50 ms for network threads; after up to
     * 200 rounds the assert fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * The CC button shows a short language label, such as En, or CC when subtitles are off.
     */
    String ccLabel() {
        return ((TextView) activity.findViewById(R.id.btn_subtitles)).getText().toString();
    }

    void writeFile(String name) throws Exception {
        // Written into the app's private files directory, where the player looks subtitle files up
        // by name.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(SRT.getBytes("UTF-8"));
        }
    }

    /** A saved subtitle for ALIAS that the player restores at start. */
    void savedSubtitle() throws Exception {
        writeFile("mine.srt");
        // displaysub yes makes the restored subtitle show; unticking the subtitle box later stores
        // none instead.
        context.getSharedPreferences(ALIAS, Context.MODE_PRIVATE).edit().putString("alias", ALIAS).putString("filename", "mine.srt")
                .putString("title", "English").putString("displaysub", "yes").commit();
    }

    static MediaSource source() {
        // The media source now set on the player: ExtractorMediaSource for video alone,
        // MergingMediaSource once a subtitle joins it, null after release.
        return Jagattraya_VideoPlayerActivity.player.player.getMediaSource();
    }

    /** The video merged with subtitle.srt is playing, and subtitle.srt holds the text. */
    static void playsSubtitle(String text) {
        // Index 1 of the merged sources is the subtitle, a single-sample source read from
        // files/subtitle.srt.
        assertTrue(((SingleSampleMediaSource) ((MergingMediaSource) source()).mediaSources[1]).uri.getPath().endsWith("/files/subtitle.srt"));
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile("subtitle.srt").contains(text));
    }

    Cursor lastRow(String where) {
        // moveToLast picks the newest matching row and fails the test if none; column 1 holds the
        // language and column 6 the file name, the order used by the insert in
        // offlineListLoadsSavedSubtitle.
        Cursor row = new DatabaseHelper(context).rawQuery("SELECT * FROM subtitleoffline WHERE " + where);
        assertTrue(row.moveToLast());
        return row;
    }

    static String read(String url) throws Exception {
        // Reads the whole body as one token; an empty body throws.
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.next();
        }
    }

    @Test
    public void streamPlaysWithTitleAndHeadersFromSavedPositionAndCloseOrBackReleases() {
        // A saved position of 42000 ms under the same alias, so playback must start from there and
        // play.
        context.getSharedPreferences(ALIAS, Context.MODE_PRIVATE).edit().putLong("resumePosition", 42000).putString("aliasResume", ALIAS).commit();
        start();
        SimpleExoPlayer player = Jagattraya_VideoPlayerActivity.player;
        assertEquals("Iron Harbor", ((TextView) activity.findViewById(R.id.title_video)).getText().toString());
        ExtractorMediaSource video = (ExtractorMediaSource) source();
        assertEquals(stream, video.uri.toString());
        // Unwraps the default factory to the HTTP factory to read the Referer header it sends.
        assertEquals("http://ref.example/", ((DefaultHttpDataSourceFactory) ((DefaultDataSourceFactory) video.dataSourceFactory).baseDataSourceFactory).defaultRequestProperties.getSnapshot().get("Referer"));
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        assertTrue(player.player.getPlayWhenReady() && player.getCurrentPosition() >= 42000);

        // Close and back each finish the screen and leave the player with no media source.
        click(R.id.btn_close);
        assertTrue(activity.isFinishing() && player.player.getMediaSource() == null);
        start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing() && source() == null);
    }

    @Test
    public void ccOpensPanelAndOnlinePickDownloadsAndPlaysSubtitle() throws Exception {
        start();
        View panel = activity.findViewById(R.id.slideView);
        assertFalse(panel.isShown());
        click(R.id.btn_subtitles);
        assertTrue(panel.isShown());

        // Tab 1 holds the online list, fetched from the backend.
        Jagattraya_VideoPlayerActivity.tabLayout.getTabAt(1).select();
        RecyclerView list = activity.findViewById(R.id.rccSubtitle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2); // English, Spanish
        idle(100);
        // Position 0 is the English group; clicking expands it, so position 1 becomes its first
        // subtitle, whose rlt_Child row starts the download.
        list.getChildAt(0).performClick();
        idle(100);
        list.getChildAt(1).findViewById(R.id.rlt_Child).performClick();
        // Waits for the download to finish and be merged into the source.
        waitFor(() -> source() instanceof MergingMediaSource);
        playsSubtitle("The harbor never sleeps.");
        assertEquals("En", ccLabel());
        // The download is also stored in subtitleoffline for this alias, with language English and
        // its text in the named file.
        Cursor row = lastRow("alias='" + ALIAS + "'");
        assertEquals("English", row.getString(1));
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile(row.getString(6)).contains("Then we wake them up."));

        // The picked row is highlighted; collapsing English and opening Spanish recycles it, unhighlighted.
        View picked = list.getChildAt(1);
        assertTrue(picked.getBackground() instanceof ColorDrawable);
        list.getChildAt(0).performClick();
        idle(1000);
        list.getChildAt(1).performClick();
        idle(1000);
        // The same view object now sits at position 2, recycled, and must not keep the
        // ColorDrawable highlight.
        assertEquals(picked, list.getChildAt(2));
        assertFalse(picked.getBackground() instanceof ColorDrawable);
    }

    @Test
    public void offlineListLoadsSavedSubtitle() throws Exception {
        writeFile("saved.srt");
        // A row inserted straight into subtitleoffline pointing at saved.srt from writeFile, so
        // the offline tab lists it at start.
        new DatabaseHelper(context).executeSql("INSERT INTO subtitleoffline VALUES(null,'French','Saved one','6.0','s1','" + ALIAS + "','saved.srt','u')");
        start();
        click(R.id.btn_subtitles);
        idle(100);
        RecyclerView list = activity.findViewById(R.id.rccSubtitleOffline);
        assertEquals(1, list.getAdapter().getItemCount());
        // Expands the French group, then picks its only subtitle at position 1; the 600 ms idle
        // lets the load and merge finish.
        list.getChildAt(0).performClick();
        idle(100);
        list.getChildAt(1).findViewById(R.id.rlt_Child).performClick();
        idle(600);
        playsSubtitle("Hello harbor");
        // Fr, like En and Mi elsewhere, is the first two letters of the language.
        assertEquals("Fr", ccLabel());
    }

    @Test
    public void pastedSrtIsSavedAndPlayedAndBadTextRefused() {
        start();
        click(R.id.btn_subtitles);
        // Tab 2 takes pasted subtitle text.
        Jagattraya_VideoPlayerActivity.tabLayout.getTabAt(2).select();
        TextView input = activity.findViewById(R.id.tv_detailsub);
        input.setText("no subtitle here");
        // Text without SRT cues is refused with a toast and nothing joins the video.
        click(R.id.btn_add_external);
        assertEquals("Wrong format", ShadowToast.getTextOfLatestToast());
        assertFalse(source() instanceof MergingMediaSource);

        input.setText(SRT);
        click(R.id.btn_add_external);
        playsSubtitle("Hello harbor");
        // Accepted text is saved under the language Mine and played from subtitle.srt.
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile(lastRow("language='Mine'").getString(6)).contains("Hello harbor"));
        assertEquals("Mi", ccLabel());
    }

    /**
     * savedSubtitle makes the player restore mine.srt at start, so the style controls act on a
     * merged source.
     */
    @Test
    public void onOffSizeFontBackgroundAndDelayTakeEffect() throws Exception {
        savedSubtitle();
        start();
        SubtitleView subtitleView = Jagattraya_VideoPlayerActivity.playerView.getSubtitleView();
        playsSubtitle("Hello harbor");

        ((CheckBox) activity.findViewById(R.id.ckb_subtitle)).setChecked(false);
        // Unticking hides the view, resets the label to CC and stores none under displaysub.
        assertEquals(View.INVISIBLE, subtitleView.getVisibility());
        assertEquals("CC", ccLabel());
        assertEquals("none", context.getSharedPreferences(ALIAS, Context.MODE_PRIVATE).getString("displaysub", ""));
        ((CheckBox) activity.findViewById(R.id.ckb_subtitle)).setChecked(true);
        assertEquals(View.VISIBLE, subtitleView.getVisibility());

        click(R.id.rbn_huge);
        click(R.id.rdb_bold);
        click(R.id.ckb_background);
        // Huge means a text size of 70, bold sets the bold default typeface, and the background
        // box gives a background colour of 0.
        assertEquals(70f, subtitleView.getTextSize(), 0f);
        assertEquals(Typeface.DEFAULT_BOLD, subtitleView.getStyle().typeface);
        assertEquals(0, subtitleView.getStyle().backgroundColor);

        click(R.id.btn_subtitles);
        // Two plus presses together move the cue from 2 s to 1 s, and closing the panel rewrites
        // subtitle.srt with the new times.
        click(R.id.btn_plus);
        click(R.id.btn_plus);
        click(R.id.btnclose);
        playsSubtitle("00:00:01,000 --> 00:00:02,000");

        // the next title has no subtitle: a delay change loads no cues
        click(R.id.btn_close);
        // Clearing the alias preferences removes the saved subtitle, so the reopened player starts
        // with video alone.
        context.getSharedPreferences(ALIAS, Context.MODE_PRIVATE).edit().clear().commit();
        start();
        click(R.id.btn_subtitles);
        click(R.id.btn_plus);
        click(R.id.btnclose);
        // The delay change leaves the plain ExtractorMediaSource, with no subtitle merged in.
        assertTrue(source() instanceof ExtractorMediaSource);
    }

    @Test
    public void routeButtonCastsStreamWithServedSubtitleAndEndResumesLocally() throws Exception {
        // A package named com.google.android.gms is installed so the Cast framework finds it;
        // savedSubtitle then gives the cast a subtitle track.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(gms);
        savedSubtitle();
        start();
        // The route button starts a cast session that loads the stream, the title and the
        // subtitle.
        click(R.id.media_route_button);
        idle(100);
        CastContext cast = CastContext.getSharedInstance(context);
        assertEquals(Jagattraya_ExpandedControlsActivity.class.getName(), cast.getCastOptions().getCastMediaOptions().getExpandedControllerActivityClassName());
        MediaInfo info = cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo();
        assertEquals(stream, info.getContentId());
        assertEquals("Iron Harbor", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        // The track is served over HTTP as WebVTT: after the WEBVTT header, the SubRip time
        // 00:00:02,000 becomes 00:00:02.000.
        String vtt = read(info.getMediaTracks().get(0).getContentId());
        assertTrue(vtt.startsWith("WEBVTT") && vtt.contains("00:00:02.000 --> 00:00:03.000"));

        // 3000 ms of casting pass on the looper clock; pressing the route button again ends the
        // cast.
        idle(3000);
        click(R.id.media_route_button);
        idle(100);
        SimpleExoPlayer player = Jagattraya_VideoPlayerActivity.player;
        // Local playback resumes at castPosition, at least 2900 ms, to within 200 ms, and plays.
        assertTrue(Jagattraya_VideoPlayerActivity.castPosition >= 2900 && player.player.getPlayWhenReady());
        assertEquals(Jagattraya_VideoPlayerActivity.castPosition, player.getCurrentPosition(), 200);

        // a downloaded file, named with spaces, is served to the receiver on :2222
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Salt and Stone");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "0123456789".getBytes("UTF-8"));
        // A file URI cannot be fetched by a receiver, so casting must serve the file itself.
        stream = Uri.fromFile(file).toString();
        start();
        click(R.id.media_route_button);
        idle(100);
        // The receiver gets a URL ending in video.mp4 rather than the file name with spaces; its
        // body is the file's ten bytes, and a Range request gets 206 Partial Content.
        assertTrue(cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaInfo().getContentId().endsWith(":2222/video.mp4"));
        assertEquals("0123456789", read("http://127.0.0.1:2222/video.mp4"));
        HttpURLConnection range = (HttpURLConnection) new URL("http://127.0.0.1:2222/video.mp4").openConnection();
        range.setRequestProperty("Range", "bytes=4-");
        assertEquals(206, range.getResponseCode());
    }

    @Test
    public void openedWhileCastingCastsTheNewTitleAtOnce() throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(gms);
        SessionManager sessions = CastContext.getSharedInstance(context).getSessionManager();
        start();
        // Starts a session only if the shared CastContext does not already hold one from an
        // earlier test.
        if (sessions.getCurrentCastSession() == null) click(R.id.media_route_button);
        idle(100);
        click(R.id.btn_close);
        // a new process: the cast session lives on, the player's statics start unset
        Jagattraya_VideoPlayerActivity.preferences = null;
        // A different title opened while the session lives must be cast at once, replacing the
        // media.
        stream = standIns.backendUrl() + "stream/paper-moons/1.mp4";
        start();
        assertEquals(stream, sessions.getCurrentCastSession().getRemoteMediaClient().getMediaInfo().getContentId());
        // Ending the session keeps it from carrying over into later tests.
        sessions.endCurrentSession(true);
    }

    @Test
    public void destroyReleasesThePlayer() {
        ActivityController<Jagattraya_VideoPlayerActivity> controller = start();
        SimpleExoPlayer player = Jagattraya_VideoPlayerActivity.player;
        // Finishing and then running the lifecycle down to destroy must release the player,
        // leaving no media source.
        activity.finish();
        controller.pause().stop().destroy();
        assertNull(player.player.getMediaSource());
    }

    @Test
    public void wifiShareServesBackendPage() throws Exception {
        // A connected Wi-Fi network reported by the connectivity service.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // Sets the field getTypeName returns, so the network reads as WIFI by name as well as by
        // type.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager.getConnectionInfo()).setInetAddress(InetAddress.getByName("127.0.0.1"));
        // As on a device, the installed app is signed.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[]{new Signature("0a")};
        ActivityController<Jagattraya_VideoPlayerActivity> controller = start();
        // The Wi-Fi button starts the share server; the wait ends once the activity reports it.
        click(R.id.btn_wifi);
        waitFor(() -> Jagattraya_VideoPlayerActivity.getExternalSubtitleServer(activity) != null);
        // The page on port 4321 shows the title as a heading and contains the stream URL, and the
        // backend records a sharewifi request.
        String page = read("http://127.0.0.1:4321/");
        assertTrue(page.contains("<h1>Iron Harbor</h1>") && page.contains(stream));
        assertTrue(standIns.backend.received.stream().anyMatch(r -> r.contains("/sharewifi?")));
        controller.pause().stop().destroy();
    }
}
