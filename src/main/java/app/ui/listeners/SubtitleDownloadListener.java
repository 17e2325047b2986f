package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

import com.android.volley.Response.Listener;

import app.list.adapter.SubtitleLanguageAdapter;

/**
 * A downloaded SRT text: kept under the picked file name for the Offline list, shifted by the
 * delay into subtitle.srt and played with the video.
 */
public class SubtitleDownloadListener implements Listener {

    @Override
    public void onResponse(Object response) {
        String subtitle = (String) response;
        Jagattraya_VideoPlayerActivity.writeInternalFile(SubtitleLanguageAdapter.selectedFileName, subtitle);
        subtitle = Jagattraya_VideoPlayerActivity.shiftSubtitles(subtitle);
        Jagattraya_VideoPlayerActivity.writeInternalFile(Jagattraya_VideoPlayerActivity.subtitleFile, subtitle);
        Jagattraya_VideoPlayerActivity.setSubtitleContent(subtitle);
        Jagattraya_VideoPlayerActivity.playWithSubtitles();
    }
}
