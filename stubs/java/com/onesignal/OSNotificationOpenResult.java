// Stand-in for OneSignal's OSNotificationOpenResult (com.onesignal, not served).
package com.onesignal;

public class OSNotificationOpenResult {
    public final OSNotification notification;
    /** The action taken on it. */
    public final OSNotificationAction action;

    public OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }
}
