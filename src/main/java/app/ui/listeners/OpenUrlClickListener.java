package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the Trakt verification page of the login dialog in the browser.
 */
public class OpenUrlClickListener implements View.OnClickListener {
    public final DeviceCodeListener owner;
    public final String url;

    public OpenUrlClickListener(DeviceCodeListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
