// Stand-in for AdMob's AdRequest (com.google.android.gms.ads.AdRequest, play-services-ads, not served).
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carries only test device ids; AdMob's request also holds keywords, extras and other targeting.
 */
public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public final List<String> testDevices;

    private AdRequest(List<String> testDevices) {
        this.testDevices = Collections.unmodifiableList(new ArrayList<>(testDevices));
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(testDevices);
        }
    }
}
