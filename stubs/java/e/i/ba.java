// Stand-in for the OneSignal push client (com.onesignal.OneSignal, not served), named as the app's code names it.
// Init and settings only: no push service is reached, so no notification ever arrives.
package e.i;

import android.content.Context;

public class ba {
    public static Context appContext;
    public static f_2 notificationOpenedHandler;
    public static boolean unsubscribeWhenNotificationsAreDisabled;
    public static boolean initDone;

    /** startInit */
    public static a_2 e(Context context) {
        return new a_2(context);
    }

    /** Builder */
    public static class a_2 {
        public final Context context;
        public f_2 openedHandler;
        public boolean unsubscribeWhenDisabled;

        public a_2(Context context) {
            this.context = context;
        }

        /** setNotificationOpenedHandler */
        public a_2 a(f_2 handler) {
            this.openedHandler = handler;
            return this;
        }

        /** unsubscribeWhenNotificationsAreDisabled */
        public a_2 a(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        /** init */
        public void a() {
            appContext = context.getApplicationContext();
            notificationOpenedHandler = openedHandler;
            unsubscribeWhenNotificationsAreDisabled = unsubscribeWhenDisabled;
            initDone = true;
        }
    }

    /** NotificationOpenedHandler */
    public interface f_2 {
        /** notificationOpened */
        void a(H result);
    }
}
