/*
 * Turns a JSON device-code reply into a login flow. It reads the codes and timings and asks the
 * settings activity to poll for a token at the given interval. It then builds the login dialog,
 * stores it in the activity's mDialog, fills in the URL and user code, and starts a countdown.
 * LoginCodeTimer and TokenResponseListener later dismiss that same dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;
import com.calrevio.movieTAGlove.R;

import app.ui.MovieUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Handles the device-code response: starts polling and shows the Trakt login dialog.
public class DeviceCodeListener implements com.android.volley.Response.Listener {
    public final Jagattraya_SettingActivity activity;

    public DeviceCodeListener(Jagattraya_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object responseObject) {
        // The cast holds because Volley's StringRequest delivers the response body as a String.
        String response = (String)responseObject;

        try {
            JSONObject json = new JSONObject(response);
            // Each getString and getInt call throws JSONException if its key is missing. All five
            // fields are read before polling starts, so a partial reply neither polls nor shows a
            // dialog.
            String deviceCode = json.getString("device_code");
            String userCode = json.getString("user_code");
            String verificationUrl = json.getString("verification_url");
            int expiresIn = json.getInt("expires_in");
            int interval = json.getInt("interval");
            // Polling starts before the dialog is built. The activity's token request can
            // therefore finish while the user is still reading the code.
            this.activity.pollDeviceToken(deviceCode, interval);
            this.activity.mDialog = new Dialog(this.activity);
            Rect visibleFrame = new Rect();
            this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            // The view is inflated with no parent. Its size comes from the minimum width set
            // below, not from layout parameters.
            View dialogView = ((LayoutInflater)this.activity.getSystemService("layout_inflater")).inflate(R.layout.jagattraya_dialog_login_trakt, null);
            if(Jagattraya_HomeActivity.isTv) {
                dialogView.setMinimumWidth((int) MovieUtils.dpToPx(activity, 320.0F));
            } else {
                // On phones, the dialog takes 90% of the visible window width. For example, a
                // 1080-pixel frame gives a minimum width of 972 pixels. On TV, a fixed 320 dp is
                // used.
                dialogView.setMinimumWidth((int)((float)visibleFrame.width() * 0.9F));
            }

            // Android requires the window feature before setContentView.
            this.activity.mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.activity.mDialog.setContentView(dialogView);
            TextView urlView = this.activity.mDialog.findViewById(R.id.txtUrl);
            urlView.setText(verificationUrl);
            urlView.setOnClickListener(new OpenUrlClickListener(this, verificationUrl));
            ((TextView)this.activity.mDialog.findViewById(R.id.txtCode)).setText(userCode);
            TextView expiresView = this.activity.mDialog.findViewById(R.id.txtExpires);
            // Concatenating with an empty string makes setText receive the seconds as text rather
            // than an int, which would be treated as a resource id.
            expiresView.setText("" + expiresIn);
            Button cancelButton = this.activity.mDialog.findViewById(R.id.btnCancel);
            // The dialog can't be closed by tapping outside it, only through the cancel button or
            // the expiry timer.
            this.activity.mDialog.setCanceledOnTouchOutside(false);
            cancelButton.setOnClickListener(new SettingsDialogDismissListener(this));
            // After showing the dialog, a timer counts expiresIn seconds in one-second ticks. For
            // example, 600 seconds becomes a 600000 ms countdown.
            this.activity.mDialog.show();
            (new LoginCodeTimer(this, (long)(expiresIn * 1000), 1000L, expiresView)).start();
        } catch (JSONException e) {
            // A malformed reply is only logged, and no dialog appears.
            e.printStackTrace();
        }

    }
}
