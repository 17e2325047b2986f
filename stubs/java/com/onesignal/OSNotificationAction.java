// Stand-in for OneSignal's OSNotificationAction (com.onesignal, not served), with its ActionType.
package com.onesignal;

public class OSNotificationAction {
    public final ActionType type;

    public OSNotificationAction(ActionType type) {
        this.type = type;
    }

    public enum ActionType {
        Opened,
        ActionTaken
    }
}
