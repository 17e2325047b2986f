// Stand-in for OneSignal's OSNotification (com.onesignal, not served).
package com.onesignal;

public class OSNotification {
    public final OSNotificationPayload payload;

    public OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
