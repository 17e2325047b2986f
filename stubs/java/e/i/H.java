// Stand-in for OneSignal's OSNotificationOpenResult (com.onesignal, not served), named as the app's code names it.
package e.i;

public class H {
    /** The notification. */
    public final F a;
    /** The action taken on it. */
    public final G b;

    public H(F notification, G action) {
        this.a = notification;
        this.b = action;
    }
}
