/*
 * Click listener that raises the player's shared delayText by 0.5 by parsing it as a double, e.g.
 * "1.5" becomes "2.0". Text that is not a number throws NumberFormatException.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class SubtitleDelayIncreaseListener implements View.OnClickListener {
   public SubtitleDelayIncreaseListener(Jagattraya_VideoPlayerActivity activity) {
   }

   public void onClick(View view) {
      TextView delayText = Jagattraya_VideoPlayerActivity.delayText;
      delayText.setText(Double.valueOf(Double.valueOf(Double.parseDouble(delayText.getText().toString())) + 0.5D).toString());
   }
}
