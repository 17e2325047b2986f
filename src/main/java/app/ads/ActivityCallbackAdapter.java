/*
 * Adapts a first-activity instance to CallbackNotifier.Listener. It only stores the activity, and
 * onNotify does nothing when called.
 */
package app.ads;

import app.ads.callback.CallbackNotifier;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;

public class ActivityCallbackAdapter implements CallbackNotifier.Listener {

    public final Bhutidayai_FirstActivity activity;

    public ActivityCallbackAdapter(Bhutidayai_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotify() {

    }
}
