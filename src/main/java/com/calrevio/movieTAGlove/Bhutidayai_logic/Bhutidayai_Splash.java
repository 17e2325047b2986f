package com.calrevio.movieTAGlove.Bhutidayai_logic;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;

import app.ads.AppConfig;
import app.ads.SplashConfigCallback;
import app.ads.SplashIdleRunnable;
import app.ads.SplashIdleAfterRequestRunnable;

import com.calrevio.movieTAGlove.R;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Main;

import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Launcher screen. It takes the device's country, asks the backend for the start config after a
 * short wait, and SplashConfigCallback then opens the first screen.
 */
public class Bhutidayai_Splash extends AppCompatActivity {

    public static final int SPLASH_DELAY = 1500;
    public static final int STORAGE_REQUEST = 1;

    public String responseJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhutidayai_splash);
        // The country the network is in, else the SIM's, else the language setting's, upper-case
        // like AppConfig.allowedCountries.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephonyManager.getNetworkCountryIso();
        if (country == null || country.isEmpty())
            country = telephonyManager.getSimCountryIso();
        if (country == null || country.isEmpty())
            country = Locale.getDefault().getCountry();
        AppConfig.countryCode = country.toUpperCase(Locale.US);
        new Handler().postDelayed(new ConfigLoader(), SPLASH_DELAY);
    }

    /**
     * True when storage may be written. Otherwise asks for it on the UI thread and returns false;
     * onRequestPermissionsResult then opens the first screen.
     */
    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT < 23
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
            return true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_REQUEST);
            }
        });
        return false;
    }

    /**
     * Whatever the answer, the same routing as SplashConfigCallback follows (the movie section
     * asks again where it needs storage).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != STORAGE_REQUEST)
            return;
        if (AppConfig.remoteEnabled.equals("true")) {
            if (AppConfig.allowedCountries.contains(AppConfig.countryCode))
                startActivity(new Intent(this, Vidhatre_Main.class));
            else
                startActivity(new Intent(this, Bhutidayai_FirstActivity.class));
        } else {
            startActivity(new Intent(this, Vidhatre_Main.class));
        }
        finish();
    }

    /**
     * Runs once the splash has shown: requests the config from the backend.
     */
    public class ConfigLoader implements Runnable {
        @Override
        public void run() {
            runOnUiThread(new SplashIdleRunnable(this));
            Request request = new Request.Builder().url(AppConfig.configUrl).build();
            new OkHttpClient().newCall(request).enqueue(new SplashConfigCallback(Bhutidayai_Splash.this));
            runOnUiThread(new SplashIdleAfterRequestRunnable(this));
        }
    }
}
