package app.ads.callback;

/**
 * Holds the one-method callback that ActivityCallbackAdapter implements.
 */
public class CallbackNotifier {

    public interface Listener {
        void onNotify();
    }
}
