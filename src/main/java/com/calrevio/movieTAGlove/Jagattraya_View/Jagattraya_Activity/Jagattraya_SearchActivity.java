package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calrevio.movieTAGlove.R;

import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.list.adapter.MovieGridAdapter;
import app.list.adapter.MovieRowAdapter;
import app.ui.AppUtils;
import app.ui.MovieUtils;
import app.ui.listeners.SearchFocusHighlighter;
import app.ui.listeners.SearchFocusListener;
import app.ui.listeners.SearchAdListener;
import app.movie.core.ui.listeners.SearchLoadMoreCallback;
import app.ui.listeners.SearchRefreshListener;
import app.ui.listeners.SearchScrollListener;
import app.ui.listeners.SearchResultsListener;
import app.ui.listeners.SearchOpenClickListener;
import app.ui.listeners.SearchQueryListener;
import app.data.remote.loader.MovieLoader;
import app.model.MovieItem;

import java.util.ArrayList;

/**
 * Search screen with two layouts chosen by the home screen's static isTv flag. Results go into
 * movieList through MovieLoader, and currentPage tracks which page to request next.
 */
public class Jagattraya_SearchActivity extends AppCompatActivity {
    public int currentPage = 1;
    public boolean exitPressed = false;
    public TextView emptyText;
    public boolean hasMore;
    public boolean isFocusMode = false;
    public MovieRowAdapter adapter;
    public MovieGridAdapter adapter1;
    public ArrayList<MovieItem> movieList;
    public GridLayoutManager layoutManager;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public RecyclerView gridView;
    public RecyclerView menuList;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout relativeLayout;
    public RelativeLayout rltNoConnect;
    public FrameLayout frameLayout;
    public AdView mAdView;
    public String query = "";
    public static RelativeLayout adLayout;
    public static com.facebook.ads.AdView interstitialAdStatic;
    public static RelativeLayout relativeLayoutStatic;

    public int itemLimit = 120;
    public int pageCount;
    public SearchView searchView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the intent has no "index" extra, or it is not an integer, the exception is swallowed
        // and movPos keeps -1.
        int movPos = -1;
        try {
            Bundle movBund = getIntent().getExtras();
            movPos = Integer.parseInt(movBund.getString("index"));
        } catch (Exception e) {
        }

        // Both layout paths call setContentView before setupAd, because setupAd looks up
        // R.id.layout_ad in the inflated layout. Both also run an initial search with an empty
        // query.
        if (Jagattraya_HomeActivity.isTv) {
            initTvLayout();
        } else {
            initPhoneLayout();
        }

        AppUtils.isNetworkAvailable(Jagattraya_SearchActivity.this);

        // The receiver is kept in the home activity's static field, so there is only one shared
        // instance. onPause and onStop unregister it only when getDebugUnregister() returns true.
        Jagattraya_HomeActivity.debugReceiver = MovieUtils.createReceiver(Jagattraya_SearchActivity.this);

        // Delivers DownloadManager completion broadcasts to that shared receiver.
        registerReceiver(
                Jagattraya_HomeActivity.debugReceiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void initPhoneLayout() {
        setContentView(R.layout.jagattraya_activity_search);

        setupAd();

        frameLayout = (FrameLayout) findViewById(R.id.frame_main);
        rltNoConnect = (RelativeLayout) findViewById(R.id.rltNoConnect);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

        gridView = (RecyclerView) findViewById(R.id.gridview_movie);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshmain);

        if(toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationIcon(R.drawable.jagattraya_baseline_keyboard_arrow_left_white_36dp);
        toolbarTitle.setText("Search");

        emptyText = (TextView) findViewById(R.id.emptyy);
        emptyText.setText(R.string.search);

        setupScrollListener();
        // The first search uses an empty query, so the screen opens with a request already
        // running, not a blank grid.
        search("");
        setupRefreshListener();
        // Pull-to-refresh gets a listener but is switched off on phones. The TV layout never
        // registers one.
        swipeRefreshLayout.setEnabled(false);
    }

    public void initTvLayout() {
        setContentView(R.layout.jagattraya_activity_search_tv);

        setupAd();

        LinearLayout linearLayout;

        rltNoConnect = (RelativeLayout) findViewById(R.id.rltNoConnect);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshmain);
        frameLayout = (FrameLayout) findViewById(R.id.frame_main);
        relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout);
        menuList = (RecyclerView) findViewById(R.id.recycleMenuProl);
        gridView = (RecyclerView) findViewById(R.id.gridview_movie);
        emptyText = (TextView) findViewById(R.id.emptyy);
        emptyText.setText(R.string.search);

