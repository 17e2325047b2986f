/*
 * Robolectric tests of downloads, checked through DownloadManager's shadow and the content
 * provider rows at DownloadEntry.CONTENT_URI. The player's download button either enqueues the
 * stream and writes a row, or, without storage permission, only asks for it. An HLS source is
 * joined from its segments into one file. A completion broadcast updates only the row whose id it
 * names, and the download screen lists, plays and removes rows. The helpers enqueue, addRow,
 * complete, column and count build and read these rows through the context, resolver and manager
 * fields, which setUp fills before each test.
 */
package com.calrevio.movieTAGlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DownloadActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.squareup.picasso.PicassoProvider;

import app.movie.core.data.storage.DownloadContract.DownloadEntry;
import app.ui.MovieUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    Context context;
    ContentResolver resolver;
    DownloadManager downloadManager;

    @Before
    public void setUp() {
        // Registers Picasso's provider under the app's package plus its suffix, so Picasso can get
        // a context when rows load images.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calrevio.movieTAGlove.com.squareup.picasso");
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // isTv is static and could be left set by another test; false keeps the phone behaviour.
        Jagattraya_HomeActivity.isTv = false;
    }

    @Test
    public void downloadButtonEnqueuesTheStreamAndAddsARow() throws Exception {
        String url = StandIns.start().backendUrl() + "stream/iron-harbor/1.mp4";
        // With the permission granted, the click enqueues the download instead of requesting
        // permission, unlike the next test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(context, Jagattraya_VideoPlayerActivity.class)
                .putExtra("streaming", url).putExtra("movie_name", "Iron Harbor").putExtra("movie_id", "12")
                .putExtra("movieAlias", "iron-harbor").putExtra("imdbid", "tt0000012").putExtra("isMovie", true)
                .putExtra("headerStreaming", "null");
        Jagattraya_VideoPlayerActivity player = Robolectric.buildActivity(Jagattraya_VideoPlayerActivity.class, intent).setup().get();

        player.findViewById(R.id.btn_download).performClick();

        // The column indexes below follow PROJECTION's order: 1 holds the download id, used to
        // find the request, 2 the status, 3 the path, 5 the title, 6 the IMDb id, 7 the alias and
        // 11 the movie id.
        Cursor row = resolver.query(DownloadEntry.CONTENT_URI, Jagattraya_DownloadActivity.PROJECTION, null, null, null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        DownloadManager.Request request = shadowOf(downloadManager).getRequest(Long.parseLong(row.getString(1)));
        assertEquals(url, shadowOf(request).getUri().toString());
        assertEquals("Iron Harbor", shadowOf(request).getTitle().toString());
        // Status 0 marks a download not yet finished; completion turns it into 1, or -1 on
        // failure, as the broadcast test shows.
        assertEquals("0", row.getString(2));
        // Until the download completes, the path column holds the download id itself.
        assertEquals(row.getString(1), row.getString(3));
        assertEquals("Iron Harbor", row.getString(5));
        assertEquals("tt0000012", row.getString(6));
        assertEquals("iron-harbor", row.getString(7));
        assertEquals("12", row.getString(11));
    }

    @Test
    public void downloadWithoutStoragePermissionOnlyAsksForIt() {
        Intent intent = new Intent(context, Jagattraya_VideoPlayerActivity.class)
                .putExtra("streaming", "http://127.0.0.1:9/a.mp4").putExtra("movie_name", "A").putExtra("isMovie", true);
        Jagattraya_VideoPlayerActivity player = Robolectric.buildActivity(Jagattraya_VideoPlayerActivity.class, intent).setup().get();

        player.findViewById(R.id.btn_download).performClick();

        assertEquals(0, shadowOf(downloadManager).getRequestCount());
        assertEquals(0, count());
        // Nothing is enqueued and no row is written; only a permission request with code 3 is
        // made.
        assertEquals(3, shadowOf(player).getLastRequestedPermission().requestCode);
    }

    @Test
    public void hlsDownloadJoinsTheSegmentsAndKeepsThemWhenFfmpegCannotRun() throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("hls").toFile();
        new File(dir, "v").mkdirs();
        // The master playlist lists two variants, but only v/low.m3u8 and its segments exist, so a
        // result of AAABBB shows that variant's two segments were joined in order.
        write(new File(dir, "master.m3u8"), "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=1\nv/low.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=2\nv/high.m3u8\n");
        write(new File(dir, "v/low.m3u8"), "#EXTM3U\n#EXTINF:1,\nseg0.ts\n#EXTINF:1,\nseg1.ts\n#EXT-X-ENDLIST\n");
        write(new File(dir, "v/seg0.ts"), "AAA");
        write(new File(dir, "v/seg1.ts"), "BBB");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as a device does, the host reports its own ABI to FFmpeg's binary loader
        ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "aarch64".equals(System.getProperty("os.arch")) ? "arm64-v8a" : "x86_64");
        File binary = new File(context.getFilesDir(), "ffmpeg");
        write(binary, "old"); // a binary of no known version, which loading replaces
        // The master playlist is passed as a file URI, so no server is involved.
        Intent intent = new Intent(context, Jagattraya_VideoPlayerActivity.class)
                .putExtra("streaming", Uri.fromFile(new File(dir, "master.m3u8")).toString()).putExtra("movie_name", "Harbor Lights")
                .putExtra("movie_id", "12").putExtra("episode", "3").putExtra("isMovie", true);
        Jagattraya_VideoPlayerActivity player = Robolectric.buildActivity(Jagattraya_VideoPlayerActivity.class, intent).setup().get();

        player.findViewById(R.id.btn_download).performClick();

        // The join runs off the main thread; the loop idles the looper and sleeps 50 ms up to 200
        // times until the conversion-failure toast appears.
        for (int i = 0; i < 200 && !String.valueOf(ShadowToast.getTextOfLatestToast()).contains("could not be converted"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("could not be converted"));
        // The file name joins movie_id 12 and episode 3: "12" + "3" gives 123.mp4 in the Download
        // folder.
        File joined = new File(Environment.getExternalStorageDirectory(), "Download/123.mp4");
        assertEquals("AAABBB", new String(java.nio.file.Files.readAllBytes(joined.toPath()), "UTF-8"));
        // The HLS path writes the file itself and enqueues nothing with the download manager.
        assertEquals(0, shadowOf(downloadManager).getRequestCount());
        assertFalse(binary.exists()); // loaded first: the unknown one is gone, and this build packs no asset to copy
    }

    @Test
    public void completeBroadcastMarksOnlyThatDownload() {
        // Each enqueue also writes a row with status 0 and the download id as its path.
        long running = enqueue("Running");
        long done = enqueue("Done");
        long failed = enqueue("Failed");
        shadowOf(shadowOf(downloadManager).getRequest(running)).setStatus(DownloadManager.STATUS_RUNNING);
        shadowOf(shadowOf(downloadManager).getRequest(done)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        shadowOf(shadowOf(downloadManager).getRequest(failed)).setStatus(DownloadManager.STATUS_FAILED);

        // Only done and failed are broadcast; running must keep its row as it was.
        complete(done);
        complete(failed);

        assertEquals("0", column(running, "status"));
        assertEquals("1", column(done, "status"));
        // A successful download's path becomes the request's destination URI.
        assertEquals(shadowOf(shadowOf(downloadManager).getRequest(done)).getDestination().toString(), column(done, "file_path"));
        assertEquals("-1", column(failed, "status"));
        // A failed download gets status -1 and keeps the download id as its path.
        assertEquals(String.valueOf(failed), column(failed, "file_path"));
    }

    @Test
    public void downloadsEntryOfTheMenuListsTheDownloads() {
        // One finished row backed by a real file, and one still downloading whose path is its
        // download id.
        addRow("7", "1", Uri.fromFile(downloadedFile("Iron Harbor")).toString(), "Iron Harbor");
        addRow("8", "0", "8", "Harbor Lights");

        Jagattraya_DownloadActivity screen = openFromMenu();

        RecyclerView list = screen.findViewById(R.id.rcv_download);
        // Both rows are bound as children once the screen has laid out.
        assertEquals(2, list.getChildCount());
        // The row added last is shown first.
        assertEquals("Harbor Lights", text(list.getChildAt(0), R.id.tv_title_download));
        assertEquals("Downloading ...", text(list.getChildAt(0), R.id.tv_status_download));
        assertEquals("Iron Harbor", text(list.getChildAt(1), R.id.tv_title_download));
        assertEquals("Downloaded", text(list.getChildAt(1), R.id.tv_status_download));
        // The empty-list view is hidden while rows exist.
        assertEquals(View.GONE, screen.findViewById(R.id.emptyy).getVisibility());

        // a download still running is not played
        list.getChildAt(0).findViewById(R.id.btn_play_download).performClick();
        // A row with status 0 is not played; only a toast appears and no activity starts.
        assertEquals("Please try again late.This movie is updating ..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void playOpensTheFileInThePlayer() {
        String path = Uri.fromFile(downloadedFile("Iron Harbor")).toString();
        // addRow's fixed serial_id, episode_alias and imdb values come back as the movie_id,
        // movieAlias and imdbid extras asserted below.
        addRow("7", "1", path, "Iron Harbor");
        Jagattraya_DownloadActivity screen = Robolectric.buildActivity(Jagattraya_DownloadActivity.class).setup().get();

        ((RecyclerView) screen.findViewById(R.id.rcv_download)).getChildAt(0).findViewById(R.id.btn_play_download).performClick();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Jagattraya_VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(path, started.getStringExtra("streaming"));
        assertEquals("Iron Harbor", started.getStringExtra("movie_name"));
        assertEquals("12", started.getStringExtra("movie_id"));
        assertEquals("iron-harbor", started.getStringExtra("movieAlias"));
        assertEquals("tt0000012", started.getStringExtra("imdbid"));
    }

    @Test
    public void removeDeletesRowAndFileAfterConfirm() {
        File file = downloadedFile("Iron Harbor");
        addRow("7", "1", Uri.fromFile(file).toString(), "Iron Harbor");
        Jagattraya_DownloadActivity screen = Robolectric.buildActivity(Jagattraya_DownloadActivity.class).setup().get();

        ((RecyclerView) screen.findViewById(R.id.rcv_download)).getChildAt(0).findViewById(R.id.btn_remove_download).performClick();
        // The click only shows a confirmation dialog; the row stays until OK is pressed.
        assertEquals(1, count());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the work the confirmation posted to the main looper before checking the row, the
        // file and the empty view.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, count());
        assertFalse(file.exists());
        // With the last row gone, the empty-list view is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyy).getVisibility());
    }

    /**
     * Builds the app's menu inside a plain activity and clicks its fourth entry, Downloads. The
     * menu is measured and laid out at 400 by 2000 pixels so the RecyclerView creates its
     * children; the captured intent then starts the download screen.
     */
    Jagattraya_DownloadActivity openFromMenu() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView menu = new RecyclerView(host);
        host.setContentView(menu);
        MovieUtils.populateMenu(host, menu, 0);
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 400, 2000);
        menu.getChildAt(3).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Jagattraya_DownloadActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Jagattraya_DownloadActivity.class, intent).setup().get();
    }

    /**
     * Enqueues a request into the public Downloads folder and writes the matching pending row,
     * status 0 with the id as its path, mirroring what the app writes before completion.
     */
    long enqueue(String title) {
        long id = downloadManager.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1:9/" + title))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title));
        addRow(String.valueOf(id), "0", String.valueOf(id), title);
        return id;
    }

    /**
     * Idles the main looper after the broadcast so the receiver has updated the row before the
     * assertions run.
     */
    void complete(long id) {
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    // the row VideoPlayerActivity.downloadMovie writes
    void addRow(String idDownload, String status, String filePath, String title) {
        // serial_id, episode_alias and imdb are the same for every row; only the id, status, path
        // and title vary.
        ContentValues values = new ContentValues();
        values.put("id_download", idDownload);
        values.put("title", title);
        values.put("thumb", "");
        values.put("file_path", filePath);
        values.put("serial_id", "12");
        values.put("episode_alias", "iron-harbor");
        values.put("status", status);
        values.put("imdb", "tt0000012");
        resolver.insert(DownloadEntry.CONTENT_URI, values);
    }

    File downloadedFile(String name) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        // Creates the Downloads folder first, since FileOutputStream cannot create missing parent
        // folders.
        file.getParentFile().mkdirs();
        write(file, "mp4");
        return file;
    }

    /**
     * Writes the text as UTF-8, replacing any existing content, and wraps any exception in a
     * RuntimeException so callers need no throws clause.
     */
    static void write(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    String column(long idDownload, String name) {
        // Reads one column of the first row whose id_download matches; the id is bound as a
        // string.
        try (Cursor cursor = resolver.query(DownloadEntry.CONTENT_URI, new String[]{name}, "id_download = ?", new String[]{String.valueOf(idDownload)}, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    int count() {
        // Null projection and selection: counts every download row.
        try (Cursor cursor = resolver.query(DownloadEntry.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
