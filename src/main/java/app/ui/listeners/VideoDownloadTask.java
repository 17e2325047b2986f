/*
 * run does network and file I/O, so Android requires it to run off the UI thread. writePlaylist
 * streams every segment into the single OutputStream that run opens, recursing once into a nested
 * playlist when it finds one. Only a write that finishes without an IOException posts
 * RemuxRunnable back to the UI thread.
 */
package app.ui.listeners;

import android.os.Environment;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an HLS stream: the segments of its playlist are written one after the other into
 * Download/<serial id><episode>.mp4, then the player remuxes that file (its action 99) on the UI
 * thread.
 */
public class VideoDownloadTask implements Runnable {
    public final Jagattraya_VideoPlayerActivity activity;
    public final String url;

    public VideoDownloadTask(Jagattraya_VideoPlayerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run() {
        File moviesDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/Download/");
        // The result of mkdirs is not checked; if the directory still does not exist, the
        // FileOutputStream below throws an IOException.
        if (!moviesDir.exists()) moviesDir.mkdirs();
        // Serial id and episode are joined with no separator, e.g. id 12 and episode 3 give
        // 123.mp4. An existing file with that name is overwritten.
        File output = new File(moviesDir, Jagattraya_VideoPlayerActivity.getSerialIdValue(activity) + Jagattraya_VideoPlayerActivity.getEpisode(activity) + ".mp4");
        try {
            OutputStream out = new FileOutputStream(output);
            try {
                writePlaylist(new URL(url), out);
            } finally {
                // Closed in finally so the file handle is released even when a segment fails
                // partway. The partial file stays on disk.
                out.close();
            }
            // Reached only after every segment was written; on an IOException the trace is printed
            // and no remux is posted.
            activity.runOnUiThread(new RemuxRunnable(activity));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A line naming another playlist (a master playlist's variant) is followed instead, the
     * first one only; every other non-tag line is a segment.
     */
    public static void writePlaylist(URL playlistUrl, OutputStream out) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(playlistUrl.openStream(), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                // A relative entry is resolved against the playlist's own URL, e.g. seg1.ts listed
                // in .../a/index.m3u8 becomes .../a/seg1.ts.
                URL itemUrl = new URL(playlistUrl, line);
                if (line.contains(".m3u8")) {
                    writePlaylist(itemUrl, out);
                    // Returning here skips every line of this playlist after the nested one.
                    return;
                }
                InputStream in = itemUrl.openStream();
                try {
                    // Segments are copied in 8 KiB chunks, in playlist order, and appended raw to
                    // the same stream.
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    in.close();
                }
            }
        } finally {
            reader.close();
        }
    }

    /**
     * Posted by run once the file is complete; it holds the activity only to trigger its action on
     * the UI thread.
     */
    public static class RemuxRunnable implements Runnable {
        public final Jagattraya_VideoPlayerActivity activity;

        public RemuxRunnable(Jagattraya_VideoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.runAction(99);
        }
    }
}
