// Stand-in for the OneSignal push client (com.onesignal.OneSignal, not served), with its Builder and
// NotificationOpenedHandler. Init and settings only: no push service is reached, so no notification ever arrives.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static Context appContext;
    public static NotificationOpenedHandler notificationOpenedHandler;
    public static boolean unsubscribeWhenNotificationsAreDisabled;
    public static boolean initDone;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public NotificationOpenedHandler openedHandler;
        public boolean unsubscribeWhenDisabled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        /**
         * Unlike OneSignal's init, which registers the device with the push service, this only
         * copies the builder's settings into the static fields.
         */
        public void init() {
            appContext = context.getApplicationContext();
            notificationOpenedHandler = openedHandler;
            unsubscribeWhenNotificationsAreDisabled = unsubscribeWhenDisabled;
            initDone = true;
        }
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }
}
