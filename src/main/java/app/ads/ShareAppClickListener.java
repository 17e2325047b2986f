/*
 * Click handler for a dialog's share button. It dismisses the dialog and opens a chooser for a
 * plain-text share aimed at package com.whatsapp. The share carries the app name as subject, plus
 * the sharing text and a store details link built from this app's package name. Last, it records a
 * preference flag.
 */
package app.ads;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;
import com.calrevio.movieTAGlove.R;

public class ShareAppClickListener implements View.OnClickListener {

    public final Bhutidayai_FirstActivity mActivity;
    public final Dialog mDialog;

    public ShareAppClickListener(Bhutidayai_FirstActivity activity, Dialog dialog) {
        mActivity = activity;
        mDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        mDialog.dismiss();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mActivity.getString( R.string.app_name));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, mActivity.getString( R.string.sharing) + "\n" + " https://play.google.com/store/apps/details?id=" + mActivity.getApplicationContext().getPackageName());
        shareIntent.setPackage("com.whatsapp");

        mActivity.startActivity(Intent.createChooser(shareIntent, "Share link!"));

        // The flag is committed synchronously right after the chooser starts, whether or not any
        // share completes.
        SharedPreferences.Editor editor = mActivity.preferences.edit();
        editor.putBoolean("rateitadhar", true);
        editor.commit();
    }
}
