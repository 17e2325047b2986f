/*
 * Dialog button handler that closes the stored first activity by calling finish(). Both the dialog
 * and the button index are ignored.
 */
package app.ads;

import android.content.DialogInterface;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;

public class FinishActivityListener implements DialogInterface.OnClickListener {
    public final Bhutidayai_FirstActivity activity;

    public FinishActivityListener(Bhutidayai_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
