package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.com.tvrecyclerview.TvRecyclerView;

import app.data.remote.loader.MovieLoader;
import app.list.adapter.PosterAdapter;
import app.list.adapter.SectionAdapter;
import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.model.MovieItem;
import app.movie.core.network.request.JsonRequest;
import app.movie.core.network.request.TopPickErrorListener;
import app.movie.core.network.request.TopPickSuccessListener;
import app.ui.AppUtils;
import app.ui.MovieUtils;
import app.ui.listeners.FocusHighlightListener;
import app.ui.listeners.HomeAdListener;
import app.ui.listeners.HomeDataCallback;
import app.ui.listeners.HomeGridCallback;
import app.ui.listeners.HomeMoviesCallback;
import app.ui.listeners.HomeToggleClickListener;
import app.ui.listeners.LastUpdateCategoryClickListener;
import app.ui.listeners.LastUpdateClickListener;
import app.ui.listeners.PopularCategoryClickListener;
import app.ui.listeners.PopularCategoryOnClickListener;
import app.ui.listeners.PopularDelayThread;
import app.ui.listeners.TrendingCategoryClickListener;
import app.ui.listeners.TrendingClickListener;

import android.support.v4.content.ContextCompat;
import com.android.volley.toolbox.Volley;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen with a TV layout and a phone layout, showing top picks, popular, trending and
 * last-update sections. Responses are cached in the "mycache" preferences, and one shared fetch
 * time decides for every section whether the cache or the network is used.
 */
