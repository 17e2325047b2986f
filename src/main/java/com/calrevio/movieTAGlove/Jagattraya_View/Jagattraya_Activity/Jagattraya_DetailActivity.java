/*
 * Shows the detail screen for one title and gathers playable stream links for it. Creation reads
 * the title's extras, checks the network, the bookmark state and the system WebView version, then
 * starts a detail task. StreamLoader fetches a stream response whose JSON fills sourceWebList and
 * webScripts and then hands off to parseStreamSources. Each source URL goes through
 * resolveStreamUrl, either as a YouTube extraction on a worker thread or as a hidden WebView whose
 * page scripts report back through ScriptBridge, and links that are found land in addStreamRow.
 * The static pendingRequests counter is raised before a source is resolved and lowered as results
 * come back, and checkLoadComplete decides between success and a not-available toast; banner,
 * interstitial and rewarded-video ads are wired in alongside.
 */
package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.calrevio.movieTAGlove.R;

import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.list.adapter.EpisodeAdapter;
import app.list.adapter.SimilarMovieAdapter;
import app.list.adapter.StreamAdapter;
import app.movie.storage.BookmarkHost;
import app.movie.storage.BookmarkStore;
import app.movie.storage.HistoryEntry;
import app.movie.core.data.storage.MovieContract;
import app.movie.task.SearchTask;
import app.movie.task.SerialDetailTask;
import app.movie.core.model.StreamItem;
import app.ui.AppUtils;
import app.ui.MovieUtils;
import app.ui.listeners.BookmarkClickListener;
import app.ui.listeners.DetailAdListener;
import app.ui.listeners.DetailAdRunnable;
import app.ui.listeners.DetailCloseClickListener;
import app.ui.listeners.DetailProgressListener;
import app.ui.listeners.DetailRefreshListener;
import app.ui.listeners.DetailScrollClickListener;
import app.movie.core.ui.listener.DetailShareClickListener;
import app.ui.listeners.DetailWebViewClient;
import app.ui.listeners.DownloadRedirectWebViewClient;
import app.ui.listeners.DownloadCompleteReceiver;
import app.ui.listeners.DownloadPageWebViewClient;
import app.ui.listeners.DownloadWebViewCallback;
import app.ui.listeners.DetailsCallback;
import app.ui.listeners.JsAlertBlockingChromeClient;
import app.ui.listeners.SimilarMoviesCallback;
import app.ui.listeners.StreamResolveTask;
import app.ui.listeners.StreamCheckListener;
import app.ui.listeners.WebViewMarketCallback;
import app.movie.core.view.ProgressCallbacks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.afollestad.materialdialogs.MaterialDialog;
import com.commit451.youtubeextractor.DeferredExtraction;
import com.commit451.youtubeextractor.YouTubeExtraction;
import com.commit451.youtubeextractor.YouTubeExtractor;
import com.github.ybq.android.spinkit.style.FadingCircle;

/**
 * The activity is also its own rewarded-video listener, so the ad callbacks below run on this
 * instance and share its fields, such as progressDialog and rewarded.
 */
