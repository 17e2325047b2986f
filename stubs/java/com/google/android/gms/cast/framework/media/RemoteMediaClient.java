// Stand-in for Google Cast's RemoteMediaClient (com.google.android.gms.cast.framework.media.RemoteMediaClient,
// play-services-cast-framework, not served): the media channel to the stand-in receiver. The receiver keeps what
// it is told to load, plays it on its clock from the given position until the stream duration, and reports it.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.TextTrackStyle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * No thread is checked, though Cast's RemoteMediaClient throws IllegalStateException off the main
 * thread.
 */
public class RemoteMediaClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<ProgressListener, Runnable> progressTickers = new LinkedHashMap<>();
    private MediaInfo mediaInfo;
    private long[] activeTrackIds;
    private JSONObject customData;
    private TextTrackStyle textTrackStyle;
    private boolean playing;
    private long position;
    private long positionTime;

    public RemoteMediaClient() {
    }

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        load(mediaInfo, autoplay, playPosition, null, null);
    }

    /**
     * Returns nothing where Cast's load returns a PendingResult, and the new state holds as soon
     * as it returns rather than once the receiver answers.
     */
    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onSendingRemoteMediaRequest();
        }
        this.mediaInfo = mediaInfo;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
        this.textTrackStyle = mediaInfo.getTextTrackStyle();
        this.position = playPosition;
        this.positionTime = SystemClock.elapsedRealtime();
        this.playing = autoplay;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMetadataUpdated();
            listener.onStatusUpdated();
        }
        for (ProgressListener progressListener : progressTickers.keySet()) {
            handler.removeCallbacks(progressTickers.get(progressListener));
            handler.post(progressTickers.get(progressListener));
        }
    }

    public void stop() {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onSendingRemoteMediaRequest();
        }
        position = getApproximateStreamPosition();
        positionTime = SystemClock.elapsedRealtime();
        playing = false;
        mediaInfo = null;
        activeTrackIds = null;
        customData = null;
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onMetadataUpdated();
            listener.onStatusUpdated();
        }
    }

    /**
     * Only stores the style, whereas Cast's version sends it to the receiver and returns a
     * PendingResult.
     */
    public void setTextTrackStyle(TextTrackStyle textTrackStyle) {
        this.textTrackStyle = textTrackStyle;
    }

    public TextTrackStyle getTextTrackStyle() {
        return textTrackStyle;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public boolean isPlaying() {
        return mediaInfo != null && playing;
    }

    /** The position the receiver has reached, in milliseconds. */
    public long getApproximateStreamPosition() {
        if (!isPlaying()) {
            return position;
        }
        long reached = position + SystemClock.elapsedRealtime() - positionTime;
        long duration = mediaInfo.getStreamDuration();
        return duration > 0 ? Math.min(reached, duration) : reached;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** The listener hears the position every periodMs while the receiver plays. */
    public void addProgressListener(final ProgressListener listener, final long periodMs) {
        Runnable ticker = new Runnable() {
            @Override
            public void run() {
                if (mediaInfo == null) {
                    return;
                }
                long duration = mediaInfo.getStreamDuration();
                long reached = getApproximateStreamPosition();
                listener.onProgressUpdated(reached, duration);
                // Only a progress ticker notices the end of the stream. With no progress listener
                // added, isPlaying stays true past the duration while the position stays capped at
                // it.
                if (playing && duration > 0 && reached >= duration) {
                    // The end of the stream: the receiver stops there.
                    position = duration;
                    positionTime = SystemClock.elapsedRealtime();
                    playing = false;
                    for (Listener statusListener : new ArrayList<>(listeners)) {
                        statusListener.onStatusUpdated();
                    }
                }
                if (playing) {
                    handler.postDelayed(this, periodMs);
                }
            }
        };
        progressTickers.put(listener, ticker);
        handler.post(ticker);
    }

    public interface Listener {
        void onStatusUpdated();

        void onMetadataUpdated();

        void onQueueStatusUpdated();

        void onPreloadStatusUpdated();

        void onSendingRemoteMediaRequest();

        void onAdBreakStatusUpdated();
    }

    public interface ProgressListener {
        void onProgressUpdated(long progressMs, long durationMs);
    }
}
