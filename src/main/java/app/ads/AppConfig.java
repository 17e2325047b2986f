package app.ads;

import java.util.Arrays;
import java.util.List;

/**
 * The app's settings: ad unit ids (placeholders), the start routing, and the backend it talks to.
 * Where a value stands under several names, every name holds the same value. The backend fields
 * are not final, so the start and the tests can point them at the stand-in server's port.
 */
public class AppConfig {

    // Start routing (SplashConfigCallback): countries are upper-case ISO codes; the splash sets
    // countryCode.
    public static String remoteEnabled = "true";
    public static List<String> allowedCountries = Arrays.asList("IN");
    public static String countryCode;
    public static String appLinkUrl = "https://play.google.com/store/apps/details?id=com.calrevio.movieTAGlove";

    // Interstitials: every interstitialInterval-th screen, counted from interstitialStart.
    public static String useAdmobInterstitial = "true";
    public static int interstitialStart = 0;
    public static int interstitialInterval = 3;

    // AdMob units.
    public static String adUnitId = "ca-app-pub-0000000000000000/1000000001";
    public static String bannerAdUnitId = adUnitId;
    public static String BANNER_AD_UNIT_ID = adUnitId;
    public static String admobInterstitialId = "ca-app-pub-0000000000000000/1000000002";
    public static String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/1000000003";

    // Audience Network placements.
    public static String fbBannerId = "000000000000000_100000000000001";
    public static String facebookBannerId = fbBannerId;
    public static String facebookPlacementId = fbBannerId;
    public static String BANNER_PLACEMENT_ID = fbBannerId;
    public static String fbInterstitialId = "000000000000000_100000000000002";
    public static String fbNativeId = "000000000000000_100000000000003";

    // YouTube player key.
    public static String API_KEY = "YOUTUBE_API_KEY";

    // Episode plays since the last rewarded ad.
    public static int adCounter = 0;

    // Trakt device apps use the out-of-band redirect.
    public static String redirectUri = "urn:ietf:wg:oauth:2.0:oob";

    // System WebView version offered for download.
    public static String apkVersion = "70.0.3538.110";

    // Backend: the splash config address, and the API base (http://127.0.0.1:18080/) kept
    // AES-encrypted with SIGNATURE as key and SECRET_KEY as IV, read through AppUtils.decryptAes.
    public static String configUrl = "http://127.0.0.1:18080/v1/config";
    public static String API_ENDPOINT = "2L1jRBVat/+TT01TzW3tQOVIfUhRVZkHd2bqNRw6/zk=";
    public static String keyFirstPart = API_ENDPOINT;

    // Path segment after the base, also part of the User-Agent and of the "script" prefs key.
    public static String apiVersion = "v1";
    public static String apiRoot = apiVersion;
    public static String appName = apiVersion;
    public static String API_PATH = apiVersion;
    public static String keySecondPart = apiVersion;

    public static String userAgentPrefix = "movieTAGlove/";
    public static String APP_NAME = userAgentPrefix;

    // Default page script stored on the first start.
    public static String scriptKey = "";

    // AES key (16 bytes).
    public static String SIGNATURE = "Tg7rQ2mV9xLp4sKd";
    public static String defaultSignature = SIGNATURE;
    public static String FALLBACK_CONFIG = SIGNATURE;

    // Token key, also the AES IV (16 bytes).
    public static String SECRET_KEY = "b8Fw3NzH6cYe1uJq";
    public static String keyThirdPart = SECRET_KEY;
    public static String signingKey = SECRET_KEY;
    public static String signKey = SECRET_KEY;
    public static String tokenSecret = SECRET_KEY;
}