public class Jagattraya_DetailActivity extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Static, so the dialog outlives this instance and can be reached from listener classes that
     * only hold the activity type; onCreate overwrites it on every creation.
     */
    public static ProgressDialog downloadDialog;
    /**
     * Static and assigned twice in onCreate; the second assignment (the "Video Ad Loading...."
     * spinner) is the one that the rewarded-ad callbacks dismiss.
     */
    public static ProgressDialog progressDialog;

    /**
     * Count of stream sources still being resolved. parseStreamSources and parseResponse raise it
     * before starting work, and the resolve paths lower it; checkLoadComplete treats a value below
     * 1 as "nothing left outstanding". Being static, it is shared by every instance and is reset
     * to 0 in onCreate.
     */
    public static AtomicInteger pendingRequests = new AtomicInteger();
    /**
     * Intent started by launchPendingIntent when a rewarded ad fails to load; nothing is started
     * while it is null.
     */
    public static Intent pendingIntent;
    public static com.facebook.ads.AdView facebookAdView;
    public static RelativeLayout adLayout;
    public static RelativeLayout overlayLayout;
    /**
     * Delay in milliseconds between a rewarded ad closing and DetailAdRunnable running (2500 ms,
     * set in the static block).
     */
    public static int rewardDelayMillis;

    static {
        rewardDelayMillis = 2500;
    }

    public RewardedVideoAd rewardedVideoAd;
    public Activity hostActivity;
    /**
     * Rows mirror streamItems in the column order streamKey, url, serverId, detailId, quality,
     * linkType; addStreamRow adds nothing while this is null.
     */
    public MatrixCursor streamCursor;
    public BookmarkHost bookmarkHost;
    public BookmarkStore bookmarkStore;
    public ProgressBar progressBar;
    public View detailLayout;
    public int screenWidth;
    public ViewGroup rootLayout;
    public boolean bookmarked;

    public RelativeLayout noConnectLayout;
    public AdView adView;
    public String alias = "";
    public String posterUrl = "";
    public String currentSource;
    public String streamId = "";
    public String streamKey = "";
    /**
     * Default episode script; parseStreamSources replaces it with any source's "to" value longer
     * than 4 characters.
     */
    public String episodeScript = "var epPos=1;var epNum=1;";
    public boolean lockFocus = false;
    public SwipeRefreshLayout swipeRefresh;
    public int traktId;
    public Handler handler = new Handler();
    /**
     * Holds the literal text "null", not a null reference.
     */
    public String driveId = "null";
    public String lastUrl = "";
    public int retryCount = 0;
    public boolean jsCalled = false;
    public WebView webView;
    public View slideView;
    public boolean isPaused = false;
    public EpisodeAdapter episodeAdapter;
    public RecyclerView episodeList;
    public ImageButton btnClose;
    public ImageButton btnCloseStreams;
    public boolean isFirstLoad = true;
    public int isShow = 0;
    /**
     * JSON array of source entries, each with a "url" and an optional "to" script, filled by
     * StreamLoader.parseResponse and walked by parseStreamSources.
     */
    public JSONArray sourceWebList;
    public String jsScript = "";
    public JSONArray allowList = new JSONArray();
    /**
     * Per-domain entries with "domain", "js", "useragent" and "allows" keys; resolveStreamUrl uses
     * them to pick the script, user agent and allow list for a source page.
     */
    public JSONArray webScripts;
    public boolean isTv;
    public boolean playStoreAvailable = false;
    /**
     * URLs already passed to resolveStreamUrl; a repeat is not loaded again. releaseWebViews
     * empties it so a later load can request the same URLs.
     */
    public HashSet<String> requestedUrls = new HashSet<>();
    public boolean duplicate = false;
    /**
     * Links already added, used by addStreamRow to reject a URL it has seen before;
     * parseStreamSources starts a fresh list on each call.
     */
    public ArrayList<StreamItem> streamItems = new ArrayList<>();
    public int season;
    public HistoryEntry currentEntry;
    public ProgressCallbacks progressCallbacks;
    /**
     * Hidden WebViews created per source page; releaseWebViews destroys them and removes them from
     * rootLayout.
     */
    public ArrayList<WebView> webViews = new ArrayList<>();
    public SimilarMovieAdapter similarAdapter;
    public RecyclerView recyclerView;
    public StreamAdapter streamAdapter;
    public BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);
    public Runnable retryRunnable;
    public String synopsis = "In the season premiere, fresh start at university, and once again Uehara's popularity creates a challenge for him, for Nao, and their relationship. Old friends come by, and new ones appear.\nCotoMovies is great app entertainment for friend, your friends and your family. With over ton movies and tv shows are free to bring you excitement, comfortable to use.";
    public String referer = "";
    /**
     * 0 while loading; checkLoadComplete sets it to 1 once it has reported either success or the
     * not-available toast, so the toast is shown only while it is still 0.
     */
    public int loadState = 0;
    public boolean rewarded;
    public int webViewVersion = 0;
    public String title = "";
    public String streamUrl = "";
    public String streamJson = "";
    public String detailJson = "";
    public String userAgent = "";
    public String pageUrl = "";
    public ImageButton btnShare;
    public ImageButton btnBookmark;
    public boolean isMovie;
    public int episodeIndex;
    public String episode = "";
    public String imdbId = "";
    public String movieAlias = "";
    public String videoTitle = "";
    public String streamingCast = "";
    public boolean callbackTimedOut;


    public Jagattraya_DetailActivity() {
        rewarded = false;
    }

    /**
     * Runs a SearchTask with the arguments "1", title and alias; the results are handled by
     * SimilarMoviesCallback.
     */
    public void fetchSimilarMovies() {
        SearchTask searchTask = new SearchTask(hostActivity);
        searchTask.listener = new SimilarMoviesCallback(this);
        searchTask.execute(new String[]{Integer.toString(1), title, alias});
    }

    /**
     * Deletes the link and stream rows stored under this alias before refetching, so stale rows
     * don't mix with the new ones, then runs SerialDetailTask for currentEntry. DetailsCallback
     * receives requestId; onCreate passes 0.
     */
    public final void fetchSerialDetail(int requestId) {

        // delete old rows stored for this movie
        getContentResolver().delete(MovieContract.LinkEntry.CONTENT_URI, "movie_id = ? ",
                new String[]{alias});
        // Both deletes must run before the task starts, since the task's results are stored under
        // the same movie_id.
        getContentResolver().delete(MovieContract.StreamEntry.CONTENT_URI.buildUpon().build(),
                "movie_id = ? ",
                new String[]{alias});


        // currentEntry is null when the activity was started without extras; the task still runs
        // with that value.
        SerialDetailTask serialTask = new SerialDetailTask(this);
        serialTask.listener = new DetailsCallback(this, requestId);
        serialTask.execute(new HistoryEntry[]{currentEntry});
    }

    /**
     * Records whether the device is a Fire TV and whether the Play Store is present, then asks the
     * user to update the system WebView when its major version is below 50.
     */
    public void checkWebViewVersion() {
        final PackageManager pm = this.getPackageManager();
        final boolean isTv = MovieUtils.isFireTv(this);
        this.isTv = isTv;
        final boolean hasPlayStore = MovieUtils.hasPlayStore(this);
        playStoreAvailable = hasPlayStore;
        // TV devices skip the version check entirely, so webViewVersion stays 0 on them.
        if (isTv) {
            return;
        }

        try {
            // getPackageInfo throws when this package is not installed; the empty catch then skips
            // the prompt and webViewVersion keeps its old value.
            final PackageInfo webViewPackage = pm.getPackageInfo("com.google.android.webview", 0);
            final Matcher matcher = Pattern.compile("Chrome/*.").matcher(webView.getSettings().getUserAgentString());
            // Takes the major number from versionName, for example "49.0.2623.105" split on "."
            // gives "49", which is below 50 and triggers a dialog.
            webViewVersion = Integer.parseInt(webViewPackage.versionName.split("\\.")[0]);
            if (webViewVersion < 50) {
                // With the Play Store present, OK leads through WebViewMarketCallback; otherwise
                // OK goes to DownloadWebViewCallback, which uses the downloadDialog set up in
                // onCreate.
                if (hasPlayStore) {
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(hostActivity);
                    builder.onPositive(new WebViewMarketCallback(this));
                    builder.title("Please Update ");
                    builder.content("You have an incompatible version of the Android System WebView app. Please install the update from Google Play Store");
                    builder.positiveText("OK");
                    builder.show();
                } else {

                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(hostActivity);
                    builder.onPositive(new DownloadWebViewCallback(this));
                    builder.title("Please Update ");
                    builder.content("You have an incompatible version of the Android System WebView app. Press OK to update now");
                    builder.positiveText("OK");
                    builder.show();
                }
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Puts a smart banner into layout_ad, then lets InterstitialManager decide whether an
     * interstitial is due. onCreate calls this before the extras are read.
     */
    public void setupAds() {
        adLayout = findViewById(R.id.layout_ad);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AppConfig.BANNER_AD_UNIT_ID);
        adView.setAdSize(AdSize.SMART_BANNER);
        adLayout.addView(adView);

        // The request carries the test-device id given here; the banner's events go to
        // DetailAdListener.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        adView.setAdListener(new DetailAdListener(this));
        adView.loadAd(adRequest);
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }

    /**
     * The result arrives on this activity's RewardedVideoAdListener methods;
     * onRewardedVideoAdLoaded shows the ad as soon as it is ready.
     */
    public void loadRewardedVideoAd() {
        rewardedVideoAd.loadAd(AppConfig.REWARDED_AD_UNIT_ID, new AdRequest.Builder().build());
    }

    /**
     * Reuses the main webView rather than a hidden one, swapping its client to
     * DownloadRedirectWebViewClient so that client handles what the page loads.
     */
    public void loadInBrowser(String url, int position) {
        webView.setWebViewClient(new DownloadRedirectWebViewClient(this));
        webView.loadUrl(url);
    }

    /**
     * Opens the Google Drive export-download URL for the given id in the main webView, handled by
     * DownloadPageWebViewClient. Called from parseStreamSources when the detail data has a
     * non-empty "did".
     */
    public final void loadDriveDownload(final String did) {
        String url = "https://drive.google.com/uc?export=download&id=" + did;
        // Fixes a mobile WebView user agent on the main webView before loading; it stays on that
        // view for later loads.
        this.webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 5.1.1; Nexus 5 Build/LMY48B; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.65 Mobile Safari/537.36");
        webView.setWebViewClient(new DownloadPageWebViewClient(this, url));
        webView.loadUrl(url);
    }

    /**
     * Resolves one source URL into stream links. YouTube URLs are extracted directly; any other
     * URL is opened in a new hidden WebView whose page script reports results back through
     * ScriptBridge. The caller must already have raised pendingRequests for this URL, because the
     * paths here lower it.
     */
    public void resolveStreamUrl(final String url, String script, int pos) {

        // A URL seen before is not loaded again; its count is removed at once in the final else,
        // so pendingRequests still drops back.
        if (!requestedUrls.contains(url)) {
            requestedUrls.add(url);
            // Any URL containing "youtube" takes this branch, whatever its host.
            if (url.contains("youtube")) {

                // The extraction reaches the network, so it runs on a thread of its own; the streams
                // it found and the count of pending sources are handled on the UI thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            YouTubeExtractor extractor = new YouTubeExtractor(new YouTubeExtractor.Builder(), null);

                            final String videoId = url.substring(url.indexOf("watch?v=") + "watch?v=".length());
                            if (videoId != null) {
                                DeferredExtraction supplier = new DeferredExtraction<>(extractor, videoId);
                                io.reactivex.internal.functions.ObjectHelper.requireNonNull(supplier, "singleSupplier is null");
                                io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleDefer<>(supplier);
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026ust(extraction)\n        }");
                                // blockingGet waits for the extraction on this worker thread; a
                                // failure throws into the catch below, which still lowers the
                                // count.
                                final YouTubeExtraction extraction = (YouTubeExtraction) single.blockingGet();

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each stream whose resolution text contains 360, 480, 720
                                        // or 1080 is added with serverId "0" and link type 5;
                                        // streamUrl ends up holding the last match, which
                                        // checkLoadComplete tests for length.
                                        for (int i = 0; i < extraction.videoStreams.size(); ++i) {

                                            String resolution = extraction.videoStreams.get(i).resolution.toString();
                                            if (resolution.contains("360") || resolution.contains("480") || resolution.contains("720") || resolution.contains("1080")) {
                                                streamUrl = extraction.videoStreams.get(i).url;
                                                addStreamRow(extraction.videoStreams.get(i).url, "0", "", extraction.videoStreams.get(i).resolution.toString(), 5);
                                            }
                                        }

                                        // The count is lowered only after the rows are added, so
                                        // checkLoadComplete sees the new streamUrl.
                                        pendingRequests.decrementAndGet();

                                        if (pendingRequests.intValue() < 1) {
                                            checkLoadComplete();
                                        }
                                    }
                                });

                            } else {
                                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(videoId, "videoId");
                                throw null;
                            }
                        } catch (Exception ex) {
                            // Extraction failed: the source still counts as finished, so the count
                            // is lowered here too, on the UI thread like the success path.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    pendingRequests.decrementAndGet();
                                    if (pendingRequests.intValue() < 1) {
                                        checkLoadComplete();
                                    }
                                }
                            });
                        }
                    }
                }.start();

            } else {
                // Finds the script settings for this host. Every entry whose "domain" contains the
                // host, or contains "*", overwrites jsScript, userAgent and allowList, so the last
                // matching entry in the array wins.
                String domain = "";
                try {
                    domain = new URL(url).getHost();
                    for (int i = 0; i < webScripts.length(); ++i) {
                        final JSONObject scriptObj = webScripts.getJSONObject(i);
                        final String scriptDomain = scriptObj.getString("domain");
                        if (scriptDomain.contains(domain)) {
                            jsScript = scriptObj.getString("js");
                            userAgent = scriptObj.getString("useragent");
                            allowList = scriptObj.getJSONArray("allows");
                        } else if (scriptDomain.contains("*")) {
                            allowList = scriptObj.getJSONArray("allows");
                            jsScript = scriptObj.getString("js");
                            userAgent = scriptObj.getString("useragent");
                        }
                    }

                    // The page's own host is always appended to the chosen allow list. On a
                    // malformed URL or a missing key, the catch leaves the values from the
                    // previous call in place.
                    allowList.put(domain);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // While paused no WebView is created, and the count for this URL is not lowered
                // here.
                if (!isPaused) {

                    long timeM = System.currentTimeMillis();
                    new StringBuilder().append(url).append(" -- ").append(String.valueOf(timeM));
                    // Each source gets its own invisible WebView inside rootLayout, kept in
                    // webViews so releaseWebViews can destroy it later.
                    WebView sourceWebView = new WebView(this);
                    webViews.add(sourceWebView);
                    sourceWebView.getSettings().setUserAgentString(userAgent);
                    rootLayout.addView(sourceWebView);
                    sourceWebView.setVisibility(View.INVISIBLE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        CookieManager.getInstance().setAcceptThirdPartyCookies(sourceWebView, true);
                    } else {
                        CookieManager.getInstance().setAcceptCookie(true);
                    }

                    // JsAlertBlockingChromeClient takes the page's chrome events, and the cache
                    // and history are cleared so each source starts empty.
                    sourceWebView.setWebChromeClient(new JsAlertBlockingChromeClient(this));
                    sourceWebView.clearCache(true);
                    sourceWebView.clearHistory();

                    sourceWebView.getSettings().setJavaScriptEnabled(true);
                    sourceWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    sourceWebView.getSettings().setSupportMultipleWindows(false);
                    sourceWebView.getSettings().setDomStorageEnabled(true);
                    sourceWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                    // Page scripts reach this activity as window.jsinterface;
                    // ScriptBridge.getSomeString is the entry they call with their result.
                    sourceWebView.addJavascriptInterface(new ScriptBridge(), "jsinterface");
                    // File URLs and file access are off for these pages, while content access
                    // stays on.
                    sourceWebView.getSettings().setAllowFileAccessFromFileURLs(false);
                    sourceWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
                    sourceWebView.getSettings().setAllowFileAccess(false);
                    sourceWebView.getSettings().setAllowContentAccess(true);
                    sourceWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                    sourceWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                    // On Lollipop and later, mixed content is allowed in compatibility mode so
                    // https pages can still pull http resources.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        sourceWebView.getSettings().setMixedContentMode(
                                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    }

                    long elapsedMillis = System.currentTimeMillis() - timeM;
                    new StringBuilder().append(url).append(" -- ").append(String.valueOf(elapsedMillis));
                    // DetailWebViewClient drives the page once it loads; it is set after all the
                    // settings so the first load already uses them.
                    sourceWebView.setWebViewClient(new DetailWebViewClient(this));
                    timeM = System.currentTimeMillis();
                    new StringBuilder().append(url).append(" -- ").append(String.valueOf(timeM));
                    try {
                        sourceWebView.loadUrl(url);
                    } catch (Exception ignored) {
                    }
                }
            }
        } else {
            pendingRequests.decrementAndGet();
        }
    }

    /**
     * Adds one link to both streamItems and streamCursor unless its URL is already listed, then
     * refreshes streamAdapter. Does nothing while paused.
     */
    public final void addStreamRow(String url, String serverId, final String detailId, final String quality, final int linkType) {

        // Reset on every call, so the field only reflects the latest URL that was checked.
        duplicate = false;
        if (!isPaused) {
            if (streamCursor != null) {

                // Linear scan by exact URL equality; the same URL with a different quality is
                // still rejected.
                for (int i = 0; i < streamItems.size(); i++) {
                    if (url.equals(streamItems.get(i).url)) {
                        duplicate = true;
                        break;
                    }
                }

                if (!duplicate) {
                    streamItems.add(new StreamItem(streamKey, url, serverId, detailId, quality, linkType));
                    streamCursor.addRow(new Object[]{streamKey, url, serverId, detailId, quality, linkType});
                }
            }

            // The adapter is refreshed even when no row was added, and even when streamCursor is
            // null.
            streamAdapter.notifyDataSetChanged();
            // Points progressCallbacks at a fresh DetailProgressListener after each addition.
            if (!isPaused && progressCallbacks != null) {
                progressCallbacks.listener = new DetailProgressListener(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the streams panel is open, back closes only the panel: hidden source WebViews are
        // destroyed, loading is marked paused and the progress view is hidden. On wide screens the
        // same steps are wrapped in a try so a failure is swallowed.
        if (slideView.getVisibility() == View.VISIBLE) {
            releaseWebViews();
            if (screenWidth >= 1920) {
                try {
                    isPaused = true;
                    progressCallbacks.hide();
                    slideView.setVisibility(View.GONE);
                } catch (Exception ex) {
                }
            } else {
                isPaused = true;
                progressCallbacks.hide();
                slideView.setVisibility(View.GONE);
            }
        } else {
            // Below 1920 px wide, back leaves at once. At 1920 and above, the first back only
            // moves focus to btnClose, and a second back with btnClose focused leaves; lockFocus
            // set makes a single back clear it and leave.
            if (screenWidth < 1920) {
                isPaused = true;
                finish();
                super.onBackPressed();
            } else {
                if (!lockFocus && !btnClose.isFocused()) {

                    btnClose.requestFocus();
                } else if (!lockFocus && btnClose.isFocused()) {
                    finish();
                    super.onBackPressed();
                } else if (lockFocus) {
                    lockFocus = false;
                    isPaused = true;
                    finish();
                    super.onBackPressed();
                }
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // setContentView must come before setupAds, because setupAds looks up layout_ad.
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(R.layout.jagattraya_fragment_detail);

        setupAds();
        // Without extras, title, alias and posterUrl keep their defaults and currentEntry stays
        // null, which skips the bookmark lookup below.
        if (getIntent().getExtras() != null) {

            this.title = getIntent().getExtras().getString("title");
            this.alias = getIntent().getExtras().getString("alias");

            String strTraktId = getIntent().getExtras().getString("trakt_id");
            // season and is_show are read only when trakt_id is non-empty; Integer.parseInt throws
            // on a missing or non-numeric value. Otherwise traktId, season and isShow stay 0.
            if (strTraktId != null && strTraktId.length() > 0) {
                traktId = Integer.parseInt(getIntent().getExtras().getString("trakt_id"));
                season = Integer.parseInt(getIntent().getExtras().getString("season"));
                isShow = Integer.parseInt(getIntent().getExtras().getString("is_show"));
            }
            this.posterUrl = getIntent().getExtras().getString("poster");

            // Numeric fields are stored as strings, for example traktId 0 becomes "0" when no
            // trakt_id was passed.
            currentEntry = new HistoryEntry(alias, String.valueOf(isShow), String.valueOf(traktId), String.valueOf(season), title, posterUrl);
        }

        bookmarkStore = new BookmarkStore(this);
        bookmarkHost = new BookmarkHost(this);

        // 1920 px is the threshold used across this class to switch to TV-style focus and back
        // handling.
        screenWidth = MovieUtils.getScreenWidth(this);

        // Lifts the main-thread policy, so network and disk calls on the UI thread are not flagged
        // by StrictMode.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        detailLayout = this.findViewById(R.id.detail_layout);
        // Same view as detailLayout, typed as ViewGroup so resolveStreamUrl can add hidden
        // WebViews to it.
        rootLayout = findViewById(R.id.detail_layout);

        slideView = this.findViewById(R.id.slideView2);

        progressCallbacks = new ProgressCallbacks(slideView);
        progressCallbacks.init();


        episodeList = detailLayout.findViewById(R.id.recyclerview_episode_list);
        btnClose = detailLayout.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new DetailCloseClickListener(this));

        // Only on wide screens in television UI mode: forces landscape and gives the detail layout
        // a margin of 5% of the screen on each side.
        if (MovieUtils.getScreenWidth(this) >= 1920) {
            UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);

            if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                int screenHeight = MovieUtils.getScreenHeight(this);

                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) detailLayout.getLayoutParams();

                // Percentages are taken in pixels and then passed through pxToDp, for example a
                // width of 1920 gives 5 * 1920 / 100 = 96 before conversion.
                int currentMarginLeft = (int) MovieUtils.pxToDp(this, (5 * screenWidth) / 100);
                int currentMarginTop = (int) MovieUtils.pxToDp(this, (5 * screenHeight) / 100);
                int currentMarginRight = (int) MovieUtils.pxToDp(this, (5 * screenWidth) / 100);
                int currentMarginBottom = (int) MovieUtils.pxToDp(this, (5 * screenHeight) / 100);
                lp.setMargins(currentMarginLeft, currentMarginTop, currentMarginRight, currentMarginBottom);

                detailLayout.setLayoutParams(lp);
            }
        }

        btnCloseStreams = this.findViewById(R.id.btnclose2);
        progressBar = this.findViewById(R.id.determinateBar);
        // Before Lollipop the indeterminate drawable is tinted through DrawableCompat; from
        // Lollipop on, a SRC_IN colour filter applies the same player_seekbar colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Drawable wrapDrawable = android.support.v4.graphics.drawable.DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            android.support.v4.graphics.drawable.DrawableCompat.setTint(wrapDrawable, android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.player_seekbar));
            progressBar.setIndeterminateDrawable(
                    android.support.v4.graphics.drawable.DrawableCompat.unwrap(wrapDrawable));
        } else {
            progressBar.getIndeterminateDrawable().setColorFilter(
                    android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.player_seekbar),
                    PorterDuff.Mode.SRC_IN);
        }

        btnCloseStreams.setOnClickListener(new DetailScrollClickListener(this));

        hostActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((TextView) detailLayout.findViewById(R.id.title)).setText(title);
        noConnectLayout = this.findViewById(R.id.rltNoConnect);
        progressDialog = new ProgressDialog(this);
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setIndeterminateDrawable(new FadingCircle());
        downloadDialog.setCancelable(false);
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setMessage("Downloading New Version Android Webview ...");
        progressDialog.setMessage("Loading ...");

        btnBookmark = detailLayout.findViewById(R.id.btnBookmark);

        // Without a network only the no-connection layout is shown; no refresh listener, bookmark
        // state or detail fetch is set up.
        if (AppUtils.isNetworkAvailable(this)) {
            noConnectLayout.setVisibility(View.GONE);
            swipeRefresh = detailLayout.findViewById(R.id.detail_swipe_refresh);
            swipeRefresh.setOnRefreshListener(new DetailRefreshListener(this));
            if (currentEntry != null) {
                Cursor data = bookmarkStore.queryByAlias(currentEntry);

                // Any row returned for this entry marks it bookmarked with the filled icon;
                // otherwise the outline icon is used. Both cases get the same click listener.
                if (data != null && data.moveToFirst() && data.getCount() != 0) {
                    bookmarked = true;
                    btnBookmark.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.jagattraya_ic_bookmark_white_24dp));
                    btnBookmark.setOnClickListener(new BookmarkClickListener(this));
                } else {
                    bookmarked = false;
                    btnBookmark.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this, R.drawable.jagattraya_ic_bookmark_border_white_24dp));
                    btnBookmark.setOnClickListener(new BookmarkClickListener(this));
                }
                if (data != null) {
                    data.close();
                }
            }

            // Starts loading the title's details with request id 0.
            fetchSerialDetail(0);
        } else {
            this.noConnectLayout.setVisibility(View.VISIBLE);
        }

        // A throwaway WebView supplies the default user agent string, then is destroyed;
        // resolveStreamUrl may later replace userAgent per source.
        WebView webTemp = new WebView(hostActivity);
        userAgent = webTemp.getSettings().getUserAgentString();
        webTemp.destroy();
        webView = detailLayout.findViewById(R.id.browser);

        // Must run after webView is assigned, since the version check reads webView's user agent;
        // called earlier it would throw into its empty catch and skip the prompt.
        this.checkWebViewVersion();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Loads a saved script stored under "script" plus the API path, keeping the current
        // jsScript when none is saved.
        jsScript = this.getSharedPreferences("myPrefs", MODE_PRIVATE)
                .getString("script" + AppConfig.API_PATH, jsScript);
        btnShare = detailLayout.findViewById(R.id.btnShare);
        btnShare.setOnClickListener(new DetailShareClickListener(this));

        // Removes any LegacyIdEntry row whose id_old equals this alias.
        getContentResolver().delete(MovieContract.LegacyIdEntry.CONTENT_URI,
                "id_old = ? ",
                new String[]{alias});


        // Requesting focus on close button
        if (screenWidth >= 1920) {
            try {
                ScrollView lockFocusLayout = this.findViewById(R.id.lnr_lockfocus);
                LinearLayout shareLayout = this.findViewById(R.id.lnr_share);
                btnClose.requestFocus();
            } catch (Exception ex) {
            }
        }

        // The counter is static, so it is zeroed here to drop counts left by an earlier instance.
        pendingRequests.set(0);
        // Progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setMessage("Video Ad Loading....");
        progressDialog.setTitle("Please Watch Full Ad For Watch Movie");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // The rewarded-ad instance is created last and reports to this activity;
        // loadRewardedVideoAd must not be called before this point.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);

    }

    @Override
    public void onResume() {
        isPaused = true;
        super.onResume();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Records that the user earned the reward; the flag starts false in the constructor and is
        // not reset here.
        rewarded = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Runs DetailAdRunnable after rewardDelayMillis (2500 ms) on a new Handler bound to the
        // calling thread's looper.
        new Handler().postDelayed(new DetailAdRunnable(this), rewardDelayMillis);
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int error) {
        // When no ad can be loaded the spinner is dismissed and pendingIntent, if set, is started
        // directly.
        progressDialog.dismiss();
        launchPendingIntent();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The ad is shown as soon as it loads, and the spinner goes away at the same moment.
        rewardedVideoAd.show();
        progressDialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    public void checkLoadComplete() {
        if (!isPaused) {

            // On success isPaused is set, so later calls here and in addStreamRow and ScriptBridge
            // do nothing, and the progress bar is filled to 100.
            if (streamUrl != null && streamUrl.length() > 10 && pendingRequests.intValue() < 1) {

                isPaused = true;
                loadState = 1;
                progressBar.setIndeterminate(false);
                progressBar.setProgress(100);

            } else if (streamCursor.getCount() < 1 && loadState == 0) {
                // Both screen-width branches do the same thing: mark loadState 1, hide the
                // progress view and show the toast.
                if (screenWidth < 1920) {
                    loadState = 1;
                    progressCallbacks.hide();
                    this.showToast("This movie is not avaiable now.We will update it asap.");
                } else {
                    loadState = 1;
                    progressCallbacks.hide();
                    this.showToast("This movie is not avaiable now.We will update it asap.");
                }
            }

            // Hidden source WebViews are destroyed on every call made while not paused, whichever
            // branch ran.
            releaseWebViews();
        }
    }

    /**
     * Starts the static pendingIntent when one has been set; reached from
     * onRewardedVideoAdFailedToLoad.
     */
    public final void launchPendingIntent() {
        if (pendingIntent != null) {
            this.startActivity(pendingIntent);
        }
    }

    /**
     * Destroys each hidden source WebView, removes it from rootLayout and clears requestedUrls;
     * any exception is swallowed.
     */
    public void releaseWebViews() {
        try {
            if (webViews != null && webViews.size() > 0) {

                // Each view is destroyed before it is detached from rootLayout.
                for (int i = 0; i < webViews.size(); i++) {
                    webViews.get(i).destroy();
                    rootLayout.removeView(webViews.get(i));
                }
            }

            requestedUrls.clear();
        } catch (Exception ex) {
        }
    }

    /**
     * Reads the detail JSON saved by StreamLoader. A non-empty "did" opens the Drive download
     * page, and each entry of sourceWebList is sent to resolveStreamUrl. The flag argument is not
     * read.
     */
    public void parseStreamSources(int flag) {

        // Starts a new streamItems list, so duplicate checks restart, while streamCursor keeps its
        // rows.
        this.streamItems = new ArrayList<>();

        try {
            final JSONObject detailResponse = new JSONObject(detailJson);
            final JSONObject data = detailResponse.getJSONObject("data");

            // getString throws when "data" or "did" is missing; the catch then goes straight to
            // checkLoadComplete.
            String did = data.getString("did");
            if (did.length() > 0) {

                loadDriveDownload(did);
            }

            if (sourceWebList != null && sourceWebList.length() > 0) {

                for (int i = 0; i < sourceWebList.length(); ++i) {
                    JSONObject obj = sourceWebList.getJSONObject(i);

                    // A "to" longer than 4 characters replaces episodeScript and stays in place
                    // for the following entries until another one replaces it.
                    if (obj.getString("to").length() > 4) {
                        episodeScript = obj.getString("to");
                    }
                    String url = obj.getString("url");

                    // The count is raised before the call, because resolveStreamUrl may lower it
                    // at once for a URL it has already seen.
                    pendingRequests.incrementAndGet();

                    resolveStreamUrl(url, episodeScript, 0);
                }

            } else if (pendingRequests.intValue() < 1) {
                // Reached when there are no sources to resolve; the load is judged immediately
                // unless an earlier stream check is still pending.
                checkLoadComplete();
            }

        } catch (JSONException ex) {
            // A JSON error ends loading through the same check, so the toast still appears when
            // nothing was found.
            checkLoadComplete();
            ex.printStackTrace();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    // handle message from web view
    public final class ScriptBridge {
        /**
         * Reference to the enclosing activity, for code that is handed this bridge.
         */
        public final Jagattraya_DetailActivity activity = Jagattraya_DetailActivity.this;


        /**
         * Called by page scripts as jsinterface.getSomeString. WebView runs bridge methods on a
         * background thread, so the result is handed to the UI thread through StreamResolveTask.
         */
        @JavascriptInterface
        public void getSomeString(final String str) {

            // jsCalled only records that some page reached the bridge; it is never reset here.
            jsCalled = true;
            long timeM = System.currentTimeMillis();
            new StringBuilder().append(str).append(" -- ").append(String.valueOf(timeM));

            // Results that arrive after loading is paused are dropped.
            if (!isPaused) {
                runOnUiThread(new StreamResolveTask(this, str));
            }
        }

    }

    /**
     * Fetches the stream JSON from the API in the background, keeps the raw text in detailJson,
     * and on the UI thread parses it and starts resolving sources.
     */
    public class StreamLoader extends AsyncTask {

        public final Context context;
        public final Jagattraya_DetailActivity activity = Jagattraya_DetailActivity.this;

        public StreamLoader(Context context) {
            this.context = context;
        }

        /**
         * Stores sourceWebList and webScripts, starts a check of the last direct stream URL, and
         * then calls parseStreamSources. Any failure ends loading through checkLoadComplete.
         */
        public final void parseResponse(String results) throws JSONException {

            try {
                // decode json
                final JSONObject detailResponse = new JSONObject(results);
                final JSONObject data = detailResponse.getJSONObject("data");
                final JSONArray streamList = data.getJSONArray("streamList");

                // Both arrays must be set before parseStreamSources runs, because resolveStreamUrl
                // reads webScripts for every non-YouTube source.
                sourceWebList = data.getJSONArray("sourceWebList");
                webScripts = data.getJSONArray("webscript");

                // Only the last entry of streamList is checked; for three entries, index 2
                // supplies lastUrl.
                if (streamList.length() > 0) {
                    lastUrl = streamList.getJSONObject(streamList.length() - 1).getString("streamUrl");
                    pendingRequests.incrementAndGet();
                    // The check runs on the shared thread pool, and StreamCheckListener receives
                    // its result; the count raised just before covers this request.
                    new MovieUtils.HttpTask(new StreamCheckListener(this)).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new String[]{lastUrl});
                }

                // parseStreamSources re-reads detailJson, which doInBackground filled with the
                // same response text.
                parseStreamSources(1);

            } catch (Exception ex) {
                ex.printStackTrace();
                checkLoadComplete();
            }
        }

        /**
         * Expects four parameters in order: serial alias, server id, episode alias and episode.
         * None gives null, and fewer than four throws inside the try, which is caught, so null is
         * returned.
         */
        @Override
        public Object doInBackground(Object[] objParam) {

            String[] params = (String[]) objParam;

            if (params.length == 0) {
                return null;
            }

            String result = null;
            BufferedReader reader = null;
            HttpURLConnection urlConnection = null;
            try {

                // AppConfig.SECRET_KEY feeds both the decryption of the endpoint and the request
                // token.
                String str = AppConfig.SECRET_KEY;
                final String appSignature = AppUtils.getAppSignature(context);

                if (appSignature == null) {
                    String fallbackConfig = AppConfig.FALLBACK_CONFIG;
                }
                // The base URL comes from AppUtils.decryptAes using the app signature, the key and
                // AppConfig.API_ENDPOINT; the path "/getStream" and the four query parameters are
                // appended to it.
                String url = AppUtils.decryptAes(appSignature, str, AppConfig.API_ENDPOINT).trim();
                final Uri builtUri = Uri.parse(url + AppConfig.API_PATH + "/getStream").buildUpon()
                        .appendQueryParameter("serialAlias", params[0])
                        .appendQueryParameter("serverId", params[1])
                        .appendQueryParameter("episodeAlias", params[2])
                        .appendQueryParameter("episode", params[3])
                        .build();
                final String user_agent = AppConfig.APP_NAME +
                        AppConfig.API_PATH + " - " +
                        AppUtils.getUserAgent(context);

                // The time value and the token derived from it by AppUtils.computeMd5Signature are
                // sent as the "time" and "token" query parameters.
                final long time = AppUtils.getDelayedElapsedMillis(hostActivity);
                final String token = AppUtils.computeMd5Signature(str, time);
                final Uri buildUri = builtUri.buildUpon().appendQueryParameter("time", "" + time).appendQueryParameter("token", token).build();
                urlConnection = (HttpURLConnection) new URL(buildUri.toString()).openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("User-Agent", user_agent);
                urlConnection.connect();
                final InputStream inputStream = urlConnection.getInputStream();
                final StringBuilder results = new StringBuilder();

                // A null stream or an empty body gives null, which makes parseResponse fail and
                // report through checkLoadComplete.
                if (inputStream == null) {
                    // nothing to do
                    urlConnection.disconnect();
                    return null;
                }

                reader = new BufferedReader(new InputStreamReader(
                        inputStream));

                String line;
                while ((line = reader.readLine()) != null) {
                    results.append(line).append("\n");
                }

                // Each line is stored with a trailing newline, so any non-empty body has a length
                // of at least 1.
                if (results.length() == 0) {
                    // stream was empty. No point in parsing.
                    urlConnection.disconnect();
                    return null;
                }
                result = results.toString();

                // The raw text is kept in detailJson for parseStreamSources, which parses it
                // again.
                detailJson = result;
                urlConnection.disconnect();


            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                // The finally block disconnects and closes the reader on every path, including the
                // early returns above.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }

            }

            return result;
        }

        /**
         * Runs on the UI thread; parseResponse catches its own errors, so the outer catch is a
         * second guard that also ends loading through checkLoadComplete.
         */
        @Override
        public void onPostExecute(Object param) {
            try {
                parseResponse((String) param);
            } catch (Exception e) {
                e.printStackTrace();
                checkLoadComplete();
            }
        }
    }



}
