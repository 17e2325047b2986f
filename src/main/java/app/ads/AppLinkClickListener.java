package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;

/**
 * Opens the configured app link in a viewer when clicked.
 */
public class AppLinkClickListener implements View.OnClickListener {

    public final Bhutidayai_FirstActivity mActivity;

    public AppLinkClickListener(Bhutidayai_FirstActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Where no installed app handles this view intent, the click does nothing.
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.appLinkUrl));
        try {
            mActivity.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
