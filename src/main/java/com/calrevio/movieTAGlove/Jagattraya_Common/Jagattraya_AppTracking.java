/*
 * Sets up the app process at startup. It installs MultiDex, listens for finished downloads,
 * replaces the serif typeface with a bundled font, starts analytics tracking on first launch only,
 * and starts OneSignal with a handler for opened notifications. The first-launch check keeps its
 * state in SharedPreferences, so tracking starts once per install data.
 */
package com.calrevio.movieTAGlove.Jagattraya_Common;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.calrevio.movieTAGlove.Jagattraya_Listener.Jagattraya_DownloadListenerService;

import app.analytics.sdk.client.AppTracker;
import app.analytics.sdk.client.error.TrackerException;
import app.movies.core.tracking.TrackingCallback;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class Jagattraya_AppTracking extends MultiDexApplication {
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load before any other
        // startup code.
        MultiDex.install(this);
    }

    public void onCreate() {
        super.onCreate();
        // Registered on the application, so the receiver gets DownloadManager's completion
        // broadcasts for as long as the process lives.
        registerReceiver(new Jagattraya_DownloadListenerService(), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));

        // Replaces the default serif typeface with the bundled font
        try {
            Typeface robotoLight = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/robotolight.ttf");
            // SERIF is static, so the field is set with a null target. Any failure, such as a
            // missing asset, leaves the platform default in place.
            final Field staticField = Typeface.class
                    .getDeclaredField("SERIF");
            staticField.setAccessible(true);
            staticField.set(null, robotoLight);
        } catch (Exception e) {
        }
        SharedPreferences prefs = getSharedPreferences("defaultPreferences", MODE_PRIVATE);
        // The key defaults to true when absent. The first launch reads true and writes false, so
        // only that launch calls initTracking.
        boolean firstRun = prefs.getBoolean("isFirstRun", true);
        if (firstRun) {
            prefs.edit().putBoolean("isFirstRun", false).apply();
        }
        if (firstRun) {
            initTracking();
        }
        // The builder is configured before init, so the opened handler and the unsubscribe rule
        // are in place when OneSignal starts.
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.setNotificationOpenedHandler(new AppTrackingListener());
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
    }

    /**
     * Reads the action type and the optional "customkey" value from the notification's additional
     * data. The value is null when there is no additional data or the key is absent.
     */
    public class AppTrackingListener implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult event) {

            OSNotificationAction.ActionType type = event.action.type;
            JSONObject object = event.notification.payload.additionalData;
            String output = null;
            if (object != null) {
                output = object.optString("customkey", null);
            }

            if (type == OSNotificationAction.ActionType.ActionTaken) {
            }
        }
    }

    /**
     * A TrackerException is swallowed, so startup goes on without tracking.
     */
    public final void initTracking() {
        try {
            AppTracker.getInstance(this).setListener(new TrackingCallback(this));
        } catch (TrackerException e) {
        }

    }

}
