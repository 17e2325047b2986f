// Stand-in for the YouTube Android Player API's service utility (com.google.android.youtube.player, not served),
// named as the app's code names it: the YouTube app's package and the intents that get or enable it.
package e.g.b.b.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class r {
    private r() {
    }

    /** The YouTube app's package on this device. */
    public static String a(Context context) {
        if (context.getPackageManager().hasSystemFeature("com.google.android.tv")) {
            return "com.google.android.youtube.googletv";
        }
        return "com.google.android.youtube";
    }

    /** The store page of the package. */
    public static Intent b(String packageName) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .setPackage("com.android.vending")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
    }

    /** The settings page of the package. */
    public static Intent a(String packageName) {
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
    }
}
