/*
 * onCreate wires the screen in a single pass. It loads the preferences first, then two AdMob
 * banners through loadBanner, each with its own fallback listener, then the three buttons. It ends
 * by showing the share dialog unless the rateitadhar flag is set. The two static ad fields belong
 * to the class, so every instance shares them.
 */
package com.calrevio.movieTAGlove.Bhutidayai_logic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import app.ads.AppConfig;
import app.ads.AppLinkClickListener;
import app.ads.DialogCancelListener;
import app.ads.FinishActivityListener;
import app.ads.FirstActivityAdListener;
import app.ads.ShareAppClickListener;
import app.ads.StarAppFallbackListener;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_ratting.Bhutidayai_RotationRatingBar;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Landing screen of the movie section: two ad slots, Start (opens Home and stays below it), Share
 * and the app link. The share dialog shows on every start until share has been tapped once; Back
 * asks before leaving.
 */
public class Bhutidayai_FirstActivity extends AppCompatActivity {

    public static RelativeLayout adContainer;
    public static com.facebook.ads.AdView adView;
    /**
     * Holds the app-private "preferences" file that the rateitadhar flag is read from.
     */
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhutidayai_first);
        // Must be set before the flag check at the end of onCreate, which reads this field.
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);

        // Both slots use the same AppConfig ad unit id and differ only in the listener that
        // handles a failed load.
        loadBanner(R.id.admobViewContainer, new FirstActivityAdListener(this));
        loadBanner(R.id.starApp, new StarAppFallbackListener(this));

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Home opens on top without finish(), so Back from Home returns here.
                startActivity(new Intent(Bhutidayai_FirstActivity.this, Jagattraya_HomeActivity.class));
            }
        });
        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });
        findViewById(R.id.btn_link).setOnClickListener(new AppLinkClickListener(this));

        // The flag defaults to false, so the dialog shows on every start until something writes
        // true.
        if (!preferences.getBoolean("rateitadhar", false))
            showShareDialog();
    }

    /**
     * An AdMob banner in the container; on no fill the listener puts the next ad in its place.
     */
    public void loadBanner(int containerId, AdListener listener) {
        // The ad view is built with the application context rather than the activity.
        AdView admobView = new AdView(getApplicationContext());
        admobView.setAdUnitId(AppConfig.adUnitId);
        // SMART_BANNER makes the ad match the screen's width.
        admobView.setAdSize(AdSize.SMART_BANNER);
        ((RelativeLayout) findViewById(containerId)).addView(admobView);
        // The listener is set before loadAd, so even an early failure reaches it.
        admobView.setAdListener(listener);
        admobView.loadAd(new AdRequest.Builder().build());
    }

    public void showShareDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bhutidayai_dialog_share);
        dialog.findViewById(R.id.btn_share_dialog).setOnClickListener(new ShareAppClickListener(this, dialog));
        // The dialog's own findViewById works because setContentView ran first; the rating bar
        // animates to five once the dialog is shown.
        dialog.show();
        ((Bhutidayai_RotationRatingBar) dialog.findViewById(R.id.rating_bar)).animateRating(5f);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back alone never closes the screen; only the Yes
        // button's listener leaves.
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_question)
                .setPositiveButton(R.string.exit_yes, new FinishActivityListener(this))
                .setNegativeButton(R.string.exit_no, new DialogCancelListener(this))
                .show();
    }
}