        // Each margin is 5% of the home screen's stored size, using integer division, then passed
        // through pxToDp. For example, a width of 1920 gives 96 and a height of 1080 gives 54.
        FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
        rlp.setMargins(
                (int) MovieUtils.pxToDp(Jagattraya_SearchActivity.this, Jagattraya_HomeActivity.screenWidth * 5 / 100),
                (int) MovieUtils.pxToDp(Jagattraya_SearchActivity.this, Jagattraya_HomeActivity.screenHeight * 5 / 100),
                (int) MovieUtils.pxToDp(Jagattraya_SearchActivity.this, Jagattraya_HomeActivity.screenWidth * 5 / 100),
                (int) MovieUtils.pxToDp(Jagattraya_SearchActivity.this, Jagattraya_HomeActivity.screenHeight * 5 / 100)
        );

        relativeLayout.setLayoutParams(rlp);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        if(toolbar != null) {
            setSupportActionBar(toolbar);
            if (!Jagattraya_HomeActivity.isTv) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        toolbarTitle.setText("Search");
        toolbarTitle.setGravity(Gravity.LEFT);

        MovieUtils.populateMenu(Jagattraya_SearchActivity.this, menuList, 1);
        search("");
        MovieUtils.setupBackgroundImage(Jagattraya_SearchActivity.this, frameLayout);

        linearLayout = (LinearLayout) findViewById(R.id.lnr_menu_tv);
        linearLayout.setVisibility(View.VISIBLE);

        setupScrollListener();
        // Focus starts on the results grid so D-pad navigation begins there.
        gridView.requestFocus();
    }

    public void setupAd() {
        adLayout = (RelativeLayout) findViewById(R.id.layout_ad);

        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(AppConfig.adUnitId );
        mAdView.setAdSize(AdSize.SMART_BANNER);

        adLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mAdView.setAdListener(new SearchAdListener(Jagattraya_SearchActivity.this));
        mAdView.loadAd(adRequest);
        // Every screen that builds its banner also gives InterstitialManager a chance to show a
        // full-screen ad.
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }

    public void setupScrollListener() {
        gridView.addOnScrollListener(new SearchScrollListener(Jagattraya_SearchActivity.this));
    }

