package app.ui.listeners;

/**
 * Polls again with the device code and delay saved in the error listener that scheduled it.
 */
public class RetryRunnable implements Runnable {

    public final RetryErrorListener owner;

    public RetryRunnable(RetryErrorListener retryErrorListener) {
        this.owner = retryErrorListener;
    }

    @Override
    public void run() {
        this.owner.activity.pollDeviceToken(this.owner.deviceCode, this.owner.retryDelay);
    }
}
