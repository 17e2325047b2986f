// Stand-in for the error type of the analytics / attribution client (not served).
package app.analytics.sdk.client.error;

public class TrackerException extends Exception {
    public TrackerException(String message) {
        super(message);
    }
}