public class Jagattraya_HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static com.facebook.ads.AdView analyticsLogger;
    public ArrayList<MovieItem> trendingList;
    public ArrayList<MovieItem> lastUpdateList;
    public ArrayList<MovieItem> topicEventList;
    public NestedScrollView scrollView;
    public ArrayList<MovieItem> popularList;
    public ArrayList<MovieItem> topPickList;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public FrameLayout mainFrame;
    public long currentTimeMillis;
    public static String baseUrl,  apiPath;
    /**
     * Both values count local wall-clock milliseconds from the epoch. cacheAge is computed
     * once in onCreate, and later writes of the fetch time leave it unchanged until forceRefresh
     * or the next onCreate.
     */
    public long lastFetchTime, cacheAge;
    public TextView emptyText;
    public Thread refreshThread;
    public NavigationView navigationView;
    public RelativeLayout popularLayout, lastUpdateLayout, trendingLayout;
    public TvRecyclerView popularRecycler, trendingRecycler, lastUpdateRecycler , topPickRecycler, secondRecycler;
    public RecyclerView menuRecycler;
    public RelativeLayout noConnectLayout ;
    public int permissionRequestCode = 123;
    public SectionAdapter popularAdapter;
    public PosterAdapter trendingAdapter;
    public PosterAdapter itemAdapter;

    public ImageButton popularMoreButton;
    public ImageButton trendingMoreButton;
    public ImageButton lastUpdateMoreButton;

    public static BroadcastReceiver debugReceiver;

    /**
     * Set by the first back press; once it is true, the next press exits.
     */
    public boolean backPressedOnce=false;
    public static boolean isTv;
    public int selectedMenuIndex = 0;
    public MovieUtils.SpacingDecoration adListener;
    public SharedPreferences prefs, cachePrefs;
    public SharedPreferences.Editor prefsEditor, cacheEditor;
    public AdView adView;
    public static RelativeLayout mainLayout, adLayout;
    public int pageIndex= 0;
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    @Override
    public void onBackPressed()
    {
        handleBackPress(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        apiPath = AppConfig.appName;

        baseUrl = MovieUtils.getBaseUrl(this);
        isTv = MovieUtils.isTelevision(this);
        adListener = new MovieUtils.SpacingDecoration(pageIndex);

        if (isTv)
        {
            setContentView(R.layout.jagattraya_activity_home_tv);
            // Must run after setContentView, because initAds looks up layout_ad inside the
            // inflated layout.
            initAds();
            LinearLayout snipMenu = (LinearLayout) findViewById(R.id.lnr_menu_tv);
            snipMenu.setVisibility(View.VISIBLE);
            snipMenu.requestFocus();
        }
        else
        {
            setContentView(R.layout.jagattraya_activity_home);
            initAds();
        }

        // Every later step reads the fields bound here, so this has to come before any of them.
        bindViews();
        prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        final String appName = AppConfig.appName;
        final String script = AppConfig.scriptKey;

        // The script key is written only on the first launch; after that the stored value is kept
        // even if AppConfig changes.
        if (!prefs.contains("script" + appName))
            prefsEditor.putString("script" + appName, script);

        // Reset on every launch. commit writes synchronously, so the values are stored before the
        // loads below read any preferences.
        prefsEditor.putInt("showAdsSearch", 0);
        prefsEditor.commit();
        this.screenWidth = MovieUtils.getScreenWidth(this);
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // requestPermissions exists on Activity only from API 23, and earlier versions grant
            // the permission at install time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, this.permissionRequestCode);

            }

        }

        // The sections start hidden so that empty rows are not shown before data arrives.
        popularLayout.setVisibility(View.GONE);
        trendingLayout.setVisibility(View.GONE);
        lastUpdateLayout.setVisibility(View.GONE);

        topPickList = new ArrayList<MovieItem>();
        topicEventList = new ArrayList<MovieItem>();

        popularList = new ArrayList<MovieItem>();
        trendingList = new ArrayList<MovieItem>();
        lastUpdateList = new ArrayList<MovieItem>();
        currentTimeMillis = currentDayMillis();
        cachePrefs = getSharedPreferences("mycache", MODE_PRIVATE);
        cacheEditor = cachePrefs.edit();
        lastFetchTime = cachePrefs.getLong("timeMiliSecond", 0);
        // Example: a fetch at 10:00 and now 10:30 on the same day give an age of 1,800,000, which
        // is under one hour, so the cache is used.
        cacheAge = currentTimeMillis - lastFetchTime;

        // When offline, nothing is loaded and the lists stay empty.
        if (AppUtils.isNetworkAvailable(this))
        {
            startBackgroundRefresh();
        }

        // ********** Setting OnClick **********
        setupMoreButtons();

        // Turning off nested scrolling makes the outer NestedScrollView scroll the page as a whole
        // instead of each inner list catching the gesture.
        topPickRecycler.setNestedScrollingEnabled(false);
        secondRecycler.setNestedScrollingEnabled(false);
        popularRecycler.setNestedScrollingEnabled(false);
        trendingRecycler.setNestedScrollingEnabled(false);
        lastUpdateRecycler.setNestedScrollingEnabled(false);
        setupViews();
        requestStoragePermission();
        MovieUtils.setupBackgroundImage(this, mainFrame);
        debugReceiver = MovieUtils.createReceiver(this);
        if (getIntent().getExtras() != null)
        {
            Intent resultIntent = this.getIntent();
            String typeIntent = resultIntent.getExtras().getString("type");
            // Only a "type" containing "newmovie" opens the detail screen. A missing alias or
            // title is passed on as null.
            if (typeIntent != null && typeIntent.contains("newmovie"))
            {
                String alias = resultIntent.getExtras().getString("alias");
                String title = resultIntent.getExtras().getString("title");

                Bundle bundle = new Bundle();
                Intent intent = new Intent(this,
                        Jagattraya_DetailActivity.class);
                bundle.putString("alias", alias);
                bundle.putString("title", title);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.jagattraya_refresh_icon, menu);
        Drawable item = menu.getItem(0).getIcon();
        if (item != null)
        {
            // mutate gives this icon its own drawable state, so the white tint does not spread to
            // other users of the same drawable resource.
            item.mutate();
            item.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        final ImageButton btnToggle = (ImageButton) menu.findItem(R.id.backup_icon).getActionView();
        btnToggle.setImageDrawable(getResources().getDrawable(R.drawable.jagattraya_baseline_autorenew_white_24dp));
        btnToggle.setBackgroundColor(getResources().getColor(R.color.transparent));

        btnToggle.setOnFocusChangeListener(new FocusHighlightListener(this, btnToggle));

        // Clicks on a custom action view go to its own listener rather than to
        // onOptionsItemSelected.
        btnToggle.setOnClickListener(new HomeToggleClickListener(this));

        return true;
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        if (intent != null)
        {
            intent.getStringExtra("pushtype");

            // The TV menu only exists in the TV layout
            try
            {
                LinearLayout snipMenu = (LinearLayout) findViewById(R.id.lnr_menu_tv);
                snipMenu.setVisibility(View.VISIBLE);
                snipMenu.requestFocus();
            }
            catch (Exception ignored)
            {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        int id = item.getItemId();
        if (id == R.id.backup_icon)
        {
            // When offline, the no-connection view is shown and no refresh is attempted.
            if (AppUtils.isNetworkAvailable(this))
            {
                noConnectLayout.setVisibility(View.GONE);
                forceRefresh();
            }
            else
            {
                noConnectLayout.setVisibility(View.VISIBLE );
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (debugReceiver.getDebugUnregister())
            unregisterReceiver(debugReceiver);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // navigationView is assigned only in the phone branch of setupViews, so on TV it would be
        // null.
        if (!isTv)
            navigationView.getMenu().getItem(selectedMenuIndex).setChecked(true);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if (debugReceiver.getDebugUnregister())
            unregisterReceiver(debugReceiver);
    }

    public void loadMovieList(String pathSegment, final ArrayList<MovieItem> dataList, final RecyclerView targetRecycler)
    {
        String cached = cachePrefs.getString(pathSegment, "");

        // The cached response is used while it is at most an hour old
        if (cacheAge > 3600000L || cached.length() < 10) {
            long timestamp = AppUtils.getDelayedElapsedMillis(this);
            // The token is signed with the same timestamp that is sent as "time", so both must
            // come from this one value.
            String apiToken = AppUtils.computeMd5Signature(AppConfig.signingKey, timestamp);

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(baseUrl);
            // Result: baseUrl + apiPath + "/" + pathSegment +
            // "?page=1&time=<timestamp>&token=<token>". This always fetches page 1.
            urlBuilder.append(apiPath).append("/").append(pathSegment).append("?page=");
            urlBuilder.append("1").append("&time=").append(timestamp).append("&token=").append(apiToken);
            String fetchUrl = urlBuilder.toString();

            Vector<Object> responseVector = new Vector<>(dataList.size());

            MovieLoader.loadMovies(this, dataList, fetchUrl,
                    new HomeGridCallback(this, pathSegment, targetRecycler));

            // The fetch time is recorded when the request is sent, not when it succeeds. It is a
            // single key shared by all sections, so any fetch marks every section as fresh.
            currentTimeMillis = this.currentDayMillis();
            cacheEditor.putLong("timeMiliSecond", currentTimeMillis);
            cacheEditor.commit();
        } else {
            HomeMoviesCallback moviesHandler = new HomeMoviesCallback(this, pathSegment, targetRecycler);

            try {
                JSONObject root = new JSONObject(cached);
                JSONArray dataArray = root.getJSONArray("data");
                int arrayLength = dataArray.length();

                // A JSONException stops the loop, but the items parsed before it stay in dataList,
                // and onSuccess still receives that partial list.
                for (int k = 0; k < arrayLength; k++) {
                    JSONObject item = dataArray.getJSONObject(k);

                    MovieItem movie = new MovieItem(
                            item.getString("name"),     item.getString("alias"),
                            item.getString("cover"),    item.getString("backdrop"),
                            item.getString("description"), item.getString("director"),
                            item.getString("star"),     item.getString("tvshow"),
                            item.getString("rating"),   item.getString("tags"),
                            item.getString("subtitle"), item.getString("duration"),
                            item.getString("releaseDate"), item.getString("trailer"),
                            item.getString("quality"),  item.getString("year"),
                            item.getString("episodesCount"), item.getString("imdb"),
                            item.getString("trakt"),    item.getString("season")
                    );
                    // Items are appended, so the caller must pass an empty list. Otherwise a
                    // reload duplicates the entries.
                    dataList.add(movie);
                }
            } catch (JSONException err) {
                err.printStackTrace();
            }

            moviesHandler.onSuccess(dataList);
        }
    }

    public void initAds()
    {
        adLayout = (RelativeLayout) findViewById(R.id.layout_ad);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AppConfig.adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(
                "B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.setAdListener(new HomeAdListener(this));
        adView.loadAd(adRequest);
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }

    public void setupViews()
    {
        if (isTv)
        {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout);
            toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
            toolbar = (Toolbar) findViewById(R.id.toolbar);

            if (toolbar != null)
            {
                setSupportActionBar(toolbar);
                if (!isTv)
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }

            toolbarTitle.setText("Home");
            toolbarTitle.setGravity(Gravity.LEFT);
            screenHeight = MovieUtils.getScreenHeight(this);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
            // Each margin is 5% of the screen side, using integer division. Example: a width of
            // 1920 gives 96 px, which is then converted by pxToDp.
            params.setMargins((int) MovieUtils.pxToDp(this, ((screenWidth * 5) / 100)),
                    (int) MovieUtils.pxToDp(this, ((screenHeight * 5) / 100)),
                    (int) MovieUtils.pxToDp(this, ((screenWidth * 5) / 100)),
                    (int) MovieUtils.pxToDp(this, ((screenHeight * 5) / 100)));

            relativeLayout.setLayoutParams(params);
            MovieUtils.populateMenu(this, menuRecycler, 0);
            emptyText.setAlpha(1);
            emptyText.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        else
        {
            navigationView = MovieUtils.setupNavigationDrawer(this, this.getResources()
                    .getString(R.string.get_home));
            navigationView.setNavigationItemSelectedListener(this);
            navigationView.getMenu().getItem(selectedMenuIndex).setChecked(true);

            popularLayout.setOnClickListener(new PopularCategoryClickListener(this));
            lastUpdateLayout.setOnClickListener(new LastUpdateCategoryClickListener(this));
            trendingLayout.setOnClickListener(new TrendingCategoryClickListener(this));
        }
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.M)
    public void requestStoragePermission()
    {
        int storagePerm = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storagePerm != PackageManager.PERMISSION_GRANTED)
        {
            Jagattraya_HomeActivity.this.requestPermissions(new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
        }
    }

    public void forceRefresh(){
        // This is one more than the one-hour limit, so both loadMovieList and loadTopPick take the
        // network branch.
        cacheAge = 3600001L;
        loadAllSections();
    }

    // Local wall-clock time in milliseconds from the epoch
    public long currentDayMillis() {
        Calendar today = Calendar.getInstance();
        long now = today.getTimeInMillis();
        // Adding the zone and daylight-saving offsets turns UTC time into local wall-clock time.
        int totalOffset = today.get(java.util.Calendar.ZONE_OFFSET) + today.get(java.util.Calendar.DST_OFFSET);
        return now + totalOffset;
    }

    public void bindViews(){
        popularMoreButton = (ImageButton) findViewById(R.id.btnPopularMore);
        trendingMoreButton = (ImageButton) findViewById(R.id.btnTrendingMore);
        lastUpdateMoreButton = (ImageButton) findViewById(R.id.btnLastUpdateMore);
        topPickRecycler = (TvRecyclerView) findViewById(R.id.rcv_first);
        secondRecycler = (TvRecyclerView) findViewById(R.id.rcv_second);
        popularRecycler = (TvRecyclerView) findViewById(R.id.rcv_third);
        trendingRecycler = (TvRecyclerView) findViewById(R.id.rcv_fourth);
        lastUpdateRecycler = (TvRecyclerView) findViewById(R.id.rcv_fifth);
        emptyText = (TextView) findViewById(R.id.emptyy);
        mainFrame = (FrameLayout) findViewById(R.id.frame_main);
        lastUpdateLayout = (RelativeLayout) findViewById(R.id.rltLastUpdate);
        popularLayout = (RelativeLayout) findViewById(R.id.rltPopular);
        trendingLayout = (RelativeLayout) findViewById(R.id.rltTrending);
        menuRecycler = (RecyclerView) findViewById(R.id.recycleMenuProl);
        scrollView = (NestedScrollView) findViewById(R.id.scrollview);
        noConnectLayout = (RelativeLayout) findViewById(R.id.rltNoConnect);
    }

    public void loadAllSections(){
        emptyText.setText(R.string.loading);
        emptyText.setVisibility(View.VISIBLE);

        // New lists are created so that the cached branches, which append, do not add to the items
        // from the previous load.
        topPickList = new ArrayList<MovieItem>();
        topicEventList = new ArrayList<MovieItem>();
        popularList = new ArrayList<MovieItem>();
        trendingList = new ArrayList<MovieItem>();
        lastUpdateList = new ArrayList<MovieItem>();

        loadTopPick(1);
        loadMovieList("getPopular", popularList, popularRecycler);
        loadMovieList("getTrending", trendingList, trendingRecycler);
        loadMovieList("getLastUpdate", lastUpdateList, lastUpdateRecycler);
    }

    public void setupMoreButtons(){
        popularMoreButton.setOnClickListener(new PopularCategoryOnClickListener(this));
        trendingMoreButton.setOnClickListener(new TrendingClickListener(this));
        lastUpdateMoreButton.setOnClickListener(new LastUpdateClickListener(this));
    }

    /**
     * Only top picks and popular are loaded directly here. Trending and last update are not loaded
     * in this method.
     */
    public void startBackgroundRefresh() {
            loadTopPick(1);
            loadMovieList("getPopular", popularList, popularRecycler);
            refreshThread = new PopularDelayThread(this);
            refreshThread.start();
    }


    /**
     * pageNum affects only the network request; the cache holds a single "toppick" entry whatever
     * the page.
     */
    public void loadTopPick(final int pageNum)
    {
        String cachedData = cachePrefs.getString("toppick", "");

        if (cacheAge <= 3600000L && cachedData.length() >= 10)
        {
            // The lists are read from the fields at call time, so a reload must replace the fields
            // before calling this.
            ArrayList<MovieItem> topPicks = topPickList;
            ArrayList<MovieItem> topicEvs = topicEventList;

            HomeDataCallback homeData = new HomeDataCallback(this);

            try {
                JSONObject root = new JSONObject(cachedData);
                JSONObject dataContainer = root.getJSONObject("data");

                JSONArray topPickArray = dataContainer.getJSONArray("topPick");
                for (int j = 0; j < topPickArray.length(); j++) {
                    JSONObject entry = topPickArray.getJSONObject(j);
                    MovieItem item = new MovieItem(
                            entry.getString("name"),      entry.getString("alias"),
                            entry.getString("cover"),     entry.getString("backdrop"),
                            entry.getString("description"), entry.getString("director"),
                            entry.getString("star"),      entry.getString("tvshow"),
                            entry.getString("rating"),    entry.getString("tags"),
                            entry.getString("subtitle"),  entry.getString("duration"),
                            entry.getString("releaseDate"), entry.getString("trailer"),
                            entry.getString("quality"),   entry.getString("year"),
                            entry.getString("episodesCount"), entry.getString("imdb"),
                            entry.getString("trakt"),     entry.getString("season")
                    );
                    topPicks.add(item);
                }

                JSONArray topicEventArray = dataContainer.getJSONArray("topicEvent");
                for (int j = 0; j < topicEventArray.length(); j++) {
                    JSONObject entry = topicEventArray.getJSONObject(j);
                    // Topic events carry only a title, an image and a condition. All other
                    // MovieItem fields are set to "".
                    MovieItem item = new MovieItem(
                            entry.getString("title"),     "",
                            entry.getString("image"),     "",
                            entry.getString("condition"), "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", ""
                    );
                    topicEvs.add(item);
                }

                // If the JSON fails to parse, this is skipped and no callback reports the failure.
                homeData.onSuccess(topPicks, topicEvs);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        else
        {
            long timestamp = AppUtils.getDelayedElapsedMillis(this);
            String apiToken = AppUtils.computeMd5Signature(AppConfig.signingKey, timestamp);
            String page = String.valueOf(pageNum);

            ArrayList<MovieItem> selectedTopPicks = topPickList;
            ArrayList<MovieItem> selectedTopEvent = topicEventList;

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(baseUrl);
            urlBuilder.append(apiPath);
            urlBuilder.append("/toppick?page=");
            urlBuilder.append(page);
            urlBuilder.append("&time=");
            urlBuilder.append(timestamp);
            urlBuilder.append("&token=");
            urlBuilder.append(apiToken);
            String requestUrl = urlBuilder.toString();

            HomeDataCallback callbackHandler = new HomeDataCallback(this);

            TopPickSuccessListener successListener;
            successListener = new TopPickSuccessListener(
                    this, selectedTopPicks, selectedTopEvent, callbackHandler
            );

            TopPickErrorListener errorListener;
            errorListener = new TopPickErrorListener(callbackHandler);
            JsonRequest request = new JsonRequest(0, requestUrl, successListener, errorListener, this);

            // The fetch time is stored as soon as the request is queued, before any response
            // arrives.
            Volley.newRequestQueue(this).add(request);
            currentTimeMillis = this.currentDayMillis();
            cacheEditor.putLong("timeMiliSecond", currentTimeMillis);
            cacheEditor.commit();
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        MovieUtils.navigateToMenu(item.getItemId(), this, selectedMenuIndex);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public void handleBackPress(final Activity activity){
        if (backPressedOnce) {
            super.onBackPressed();
            if (debugReceiver.getDebugUnregister()){
                unregisterReceiver(debugReceiver);
            }
            // finishAffinity also finishes the activities below this one in the same task.
            finishAffinity();
        }
        else{
            Toast.makeText(activity, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
        }
    }

}
