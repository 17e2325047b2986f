/*
 * Routes the splash screen to its next activity once its config request ends. A failure and a null
 * body follow the same rule. When the remote flag is exactly "true", a country code found in
 * allowedCountries opens Vidhatre_Main and any other code opens Bhutidayai_FirstActivity.
 * Otherwise Vidhatre_Main opens. An api_code of "200" applies that rule only when
 * checkStoragePermission() returns true, and otherwise leaves the splash open. Other codes go
 * straight to Vidhatre_Main.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_FirstActivity;
import com.calrevio.movieTAGlove.Bhutidayai_logic.Bhutidayai_Splash;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Main;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashConfigCallback implements Callback {

    public final Bhutidayai_Splash splash;

    public SplashConfigCallback(Bhutidayai_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // String.valueOf turns a null exception message into the text "null" before logging.
        Log.w("failure Response", String.valueOf(e.getMessage()));

        if (AppConfig.remoteEnabled.equals("true")) {
            if (AppConfig.allowedCountries.contains(AppConfig.countryCode))
                splash.startActivity(new Intent(splash, Vidhatre_Main.class));
            else
                splash.startActivity(new Intent(splash, Bhutidayai_FirstActivity.class));
        } else {
            splash.startActivity(new Intent(splash, Vidhatre_Main.class));
        }
        // finish() comes after the start call, so the splash closes once the next screen has been
        // launched.
        splash.finish();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole response body, and the text is kept on the splash activity in
        // responseJson.
        splash.responseJson = response.body().string();

        if (splash.responseJson == null) {
            if (AppConfig.remoteEnabled.equals("true")) {
                if (AppConfig.allowedCountries.contains(AppConfig.countryCode))
                    splash.startActivity(new Intent(splash, Vidhatre_Main.class));
                else
                    splash.startActivity(new Intent(splash, Bhutidayai_FirstActivity.class));
            } else {
                splash.startActivity(new Intent(splash, Vidhatre_Main.class));
            }
            splash.finish();
            return;
        }

        try {
            JSONObject json = new JSONObject(splash.responseJson);
            // A missing api_code throws JSONException, which is caught below and routes as a
            // failed request.
            if (json.getString("api_code").equals("200")) {
                if (splash.checkStoragePermission()) {
                    if (AppConfig.remoteEnabled.equals("true")) {
                        if (AppConfig.allowedCountries.contains(AppConfig.countryCode))
                            splash.startActivity(new Intent(splash, Vidhatre_Main.class));
                        else
                            splash.startActivity(new Intent(splash, Bhutidayai_FirstActivity.class));
                    } else {
                        splash.startActivity(new Intent(splash, Vidhatre_Main.class));
                    }
                    splash.finish();
                }
            } else {
                // A code other than "200" opens Vidhatre_Main.
                splash.startActivity(new Intent(splash, Vidhatre_Main.class));
                splash.finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The JSON error is wrapped in an IOException so that onFailure applies its country
            // rule and finishes the splash.
            onFailure(call, new IOException(e));
        }
    }
}
