/*
 * Dialog button handler that first lets InterstitialManager count a step and possibly show an
 * interstitial, using the application context, and then cancels the dialog.
 */
package app.ads;

import android.content.DialogInterface;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public final Bhutidayai_FirstActivity activity;

    public DialogCancelListener(Bhutidayai_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        InterstitialManager.showInterstitialIfDue(activity.getApplicationContext());
        dialog.cancel();
    }
}
