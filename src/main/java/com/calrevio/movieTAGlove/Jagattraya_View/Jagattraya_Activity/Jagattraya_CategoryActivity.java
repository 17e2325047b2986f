/*
 * Shows a grid of movies for one category, chosen by the keyword, title and type intent extras.
 * onCreate picks a TV or phone layout from Jagattraya_HomeActivity.isTv, sets up a banner ad, then
 * runs initMainViews (TV) or initToolbarLayout (phone). Those read the extras, load page 1 through
 * fetchCategory and attach a scroll listener. fetchPage loads later pages into the same movies
 * list and uses CategoryRefreshCallback instead of CategoryDataCallback. The static helpers give
 * outside code access to the page counter and both fetch methods. The banner's pause, resume and
 * destroy follow the activity lifecycle.
 */
package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calrevio.movieTAGlove.R;

import app.list.adapter.MovieGridAdapter;
import app.list.adapter.MovieRowAdapter;
import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.model.MovieItem;
import app.ui.AppUtils;
import app.ui.MovieUtils;
import app.ui.listeners.CategoryAdListener;
import app.ui.listeners.CategoryDataCallback;
import app.ui.listeners.CategoryLoadMoreListener;
import app.ui.listeners.CategoryRefreshCallback;
import app.ui.listeners.CategoryRefreshListener;
import app.ui.listeners.CategoryScrollListener;
import app.data.remote.loader.MovieLoader;

import java.util.ArrayList;

public class Jagattraya_CategoryActivity extends AppCompatActivity {
    public AdView adView;
    public MovieRowAdapter tvAdapter;
    public RecyclerView menuRecycler;
    public String type = "";
    /**
     * Starts at 1, which the init methods read as "nothing loaded yet" and fetch the first page.
     */
    public int currentPage = 1;
    public boolean loading = false;
    /**
     * Created in whichever init method runs, then the same list is handed to every MovieLoader
     * call.
     */
    public ArrayList<MovieItem> movies;
    public int minItemSize = 120;
    public Toolbar toolbar;
    public FrameLayout frameMain;
    public TextView titleView;
    public String keyword;
    public String title;
    public TextView emptyView;
    public RelativeLayout contentLayout;
    public GridLayoutManager gridLayoutManager;
    public MovieGridAdapter adapter;
    public RecyclerView movieGrid;
    public RecyclerView movieGridTv;
    public RelativeLayout noConnectLayout;
    public SwipeRefreshLayout swipeRefresh;
    public int spanCount;
    public com.facebook.ads.AdView facebookAd;
    public RelativeLayout adLayout;
    public RelativeLayout facebookAdLayout;

    /**
     * Returns the page it stores, so a caller can set and use the value in one expression.
     */
    public static int setCurrentPage(Jagattraya_CategoryActivity category, int page) {
        category.currentPage = page;
        return page;
    }

    public static int getCurrentPage(Jagattraya_CategoryActivity category) {
        return category.currentPage;
    }

    /**
     * Delegates to fetchCategory so outside code can start a first-page load.
     */
    public static void loadCategory(Jagattraya_CategoryActivity category, String cat) {
        category.fetchCategory(cat);
    }

    /**
     * Delegates to fetchPage for a given page number.
     */
    public static void loadPageFor(Jagattraya_CategoryActivity category, String cat, int page) {
        category.fetchPage(cat, page);
    }


    /**
     * TV path. titleView must already be found, as onCreate does, or setText fails on null. The
     * extras must exist and "index" must be an integer string, or parseInt throws.
     */
    public void initMainViews() {
        menuRecycler = findViewById(R.id.recycleMenuProl);
        movies=new ArrayList<>();
        emptyView = findViewById(R.id.emptyy);
        movieGridTv = findViewById(R.id.gridview_movie);
        swipeRefresh = findViewById(R.id.refreshmain);
        keyword = getIntent().getExtras().getString("keyword");
        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type");
        int index = Integer.parseInt(getIntent().getExtras().getString("index"));
        emptyView = findViewById(R.id.emptyy);
        titleView.setText(title);
        emptyView.setAlpha(1.0f);
        emptyView.setBackgroundColor(getResources().getColor(R.color.transparent));

        if (currentPage == 1) {
            fetchCategory(keyword);
        }

        // On TV the listener goes on movieGridTv, which this method has just found.
        attachScrollListener();
        MovieUtils.populateMenu(Jagattraya_CategoryActivity.this,menuRecycler,10);
    }

