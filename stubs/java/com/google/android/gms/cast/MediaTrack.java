// Stand-in for Google Cast's MediaTrack (com.google.android.gms.cast.MediaTrack, play-services-cast, not served).
package com.google.android.gms.cast;

public final class MediaTrack {
    public static final int TYPE_TEXT = 1;
    public static final int SUBTYPE_SUBTITLES = 1;

    private final long id;
    private final int type;
    private String name;
    private String contentId;
    private String contentType;
    private int subtype;
    private String language;

    private MediaTrack(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public static class Builder {
        private final MediaTrack track;

        /**
         * Any type passes; Cast's throws IllegalArgumentException for an invalid type.
         */
        public Builder(long trackId, int trackType) {
            track = new MediaTrack(trackId, trackType);
        }

        public Builder setName(String name) {
            track.name = name;
            return this;
        }

        public Builder setContentId(String contentId) {
            track.contentId = contentId;
            return this;
        }

        public Builder setContentType(String contentType) {
            track.contentType = contentType;
            return this;
        }

        /**
         * Unchecked; Cast's throws IllegalArgumentException on an invalid subtype or non-text
         * track.
         */
        public Builder setSubtype(int subtype) {
            track.subtype = subtype;
            return this;
        }

        public Builder setLanguage(String language) {
            track.language = language;
            return this;
        }

        public MediaTrack build() {
            return track;
        }
    }
}
