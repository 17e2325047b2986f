package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;

import java.io.File;

/**
 * Result of the FFmpeg remux of a downloaded HLS file: on success the remuxed output replaces
 * the input, which is deleted; on failure the input stays.
 */
public class DownloadStatusCallback implements FFmpegExecuteResponseHandler {
    public final Jagattraya_VideoPlayerActivity activity;
    public final String inputPath;
    public final String outputPath;

    public DownloadStatusCallback(Jagattraya_VideoPlayerActivity activity, String inputPath, String outputPath) {
        this.activity = activity;
        this.inputPath = inputPath;
        this.outputPath = outputPath;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(String message) {
    }

    @Override
    public void onSuccess(String message) {
        new File(inputPath).delete();
        Jagattraya_VideoPlayerActivity.showMessage(Jagattraya_VideoPlayerActivity.displayTitle + " downloaded: " + outputPath);
    }

    @Override
    public void onFailure(String message) {
        Jagattraya_VideoPlayerActivity.showMessage(Jagattraya_VideoPlayerActivity.displayTitle + " could not be converted: " + inputPath);
    }

    @Override
    public void onFinish() {
    }
}
