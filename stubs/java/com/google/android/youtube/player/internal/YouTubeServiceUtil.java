// Stand-in for the YouTube Android Player API's internal service utility (an internal class of
// com.google.android.youtube.player, whose own name is not public; not served): the YouTube app's package and the
// intents that get or enable it.
package com.google.android.youtube.player.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public final class YouTubeServiceUtil {
    private YouTubeServiceUtil() {
    }

    /** The YouTube app's package on this device. */
    public static String getYouTubePackageName(Context context) {
        if (context.getPackageManager().hasSystemFeature("com.google.android.tv")) {
            return "com.google.android.youtube.googletv";
        }
        return "com.google.android.youtube";
    }

    /** The store page of the package. */
    public static Intent getMarketIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    /** The settings page of the package. */
    public static Intent getAppSettingsIntent(String packageName) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
