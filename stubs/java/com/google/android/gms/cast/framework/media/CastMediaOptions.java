// Stand-in for Google Cast's CastMediaOptions (com.google.android.gms.cast.framework.media.CastMediaOptions,
// play-services-cast-framework, not served): which activity shows the expanded remote controls.
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private String expandedControllerActivityClassName;

    public String getExpandedControllerActivityClassName() {
        return expandedControllerActivityClassName;
    }

    public static class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setExpandedControllerActivityClassName(String className) {
            options.expandedControllerActivityClassName = className;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
