package com.calrevio.movieTAGlove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_Splash;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandIns;

/**
 * The start command (README "Start"): starts the app as Android would and prints where it lands.
 * -Dcountry=XX is the country the device's network reports (none: the language setting's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        StandIns.start();
        // Registers Picasso's provider under the app's authority so Picasso can get a context
        // inside the test.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calrevio.movieTAGlove.com.squareup.picasso");
        // With no property set this passes an empty string; any value is lowercased.
        StartTest.country(System.getProperty("country", "").toLowerCase());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());

        Bhutidayai_Splash splash = StartTest.launch();
        Intent next = StartTest.waitForStart(splash);
        // The splash asked for permissions instead of routing to a screen.
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // The user allows storage in the system's dialog.
            String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // The results array holds a single GRANTED entry, whatever the number of permissions
            // asked for.
            splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("the splash did not route");

        // The target class comes from the intent's component. The intent itself is passed so its
        // extras reach the activity.
        Activity landed = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View decor = landed.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Ads fail over and layout animations start in the frames drawn here.
        for (int i = 0; i < 20; i++) {
            // Measured and laid out again each frame because the content can change between
            // frames.
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
            decor.draw(new Canvas(bitmap));
            // Twenty rounds give about 2 seconds of main-looper time. The short real sleep gives
            // background threads time to deliver results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // No window draws here, so a view's drawing clock stands still: show animations as ended.
        endAnimations(decor);
        System.out.println("Country: " + app.ads.AppConfig.countryCode);
        System.out.println("Landed on: " + landed.getClass().getName());
        print(decor);
        // Clears the bitmap to transparent before the final draw so no earlier frame shows
        // through.
        bitmap.eraseColor(0);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        // The latest dialog may come from any point in the run, so it is captured only if it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogView = dialog.getWindow().getDecorView();
            // The width is fixed at 600 and the height is left unspecified, so the bitmap below
            // takes the dialog's natural height.
            dialogView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            dialogView.layout(0, 0, 600, dialogView.getMeasuredHeight());
            System.out.println("Dialog on top:");
            print(dialogView);
            Bitmap dialogBitmap = Bitmap.createBitmap(600, dialogView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            dialogView.draw(new Canvas(dialogBitmap));
            try (FileOutputStream out = new FileOutputStream("target/start-dialog.png")) {
                dialogBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start-dialog.png");
        }
    }

    /**
     * Clears animations depth first from this view through every descendant.
     */
    static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) endAnimations(((ViewGroup) view).getChildAt(i));
    }

    /**
     * An invisible or gone view is skipped with its whole subtree. Non-empty text is printed
     * indented by two spaces, in child order.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