    public void setupRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(new SearchRefreshListener(Jagattraya_SearchActivity.this));
    }

    /**
     * On TV, a back press while focus is elsewhere only moves focus to the search box. Only a back
     * press with the box focused goes on to the double-press exit. searchView is assigned only in
     * onCreateOptionsMenu, so this relies on the menu having been created.
     */
    @Override
    public void onBackPressed() {
        if (!Jagattraya_HomeActivity.isTv) {
            super.onBackPressed();
        } else {
            if (searchView.isFocused()) {
                handleBackPress(this);
            } else {
                searchView.requestFocus();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.jagattraya_menu, menu);

        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();

        ImageView searchText = (ImageView) searchView.findViewById(R.id.search_button);
        searchText.setColorFilter(Color.WHITE);
        searchView.setSubmitButtonEnabled(true);

        if (Jagattraya_HomeActivity.isTv) {
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            searchView.setFocusable(true);
            searchView.requestFocus();
            searchView.setBackground(getResources().getDrawable(R.drawable.jagattraya_shape_oval));
        }

        searchView.setOnClickListener(new SearchOpenClickListener(Jagattraya_SearchActivity.this));

        searchView.setOnQueryTextListener(new SearchQueryListener(Jagattraya_SearchActivity.this));

        searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(Jagattraya_SearchActivity.this));

        searchView.setOnFocusChangeListener(new SearchFocusHighlighter(Jagattraya_SearchActivity.this));

        // Disables the close button and removes its icon, so the query cannot be cleared with it.
        // A failed lookup is ignored.
        try {
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setEnabled(false);
            closeButton.setImageDrawable(null);
        } catch (Exception e) {
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the up arrow is handled. Every item is still reported as handled.
        if (itemId == android.R.id.home) {
            MovieUtils.hideKeyboard(Jagattraya_SearchActivity.this);
            finish();
        }
        return true;
    }

    @Override
    public void onNewIntent (Intent intent) {
        try {
            if (intent != null) {
                if (gridView != null) {
                    gridView.requestFocus();
                }
            }
        } catch (Exception e) {}
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Jagattraya_HomeActivity.debugReceiver.getDebugUnregister()) {
            unregisterReceiver(Jagattraya_HomeActivity.debugReceiver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Jagattraya_HomeActivity.debugReceiver.getDebugUnregister()) {
            unregisterReceiver(Jagattraya_HomeActivity.debugReceiver);
        }
    }

    public static int getCurrentPage(Jagattraya_SearchActivity activity) {
        return activity.currentPage;
    }

    /**
     * Returns the page it stored.
     */
    public static int setCurrentPage(Jagattraya_SearchActivity activity, int page) {
        activity.currentPage = page;
        return page;
    }

    public static void loadPageFor(Jagattraya_SearchActivity activity, String query, int page) {
        activity.loadPage(query, page);
    }

    /**
     * The first press shows the toast and sets exitPressed. Nothing in this class clears the flag,
     * so any later press exits.
     */
    public void handleBackPress(Activity activity) {
        if (exitPressed) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(activity, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exitPressed = true;
        }
    }

    public void search(String query) {
        // Each search starts a new list at page 1, dropping earlier results. loadPage passes
        // movieList, so later pages go into the list created here.
        movieList = new ArrayList<MovieItem>();
        currentPage = 1;

        // Only phones show the loading text. The TV keeps its current emptyText.
        if (!Jagattraya_HomeActivity.isTv) {
            emptyText.setText(R.string.loading);
            emptyText.setVisibility(View.VISIBLE);
        }

        boolean active = AppUtils.isNetworkAvailable(Jagattraya_SearchActivity.this);

        if(active){
            rltNoConnect.setVisibility(View.GONE);
        } else {
            rltNoConnect.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            // When offline it stops the spinner and returns before building the URL, so no request
            // is sent and the new list stays empty.
            return;
        }

        // The second argument of Uri.encode lists characters to leave unescaped. Every character
        // of "UTF-8" is already left as is, so this acts as a plain encode: "a b" becomes "a%20b".
        String query1 = Uri.encode(query, "UTF-8");
        String query2 = query1;
        // search always asks for page 1. The false constant becomes the text "false" in the URL.
        // The time and token values match those in loadPage.
        String url = "" + Jagattraya_HomeActivity.baseUrl +
                Jagattraya_HomeActivity.apiPath +
                "/search?page=1&q=" + query2 + "&cat=&time=" + "1544415273609" + "&token=" + "YOUR_API_TOKEN" + "&adult=" + false + "";
        MovieLoader.loadMovies(Jagattraya_SearchActivity.this, movieList, url, new SearchResultsListener(Jagattraya_SearchActivity.this));
        gridView.requestFocus();
    }

    /**
     * Puts the query into the URL encoded, as search does.
     */
    public final void loadPage(String query, int page) {
        MovieLoader.loadMovies(
                Jagattraya_SearchActivity.this,
                movieList,
                "" + Jagattraya_HomeActivity.baseUrl +
                        Jagattraya_HomeActivity.apiPath +
                        "/search?page=" + page + "&q=" + Uri.encode(query, "UTF-8") + "&" + "cat=&time=" + "1544415273609" + "&token=" + "YOUR_API_TOKEN" + "&adult=" + false + "",
                new SearchLoadMoreCallback(Jagattraya_SearchActivity.this));
    }
}
