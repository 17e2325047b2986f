// Stand-in for OneSignal's OSNotificationAction (com.onesignal, not served), named as the app's code names it.
package e.i;

public class G {
    /** The action type. */
    public final a_2 a;

    public G(a_2 type) {
        this.a = type;
    }

    /** ActionType */
    public enum a_2 {
        Opened,
        ActionTaken
    }
}
