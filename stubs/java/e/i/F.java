// Stand-in for OneSignal's OSNotification (com.onesignal, not served).
package e.i;

public class F {
    /** The payload. */
    public final E a;

    public F(E payload) {
        this.a = payload;
    }
}
