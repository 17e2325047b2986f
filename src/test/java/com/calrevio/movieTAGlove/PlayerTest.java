package com.calrevio.movieTAGlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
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
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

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

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import app.movie.storage.DatabaseHelper;
import e.g.b.a.K;
import e.g.b.a.i.A;
import e.g.b.a.i.I;
import e.g.b.a.i.v;
import e.g.b.a.m.q;
import e.g.b.a.m.s;
import standin.StandIns;

/** The player (issue 15) and casting / Wi-Fi share from it (issue 17). */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    static final String ALIAS = "iron-harbor", SRT = "1\n00:00:02,000 --> 00:00:03,000\nHello harbor\n\n";
    StandIns standIns;
    Context context;
    String stream;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start();
        context = RuntimeEnvironment.getApplication();
        stream = standIns.backendUrl() + "stream/" + ALIAS + "/1.mp4";
        Jagattraya_VideoPlayerActivity.subtitleCues = null;
    }

    ActivityController<Jagattraya_VideoPlayerActivity> start() {
        Intent intent = new Intent(context, Jagattraya_VideoPlayerActivity.class)
                .putExtra("movieAlias", ALIAS).putExtra("movie_name", "Iron Harbor").putExtra("movie_id", ALIAS)
                .putExtra(Jagattraya_VideoPlayerActivity.videoTitleExtra, "Iron Harbor").putExtra("isMovie", true)
                .putExtra("streaming", stream).putExtra("streaming_cast", stream).putExtra("imdbid", "tt9000001")
                .putExtra("headerStreaming", "{\"Referer\":\"http://ref.example/\"}");
        ActivityController<Jagattraya_VideoPlayerActivity> controller = Robolectric.buildActivity(Jagattraya_VideoPlayerActivity.class, intent).setup();
        idle(200);
        return controller;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A saved subtitle for ALIAS that the player restores at start. */
    void savedSubtitle(String file) throws Exception {
        try (FileOutputStream out = context.openFileOutput(file, Context.MODE_PRIVATE)) {
            out.write(SRT.getBytes("UTF-8"));
        }
        context.getSharedPreferences(ALIAS, Context.MODE_PRIVATE).edit().putString("alias", ALIAS)
                .putString("filename", file).putString("title", "English").putString("displaysub", "yes").commit();
    }

    static String playedSubtitleFile() {
        A merged = (A) Jagattraya_VideoPlayerActivity.player.c.getMediaSource();
        return ((I) merged.mediaSources[1]).uri.getPath();
    }

    static String read(String url) throws Exception {
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.next();
        }
    }

    @Test
    public void streamPlaysWithTitleAndHeadersFromSavedPositionAndCloseOrBackReleases() {
        context.getSharedPreferences(ALIAS, Context.MODE_PRIVATE).edit().putLong("resumePosition", 42000)
                .putString("aliasResume", ALIAS).commit();
        ActivityController<Jagattraya_VideoPlayerActivity> controller = start();
        Jagattraya_VideoPlayerActivity activity = controller.get();
        K player = Jagattraya_VideoPlayerActivity.player;
        assertEquals("Iron Harbor", ((TextView) activity.findViewById(R.id.title_video)).getText().toString());
        v source = (v) player.c.getMediaSource();
        assertEquals(stream, source.uri.toString());
        assertEquals("http://ref.example/", ((s) ((q) source.dataSourceFactory).baseDataSourceFactory).a.getSnapshot().get("Referer"));
        assertEquals(3, player.c.getPlaybackState());
        assertTrue(player.c.getPlayWhenReady() && player.getCurrentPosition() >= 42000);

        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, player.c.getMediaSource());

        activity = start().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(null, Jagattraya_VideoPlayerActivity.player.c.getMediaSource());
    }

    @Test
    public void ccOpensPanelAndOnlinePickDownloadsAndPlaysSubtitle() throws Exception {
        Jagattraya_VideoPlayerActivity activity = start().get();
        View panel = activity.findViewById(R.id.slideView);
        assertFalse(panel.isShown());
        activity.findViewById(R.id.btn_subtitles).performClick();
        assertTrue(panel.isShown());

        Jagattraya_VideoPlayerActivity.tabLayout.getTabAt(1).select();
        RecyclerView list = activity.findViewById(R.id.rccSubtitle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(standIns.subtitles.received.size() >= 2);
        idle(100);
        list.getChildAt(0).performClick(); // English
        idle(100);
        list.getChildAt(1).findViewById(R.id.rlt_Child).performClick();
        waitFor(() -> Jagattraya_VideoPlayerActivity.player.c.getMediaSource() instanceof A);
        assertTrue(playedSubtitleFile().endsWith("/subtitle.srt"));
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile("subtitle.srt").contains("The harbor never sleeps."));
        assertEquals("En", ((TextView) activity.findViewById(R.id.btn_subtitles)).getText().toString());
        Cursor row = new DatabaseHelper(context).rawQuery("SELECT * FROM subtitleoffline WHERE alias='" + ALIAS + "'");
        assertTrue(row.moveToLast());
        assertEquals("English", row.getString(1));
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile(row.getString(6)).contains("Then we wake them up."));
    }

    @Test
    public void offlineListLoadsSavedSubtitle() throws Exception {
        try (FileOutputStream out = context.openFileOutput("saved.srt", Context.MODE_PRIVATE)) {
            out.write(SRT.getBytes("UTF-8"));
        }
        new DatabaseHelper(context).executeSql("INSERT INTO subtitleoffline VALUES(null,'French','Saved one','6.0','s1','" + ALIAS + "','saved.srt','u')");
        Jagattraya_VideoPlayerActivity activity = start().get();
        activity.findViewById(R.id.btn_subtitles).performClick();
        idle(100);
        RecyclerView list = activity.findViewById(R.id.rccSubtitleOffline);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick(); // French
        idle(100);
        list.getChildAt(1).findViewById(R.id.rlt_Child).performClick();
        idle(600);
        assertTrue(playedSubtitleFile().endsWith("/subtitle.srt"));
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile("subtitle.srt").contains("Hello harbor"));
        assertEquals("Fr", ((TextView) activity.findViewById(R.id.btn_subtitles)).getText().toString());
    }

    @Test
    public void pastedSrtIsSavedAndPlayedAndBadTextRefused() {
        Jagattraya_VideoPlayerActivity activity = start().get();
        activity.findViewById(R.id.btn_subtitles).performClick();
        Jagattraya_VideoPlayerActivity.tabLayout.getTabAt(2).select();
        TextView input = activity.findViewById(R.id.tv_detailsub);
        input.setText("no subtitle here");
        activity.findViewById(R.id.btn_add_external).performClick();
        assertEquals("Wrong format", ShadowToast.getTextOfLatestToast());
        assertFalse(Jagattraya_VideoPlayerActivity.player.c.getMediaSource() instanceof A);

        input.setText(SRT);
        activity.findViewById(R.id.btn_add_external).performClick();
        assertTrue(Jagattraya_VideoPlayerActivity.player.c.getMediaSource() instanceof A);
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile("subtitle.srt").contains("Hello harbor"));
        Cursor row = new DatabaseHelper(context).rawQuery("SELECT * FROM subtitleoffline WHERE language='Mine'");
        assertTrue(row.moveToLast());
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile(row.getString(6)).contains("Hello harbor"));
        assertEquals("Mi", ((TextView) activity.findViewById(R.id.btn_subtitles)).getText().toString());
    }

    @Test
    public void onOffSizeFontBackgroundAndDelayTakeEffect() throws Exception {
        savedSubtitle("mine.srt");
        Jagattraya_VideoPlayerActivity activity = start().get();
        View subtitleView = Jagattraya_VideoPlayerActivity.playerView.getSubtitleView();
        assertTrue(playedSubtitleFile().endsWith("/subtitle.srt"));

        ((CheckBox) activity.findViewById(R.id.ckb_subtitle)).setChecked(false);
        assertEquals(View.INVISIBLE, subtitleView.getVisibility());
        assertEquals("CC", ((TextView) activity.findViewById(R.id.btn_subtitles)).getText().toString());
        assertEquals("none", context.getSharedPreferences(ALIAS, 0).getString("displaysub", ""));
        ((CheckBox) activity.findViewById(R.id.ckb_subtitle)).setChecked(true);
        assertEquals(View.VISIBLE, subtitleView.getVisibility());

        activity.findViewById(R.id.rbn_huge).performClick();
        activity.findViewById(R.id.rdb_bold).performClick();
        activity.findViewById(R.id.ckb_background).performClick();
        e.g.b.a.j.a_2 style = Jagattraya_VideoPlayerActivity.playerView.getSubtitleView().getStyle();
        assertEquals(70f, Jagattraya_VideoPlayerActivity.playerView.getSubtitleView().getTextSize(), 0f);
        assertEquals(android.graphics.Typeface.DEFAULT_BOLD, style.typeface);
        assertEquals(0, style.backgroundColor);

        activity.findViewById(R.id.btn_subtitles).performClick();
        activity.findViewById(R.id.btn_plus).performClick();
        activity.findViewById(R.id.btn_plus).performClick();
        activity.findViewById(R.id.btnclose).performClick();
        assertTrue(Jagattraya_VideoPlayerActivity.readInternalFile("subtitle.srt").contains("00:00:01,000 --> 00:00:02,000"));
    }

    @Test
    public void routeButtonCastsStreamWithServedSubtitleAndEndResumesLocally() throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(gms);
        savedSubtitle("mine.srt");
        Jagattraya_VideoPlayerActivity activity = start().get();
        activity.findViewById(R.id.media_route_button).performClick();
        idle(100);
        CastContext cast = CastContext.getSharedInstance(context);
        assertEquals(Jagattraya_ExpandedControlsActivity.class.getName(), cast.getCastOptions().getCastMediaOptions().getExpandedControllerActivityClassName());
        RemoteMediaClient remote = cast.getSessionManager().getCurrentCastSession().getRemoteMediaClient();
        MediaInfo info = remote.getMediaInfo();
        assertEquals(stream, info.getContentId());
        assertEquals("Iron Harbor", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        String vtt = read(info.getMediaTracks().get(0).getContentId());
        assertTrue(vtt.startsWith("WEBVTT") && vtt.contains("00:00:02.000 --> 00:00:03.000"));

        idle(3000);
        activity.findViewById(R.id.media_route_button).performClick();
        idle(100);
        K player = Jagattraya_VideoPlayerActivity.player;
        assertTrue(Jagattraya_VideoPlayerActivity.castPosition >= 2900 && player.c.getPlayWhenReady());
        assertEquals(Jagattraya_VideoPlayerActivity.castPosition, player.getCurrentPosition(), 200);
    }

    @Test
    public void wifiShareServesBackendPage() throws Exception {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        shadowOf(wifiManager.getConnectionInfo()).setInetAddress(InetAddress.getByName("127.0.0.1"));
        // As on a device, the installed app is signed.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[]{new Signature("0a")};
        ActivityController<Jagattraya_VideoPlayerActivity> controller = start();
        controller.get().findViewById(R.id.btn_wifi).performClick();
        waitFor(() -> Jagattraya_VideoPlayerActivity.getExternalSubtitleServer(controller.get()) != null);
        String page = read("http://127.0.0.1:4321/");
        assertTrue(page.contains("<h1>Iron Harbor</h1>") && page.contains(stream));
        assertNotNull(standIns.backend.received.stream().filter(r -> r.contains("/sharewifi?")).findFirst().orElse(null));
        controller.pause().stop().destroy();
    }
}
