package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calrevio.movieTAGlove.R;

import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.list.adapter.GenreAdapter;
import app.model.Genre;
import app.movie.core.network.request.JsonRequest;
import app.ui.AppUtils;
import app.ui.MovieUtils;
import app.ui.listeners.GenresAdListener;
import app.ui.listeners.GenresRefreshListener;
import app.ui.listeners.GenresResultListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the catalog's genres; a genre opens the category screen for it. Jagattraya_HomeActivity.isTv
 * picks the TV layout (side menu, five columns) or the phone layout (toolbar, pull to refresh).
 */
public class Jagattraya_GenresActivity extends AppCompatActivity {
    public AdView adView;
    public ArrayList<Genre> categories;
    public int currentPage = 1;
    public int defaultSpan = 120;
    public int itemCount;
    public Toolbar toolbar;
    public FrameLayout frameMain;
    public RelativeLayout contentLayout;
    public TextView titleText;
    public TextView emptyText;
    public RelativeLayout noConnectLayout;
    public RecyclerView menuRecycler;
    public GenreAdapter categoryAdapter;
    public GridLayoutManager gridLayoutManager;
    public RecyclerView tvMovieGrid;
    public RecyclerView movieListView;
    public SwipeRefreshLayout swipeRefresh;
    public com.facebook.ads.AdView facebookLogger;
    public RelativeLayout sharedTopLayout;

    public static void setLoadFlag(Jagattraya_GenresActivity genres, int page) {
        genres.currentPage = page;
    }

    public static void refreshGenres(Jagattraya_GenresActivity genres) {
        genres.fetchGenres();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Jagattraya_HomeActivity.isTv) {
            setContentView(R.layout.jagattraya_activity_genres_tv);
            initAds();
            contentLayout = findViewById(R.id.relative_layout);
            FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            contentLayoutParams.setMargins((int) MovieUtils.pxToDp(this, Jagattraya_HomeActivity.screenWidth * 5 / 100),
                    (int) MovieUtils.pxToDp(this, Jagattraya_HomeActivity.screenHeight * 5 / 100),
                    (int) MovieUtils.pxToDp(this, Jagattraya_HomeActivity.screenWidth * 5 / 100),
                    (int) MovieUtils.pxToDp(this, Jagattraya_HomeActivity.screenHeight * 5 / 100));
            contentLayout.setLayoutParams(contentLayoutParams);
            menuRecycler = findViewById(R.id.recycleMenuProl);
            MovieUtils.populateMenu(this, menuRecycler, 2);
            ((LinearLayout) findViewById(R.id.lnr_menu_tv)).setVisibility(View.VISIBLE);
            titleText = findViewById(R.id.title_category);
            titleText.setText(R.string.genres);
            titleText.setVisibility(View.GONE);
            tvMovieGrid = findViewById(R.id.gridview_movie);
        } else {
            setContentView(R.layout.jagattraya_activity_genres);
            initAds();
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationIcon(R.drawable.jagattraya_baseline_keyboard_arrow_left_white_36dp);
            ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.genres);
            movieListView = findViewById(R.id.gridview_movie);
        }
        frameMain = findViewById(R.id.frame_main);
        noConnectLayout = findViewById(R.id.rltNoConnect);
        emptyText = findViewById(R.id.emptyy);
        swipeRefresh = findViewById(R.id.refreshmain);
        if (!Jagattraya_HomeActivity.isTv) {
            swipeRefresh.setOnRefreshListener(new GenresRefreshListener(this));
        }
        categories = new ArrayList<>();
        // Offline, only the no-connection layout is shown and nothing is fetched.
        if (AppUtils.isNetworkAvailable(this)) {
            noConnectLayout.setVisibility(View.GONE);
            fetchGenres();
        } else {
            noConnectLayout.setVisibility(View.VISIBLE);
        }
        MovieUtils.setupBackgroundImage(this, frameMain);
    }

    public void initAds() {
        sharedTopLayout = findViewById(R.id.layout_ad);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AppConfig.adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        sharedTopLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.setAdListener(new GenresAdListener(this));
        adView.loadAd(adRequest);
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }

    /**
     * Asks the catalog API for its genres, signed as the category requests are; they are appended
     * to categories, which GenresResultListener shows.
     */
    public final void fetchGenres() {
        final long timestamp = AppUtils.getDelayedElapsedMillis(this);
        final String signature = AppUtils.computeMd5Signature(AppConfig.signKey, timestamp);
        String url = Jagattraya_HomeActivity.baseUrl + Jagattraya_HomeActivity.apiPath + "/genres?page=" + currentPage + "&time=" + timestamp + "&token=" + signature;
        Volley.newRequestQueue(this).add(new JsonRequest(Request.Method.GET, url,
                new GenresResponseListener(this), new GenresErrorListener(this), this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Parses {"data":[{"title","keyword","image"}...]}; a JSONException stops the loop and the
     * genres parsed before it are still shown.
     */
    public static class GenresResponseListener implements Response.Listener<String> {
        public final Jagattraya_GenresActivity activity;

        public GenresResponseListener(Jagattraya_GenresActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(String response) {
            try {
                JSONArray dataArray = new JSONObject(response).getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject item = dataArray.getJSONObject(i);
                    activity.categories.add(new Genre(item.getString("title"), item.getString("keyword"), item.getString("image")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new GenresResultListener(activity).onGenresLoaded(activity.categories);
        }
    }

    public static class GenresErrorListener implements Response.ErrorListener {
        public final Jagattraya_GenresActivity activity;

        public GenresErrorListener(Jagattraya_GenresActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            activity.emptyText.setText(R.string.no_data);
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.swipeRefresh.setRefreshing(false);
        }
    }
}
