/*
 * Groups static helpers that share no fields, so other classes can call each one on its own and in
 * any order. They read a stored delay against the UTC clock, check connectivity, build a lowercase
 * hex MD5 of a salted number, find a WebView user agent and decrypt Base64 AES-CBC text. Several
 * of them catch failures and report them through the return value, as null or an empty string,
 * instead of throwing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ads.AppConfig;

import java.lang.reflect.Constructor;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {

    /**
     * Subtracts the delayTime saved in the sharedDelay preferences from the current time in
     * milliseconds. With nothing saved the default is 0, so the result is the full epoch time.
     */
    public static long getDelayedElapsedMillis(Activity activity) {
        long nowTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
        SharedPreferences prefs = activity.getSharedPreferences("sharedDelay", Context.MODE_PRIVATE);
        long delayTime = prefs.getLong("delayTime", 0);
        return nowTime - delayTime;
    }

    // Hashes the first signing certificate, but returns the configured signature constant.
    public static String getAppSignature(Context context) {
        Context application = context.getApplicationContext();
        try {
            PackageInfo packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signature = packageInfo.signatures[0];
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA");
            md.update(signature.toByteArray());
            md.digest();
            String result = AppConfig.SIGNATURE;
            byte[] decodeResult = result.getBytes();
            Arrays.toString(decodeResult);
            decodeResult.toString();
            return result;
        } catch (java.security.NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
        // Reached only when the SHA digest or this app's own package cannot be found.
        return null;
    }

    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network yields false instead of an exception.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Only the salt prefix and the decimal elapsedMillis are hashed. key is read just for its
     * first ten characters, so a key shorter than ten characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String computeMd5Signature(String key, long elapsedMillis) {
        String identifier = key.substring(0, 10);
        String saltedTime = "YOUR_SIGNATURE_SALT" + elapsedMillis;
        String md5 = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(saltedTime.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Each byte is masked to 0..255 and left-padded to two hex digits, so byte -1
                // becomes ff and byte 10 becomes 0a. The result is a 32-character lowercase
                // string.
                String hex = Integer.toHexString(0xFF & aMessageDigest);
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                hexString.append(hex);
            }
            md5 = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Stays empty if MD5 is unavailable.
        return md5;
    }

    public static String getUserAgent(final Context context) {
        Constructor<WebSettings> constructor = null;
        try {
            // On API 17 and later the public default user agent is returned. Older versions reach
            // the hidden WebSettings(Context, WebView) constructor by reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                return WebSettings.getDefaultUserAgent(context);
            }
            constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
            constructor.setAccessible(true);
            String userAgent = constructor.newInstance(context, null).getUserAgentString();
            constructor.setAccessible(false);
            return userAgent;
        } catch (final Exception ignored) {
            return "";
        } catch (final Throwable throwable) {
            constructor.setAccessible(false);
            return null;
        }
    }

    /**
     * The key and IV are the UTF-8 bytes of the given strings, so their lengths must be valid for
     * AES: 16, 24 or 32 bytes for the key and 16 for the IV. Otherwise init throws and null is
     * returned; bad Base64 or bad padding also end in null.
     */
    public static String decryptAes(String keyMaterial, String ivMaterial, String base64) {
        try {
            IvParameterSpec ivParameterSpec;
            ivParameterSpec = new IvParameterSpec(ivMaterial.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyMaterial.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] encrypted = Base64.decode(base64, Base64.DEFAULT);
            // The plaintext bytes are turned into text with the platform default charset.
            return new String(cipher.doFinal(encrypted));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