    /**
     * Builds a smart banner into layout_ad and starts loading it. adView is set here in both
     * layouts, and the lifecycle methods below rely on it.
     */
    public void initAds() {
        adLayout = findViewById(R.id.layout_ad);
        adView=new AdView(getApplicationContext());
        adView.setAdUnitId(AppConfig.adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.setAdListener(new CategoryAdListener(this));
        adView.loadAd(adRequest);
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }



    /**
     * Phone path. It sets the action bar with an up arrow and the upper-cased title, then loads
     * page 1 only when the network is available. noConnectLayout must be found before this runs,
     * as onCreate does.
     */
    public void initToolbarLayout() {
        emptyView = findViewById(R.id.emptyy);
        movieGrid = findViewById(R.id.gridview_movie);
        swipeRefresh = findViewById(R.id.refreshmain);
        toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitleView = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        keyword = getIntent().getExtras().getString("keyword");
        title = getIntent().getExtras().getString("title");
        type = getIntent().getExtras().getString("type");
        int index = Integer.parseInt(getIntent().getExtras().getString("index"));
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if(toolbar!=null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // title comes from the extras and must be non-null here.
        toolbarTitle.setText(title.toUpperCase());
        toolbar.setNavigationIcon(R.drawable.jagattraya_baseline_keyboard_arrow_left_white_36dp);
        movies=new ArrayList<>();
        if (currentPage == 1) {
            // When offline, only the no-connection layout is shown and no fetch is made. The
            // scroll and refresh listeners are still attached.
            if (AppUtils.isNetworkAvailable(this)){
                noConnectLayout.setVisibility(View.GONE);
                fetchCategory(keyword);
            }
            else {
                noConnectLayout.setVisibility(View.VISIBLE);
            }
        }
        attachScrollListener();
        setRefreshListener();
        // Resolves the theme's actionBarSize into pixels, or leaves 0 if the attribute is not
        // found.
        TypedValue typedValue = new TypedValue();
        int actionBarHeight = 0;
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
    }

    /**
     * TV and phone use different listener classes on different grid fields, so the matching field
     * must be set first.
     */
    public void attachScrollListener() {

        if (Jagattraya_HomeActivity.isTv) {
            movieGridTv.addOnScrollListener(new CategoryScrollListener(Jagattraya_CategoryActivity.this));
        }
        else {
            movieGrid.addOnScrollListener(new CategoryLoadMoreListener(this));
        }
    }

    /**
     * swipeRefresh is found only in initToolbarLayout, so only the phone path calls this.
     */
    public void setRefreshListener() {
        swipeRefresh.setOnRefreshListener(new CategoryRefreshListener(this));
    }

    @Override
    public void onBackPressed() {
        handleBackPress(Jagattraya_CategoryActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Jagattraya_HomeActivity.isTv) {
            setContentView(R.layout.jagattraya_activity_category_tv);
            // initAds runs before either init method, so adView exists before any lifecycle
            // callback uses it.
            initAds();
            frameMain = findViewById(R.id.frame_main);
            contentLayout = findViewById(R.id.relative_layout);
            titleView = findViewById(R.id.title_category);
            noConnectLayout=findViewById(R.id.rltNoConnect);
            FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams)contentLayout.getLayoutParams();
            // Each side gets 5% of the screen size in integer math, passed through pxToDp. For a
            // 1920×1080 screen, 96 goes in for left and right and 54 for top and bottom.
            contentLayoutParams.setMargins((int) MovieUtils.pxToDp(Jagattraya_CategoryActivity.this, Jagattraya_HomeActivity.screenWidth * 5 / 100),
                    (int) MovieUtils.pxToDp(Jagattraya_CategoryActivity.this, Jagattraya_HomeActivity.screenHeight * 5 / 100),
                    (int) MovieUtils.pxToDp(Jagattraya_CategoryActivity.this, Jagattraya_HomeActivity.screenWidth * 5 / 100),
                    (int) MovieUtils.pxToDp(Jagattraya_CategoryActivity.this, Jagattraya_HomeActivity.screenHeight * 5 / 100));
            contentLayout.setLayoutParams(contentLayoutParams);
            // titleView and noConnectLayout are found above, before initMainViews needs titleView.
            initMainViews();
        } else {
            setContentView(R.layout.jagattraya_activity_category);
            initAds();
            frameMain = findViewById(R.id.frame_main);
            noConnectLayout=findViewById(R.id.rltNoConnect);
            // noConnectLayout is set just above because initToolbarLayout reads it.
            initToolbarLayout();

        }
        // frameMain is found in both branches, so it is never null here.
        MovieUtils.setupBackgroundImage(this, frameMain);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Both cases still fall through to super after acting.
            case R.id.search_icon:
                startActivity(new Intent(Jagattraya_CategoryActivity.this, Jagattraya_SearchActivity.class));
                break;
            case android.R.id.home:
                Jagattraya_CategoryActivity.this.finish();
                break;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onPause() {
        // adView is never null here because initAds runs on both onCreate paths.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The timestamp and MD5 token are computed once. Popular, Trending and LastUpdate load their own
     * path (.../getPopular?page=1&...); any other cat is a search. For cat "Action" with a non-null
     * type: .../search?page=1&q=&cat=Action&...&adult=false.
     */
    public final void fetchCategory(String cat) {
        // The empty view is made visible before each first-page request.
        emptyView .setVisibility(View.VISIBLE);
        final long timestamp = AppUtils.getDelayedElapsedMillis(Jagattraya_CategoryActivity.this);
        // The token is built from the same timestamp that is sent as time=, so both stay paired in
        // the URL.
        final String signature = AppUtils.computeMd5Signature(AppConfig.signKey, timestamp);
        // Used as is only when cat matches none of the three names and type is null. cat is then
        // inserted raw after page=1&.
        String categoryUrl = Jagattraya_HomeActivity.baseUrl +Jagattraya_HomeActivity. apiPath + "/search?page=1&" + cat + "&time=" +
                timestamp + "&token=" + signature;
        // The test uses contains, so a cat such as "PopularTv" also takes the path branch.
        if (!cat.contains("Popular") && !cat.contains("Trending") && !cat.contains("LastUpdate")) {
            if (type != null) {
                categoryUrl = Jagattraya_HomeActivity.baseUrl + Jagattraya_HomeActivity.apiPath + '/' + "search?page=1&q=&cat=" + cat + "&time=" + timestamp + "&token=" + signature + "&adult=false";
            }
            MovieLoader.loadMovies(Jagattraya_CategoryActivity.this, movies, categoryUrl, new CategoryDataCallback(this));
        } else {
        // cat becomes the URL path segment. For "Trending": baseUrl + apiPath +
        // "/Trending?page=1&time=…&token=…".
        final String url = Jagattraya_HomeActivity.baseUrl + Jagattraya_HomeActivity.apiPath + '/' + cat + "?page=1&time=" + timestamp + "&token=" + signature;
        MovieLoader.loadMovies(Jagattraya_CategoryActivity.this, movies, url, new CategoryDataCallback(this));
        }

    }

    /**
     * Builds URLs by the same rules as fetchCategory, with the given page in place of 1. It does
     * not touch the empty view. For category "Action", page 3 and a non-null type:
     * .../search?page=3&q=&cat=Action&time=…&token=…&adult=false.
     */
    public final void fetchPage(String category, final int page) {
        final long timestamp = AppUtils.getDelayedElapsedMillis(Jagattraya_CategoryActivity.this);
        final String signature = AppUtils.computeMd5Signature(AppConfig.signKey, timestamp);
        String categoryUrl;
        categoryUrl = Jagattraya_HomeActivity.baseUrl + Jagattraya_HomeActivity.apiPath + "/search?page=" + page + "&" + category + "&time=" + timestamp + "&token=" + signature;
        if (!category.contains("Popular") && !category.contains("Trending") && !category.contains("LastUpdate")) {
            if (type != null) {
                categoryUrl = Jagattraya_HomeActivity.baseUrl + Jagattraya_HomeActivity.apiPath + "/search?page=" + page + "&q=&cat=" + category + "&time=" + timestamp + "&token=" + signature + "&adult=false";
            }
            // Later pages are handled by CategoryRefreshCallback, not the first-page
            // CategoryDataCallback.
            MovieLoader.loadMovies(Jagattraya_CategoryActivity.this, movies, categoryUrl, new CategoryRefreshCallback(this));
        } else {
        final String url = Jagattraya_HomeActivity.baseUrl + Jagattraya_HomeActivity.apiPath + '/' + category + "?page=" + page + "&time=" + timestamp + "&token=" + signature;

        MovieLoader.loadMovies(Jagattraya_CategoryActivity.this, movies, url, new CategoryRefreshCallback(this));
        }
    }

    /**
     * The activity argument is not read. It runs this activity's default back handling.
     */
    public void handleBackPress(Activity activity) {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the menu shows only items added elsewhere.
        return true;
    }
}
