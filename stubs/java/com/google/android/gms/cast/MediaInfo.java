// Stand-in for Google Cast's MediaInfo (com.google.android.gms.cast.MediaInfo, play-services-cast, not served).
package com.google.android.gms.cast;

import java.util.List;

public final class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    private final String contentId;
    private int streamType;
    private String contentType;
    private MediaMetadata metadata;
    private List<MediaTrack> mediaTracks;
    private long streamDuration = -1;
    private TextTrackStyle textTrackStyle;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public List<MediaTrack> getMediaTracks() {
        return mediaTracks;
    }

    /** In milliseconds; -1 when unknown. */
    public long getStreamDuration() {
        return streamDuration;
    }

    public TextTrackStyle getTextTrackStyle() {
        return textTrackStyle;
    }

    public static class Builder {
        private final MediaInfo mediaInfo;

        /**
         * No check on the id here; Cast's Builder throws IllegalArgumentException for a null or
         * empty content id.
         */
        public Builder(String contentId) {
            mediaInfo = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            mediaInfo.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            mediaInfo.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            mediaInfo.metadata = metadata;
            return this;
        }

        public Builder setMediaTracks(List<MediaTrack> mediaTracks) {
            mediaInfo.mediaTracks = mediaTracks;
            return this;
        }

        public Builder setStreamDuration(long durationMs) {
            mediaInfo.streamDuration = durationMs;
            return this;
        }

        public Builder setTextTrackStyle(TextTrackStyle textTrackStyle) {
            mediaInfo.textTrackStyle = textTrackStyle;
            return this;
        }

        public MediaInfo build() {
            return mediaInfo;
        }
    }
}
