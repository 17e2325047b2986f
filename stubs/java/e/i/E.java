// Stand-in for OneSignal's OSNotificationPayload (com.onesignal, not served).
package e.i;

import org.json.JSONObject;

public class E {
    /** additionalData */
    public final JSONObject e;

    public E(JSONObject additionalData) {
        this.e = additionalData;
    }
}
