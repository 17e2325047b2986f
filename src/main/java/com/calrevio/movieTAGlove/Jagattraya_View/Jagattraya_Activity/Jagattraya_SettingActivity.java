package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calrevio.movieTAGlove.R;

import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.list.adapter.SelectableMenuAdapter;
import app.movie.storage.BookmarkHost;
import app.movie.storage.BookmarkStore;
import app.movie.storage.DatabaseHelper;
import app.ui.MovieUtils;
import app.ui.listeners.DialogResultListener;
import app.ui.listeners.RefreshTokenRequest;
import app.ui.listeners.SettingResponseListener;
import app.ui.listeners.RefreshTokenErrorListener;
import app.ui.listeners.RevokeTokenErrorListener;
import app.ui.listeners.SettingTokenRequest;
import app.ui.listeners.SettingDismissListener;
import app.ui.listeners.SettingsStringCallback;
import app.ui.listeners.SettingsErrorListener;
import app.ui.listeners.SettingsJsonRequest;
import app.ui.listeners.SettingsAdListener;
import app.ui.listeners.SettingsResponseCallback;
import app.ui.listeners.SettingsErrorCallback;
import app.ui.listeners.SettingsBodyRequest;
import app.ui.listeners.SettingsStringResponseListener;
import app.ui.listeners.TraktSyncErrorListener;
import app.ui.listeners.TraktSettingsRequest;
import app.ui.listeners.SettingsStringResponseHandler;
import app.ui.listeners.SettingsErrorHandler;
import app.ui.listeners.SettingsRequest;
import app.ui.listeners.TraktOptionClickListener;
import app.ui.listeners.DeviceCodeListener;
import app.ui.listeners.LoginErrorListener;
import app.ui.listeners.DeviceCodeRequest;
import app.ui.listeners.TokenResponseListener;
import app.ui.listeners.RetryErrorListener;
import app.ui.listeners.DeviceTokenRequest;
import app.ui.listeners.RefreshTokenResponseListener;
import com.android.volley.RequestQueue;
import app.entity.MenuEntry;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings screen with one Trakt entry that reads login or logout. It drives the Trakt device-code
 * login, token refresh and revocation, and uploads local history and bookmarks.
 */
public class Jagattraya_SettingActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static com.facebook.ads.AdView interstitialAd;
    public RelativeLayout relativeLayout;
    public static RelativeLayout menuLayout;
    public static RelativeLayout adLayout;
    public SharedPreferences.Editor prefsEditor;
    public AdView mAdView;

    public FrameLayout frameLayout;

    public boolean tokenValid = true;
    public RecyclerView gridView;

    public NavigationView navigationView;

    public SharedPreferences prefs;

    //for refresh token purpose
    public long currentTime;
    /**
     * 0 means no stored expiry, and checkTokenExpiry then never treats the token as expired.
     */
    public long tokenExpiry = 0;
    public String refreshToken = "";

    public Activity activity;
    public RecyclerView.LayoutManager layoutManager;

    public RecyclerView menuList;
    public TextView toolbarTitle;
    public ArrayList<MenuEntry> settingsMovies;
    public SelectableMenuAdapter adapter;
    /**
     * Used as the index of this screen's entry in the navigation menu and in the TV side menu.
     */
    public int selectedMenu = 6;
    public Dialog mDialog;
    public Handler handler;
    public Runnable runnable;

    public String accessToken;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = Jagattraya_SettingActivity.this;

        // Mode 0 is MODE_PRIVATE. The Trakt tokens and the expiry come from the "mycache" file
        // under the keys read below.
        prefs = activity.getSharedPreferences("mycache", 0);
        prefsEditor = prefs.edit();
        accessToken = prefs.getString("tokenTrakt", "");
        refreshToken = prefs.getString("refresh_token", "");
        tokenExpiry = prefs.getLong("expires_date", 0);
        // Read once at creation. checkTokenExpiry compares expires_date against this value, not a
        // fresh one.
        currentTime = MovieUtils.getCurrentTimeSeconds();

        // Runs before any layout is set, so a refresh request can be queued before the views
        // exist.
        checkTokenExpiry();

        if (Jagattraya_HomeActivity.isTv) {
            setContentView(R.layout.jagattraya_activity_setting_tv);
            setupAd();

            frameLayout = (FrameLayout) findViewById(R.id.frame_main);
            relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout);
            toolbarTitle = (TextView) findViewById(R.id.title_category);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lnr_menu_tv);
            menuList = (RecyclerView) findViewById(R.id.recycleMenuProl);

            FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) relativeLayout.getLayoutParams();
            rlp.setMargins(
                    Jagattraya_HomeActivity.screenWidth * 5 / 100,
                    Jagattraya_HomeActivity.screenHeight * 5 / 100,
                    Jagattraya_HomeActivity.screenWidth * 5 / 100,
                    Jagattraya_HomeActivity.screenHeight * 5 / 100
            );
            relativeLayout.setLayoutParams(rlp);
            toolbarTitle.setText("Settings");
            toolbarTitle.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            MovieUtils.populateMenu(this, menuList, selectedMenu);
            MovieUtils.setupBackgroundImage(this, frameLayout);

            setupSettingsList();
        } else {
            setContentView(R.layout.jagattraya_activity_setting);
            setupAd();

            frameLayout = findViewById(R.id.frame_main);
            navigationView = MovieUtils.setupNavigationDrawer(this, getResources().getString(R.string.settings));
            navigationView.setNavigationItemSelectedListener(this);
            navigationView.getMenu().getItem(selectedMenu).setChecked(true);
            setupSettingsList();

            Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
            TextView titleText = (TextView)findViewById(R.id.toolbar_title);

            TypedValue typedValue = new TypedValue();
            int actionBarHeight = 0;
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true))
                actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!Jagattraya_HomeActivity.isTv) {
            // Marks this screen's drawer entry again when returning here. Only the phone layout
            // has a drawer.
            navigationView.getMenu().getItem(selectedMenu).setChecked(true);
        }
    }

    public void setupAd() {
        adLayout = (RelativeLayout) findViewById(R.id.layout_ad);

        mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId(AppConfig.adUnitId);
        mAdView.setAdSize(AdSize.SMART_BANNER);

        adLayout.addView(mAdView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        mAdView.setAdListener(new SettingsAdListener(Jagattraya_SettingActivity.this));
        mAdView.loadAd(adRequest);
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }

    public void setupSettingsList() {
        settingsMovies = new ArrayList<>();


        gridView = findViewById(R.id.gridview_settings);

        // The label reflects accessToken when the list is built. A later login or logout changes
        // the label only after this method runs again.
        if (accessToken.equals("")) {
            settingsMovies.add(new MenuEntry("0", "Trakt Login", R.mipmap.ic_launcher));
        } else {
            settingsMovies.add(new MenuEntry("0", "Trakt Logout", R.mipmap.ic_launcher));
        }

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        gridView.setLayoutManager(layoutManager);
        int layoutId = Jagattraya_HomeActivity.isTv ? R.layout.jagattraya_row_settings_tv : R.layout.jagattraya_row_settings;
        adapter = new SelectableMenuAdapter(layoutId, this, settingsMovies);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.listener = new TraktOptionClickListener(Jagattraya_SettingActivity.this);
    }

    /**
     * The token counts as expired only when a non-zero expiry is earlier than currentTime. For
     * example, an expiry of 1000 with currentTime 1500 triggers a refresh, but only if an access
     * token exists. Nothing in this class sets tokenValid back to true.
     */
    public void checkTokenExpiry(){

        if (currentTime > tokenExpiry && tokenExpiry != 0) {
            tokenValid = false;
        }

        if (!tokenValid) {
            if (!accessToken.equals("")) {
                refreshAccessToken();
            }
        }
    }

    public void requestDeviceCode() {
        RequestQueue queue = Volley.newRequestQueue(this);

        DeviceCodeRequest trakttvRequest = new DeviceCodeRequest(this, 1, "https://api.trakt.tv/oauth/device/code",
                new DeviceCodeListener(Jagattraya_SettingActivity.this),new LoginErrorListener(Jagattraya_SettingActivity.this));

        queue.add(trakttvRequest);
    }

    /**
     * The device code and interval are also passed to the error listener, so it has what it needs
     * to poll again.
     */
    public void pollDeviceToken(String device1, int interval) {
        RequestQueue queue = Volley.newRequestQueue(this);

        DeviceTokenRequest trakttvRequest = new DeviceTokenRequest(this, 1, "https://api.trakt.tv/oauth/device/token",
                new TokenResponseListener(Jagattraya_SettingActivity.this), new RetryErrorListener(Jagattraya_SettingActivity.this, device1, interval), device1);

        queue.add(trakttvRequest);
    }

    public void refreshAccessToken() {
        RequestQueue queue = Volley.newRequestQueue(this);

        RefreshTokenRequest trakttvRequest = new RefreshTokenRequest(this, 1, "https://api.trakt.tv/oauth/token",
                new RefreshTokenResponseListener(Jagattraya_SettingActivity.this),
                new RefreshTokenErrorListener(Jagattraya_SettingActivity.this));

        queue.add(trakttvRequest);
    }

    public void revokeToken() {
        RequestQueue queue = Volley.newRequestQueue(this);

        SettingTokenRequest trakttvRequest = new SettingTokenRequest(this, 1, "https://api.trakt.tv/oauth/revoke",
                new SettingResponseListener(Jagattraya_SettingActivity.this),
                new RevokeTokenErrorListener(Jagattraya_SettingActivity.this));

        queue.add(trakttvRequest);
    }

    public void showConfirmDialog(String title, String content, String confirm, String cancel) {
        com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(this);
        dialogBuilder.onPositive(new DialogResultListener(Jagattraya_SettingActivity.this));
        dialogBuilder.dismissListener(new SettingDismissListener(Jagattraya_SettingActivity.this));
        dialogBuilder.title(title);
        dialogBuilder.content(content);
        dialogBuilder.positiveText("OK");
        dialogBuilder.show();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        MovieUtils.navigateToMenu(menuItem.getItemId(), this, selectedMenu);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Reads history_film newest first and splits rows by is_show. Any row that throws, such as one
     * with a missing column, is skipped without notice. An empty table still sends a sync with
     * empty arrays.
     */
    public void syncHistory() {
        BookmarkHost.helper = new DatabaseHelper(activity.getApplicationContext());
        BookmarkHost.helper.getWritableDatabase();
        Cursor c = BookmarkHost.helper.rawQuery("SELECT * FROM history_film ORDER BY create_at DESC ;");
        c.moveToFirst();
        JSONArray movies = new JSONArray();
        JSONArray shows = new JSONArray();
        int movi = 0;
        int shoi = 0;

        if (c.moveToFirst()) {
            do {
                try {
                    // A show with trakt_id 42 and season 2 becomes
                    // {"ids":{"trakt":42},"seasons":[{"number":2,"episodes":[{"number":1}]}]}. The
                    // episode number is always 1.
                    if (c.getInt(c.getColumnIndexOrThrow("is_show")) == 1) {
                        JSONObject ids = new JSONObject();
                        ids.put("trakt", c.getInt(c.getColumnIndexOrThrow("trakt_id")));
                        JSONObject show = new JSONObject();
                        show.put("ids", ids);
                        JSONArray seasons = new JSONArray();
                        JSONObject season = new JSONObject();
                        season.put("number", c.getInt(c.getColumnIndexOrThrow("season")));
                        JSONObject episode = new JSONObject();
                        episode.put("number", 1);
                        JSONArray eps = new JSONArray();
                        eps.put(0,episode);
                        season.put("episodes", eps);
                        seasons.put(0,season);
                        show.put("seasons", seasons);
                        shows.put(shoi, show);
                        shoi++;
                    } else {
                        JSONObject ids = new JSONObject();
                        // Movie ids are read as strings, while show ids above are read as ints.
                        ids.put("trakt", c.getString(c.getColumnIndexOrThrow("trakt_id")));
                        JSONObject movie = new JSONObject();
                        movie.put("ids", ids);
                        movies.put(movi, movie);
                        movi++;
                    }

                } catch (Exception e) {}
            } while (c.moveToNext());
        }
        c.close();
        BookmarkHost.helper.close();

        // Type 0 selects the history endpoint in syncTrakt.
        syncTrakt(activity, movies, shows, 0);
    }

    /**
     * Same row handling as syncHistory, but reads bookmark_film and sends type 1, the collection
     * endpoint.
     */
    public void syncBookmarks() {
        BookmarkStore.helper = new DatabaseHelper(activity.getApplicationContext());
        BookmarkStore.helper.getWritableDatabase();
        Cursor c = BookmarkStore.helper.rawQuery("SELECT * FROM bookmark_film ORDER BY create_at DESC  ;");
        c.moveToFirst();
        JSONArray movies = new JSONArray();
        JSONArray shows = new JSONArray();
        int movi = 0;
        int shoi = 0;

        if (c.moveToFirst()) {
            do {
                try {
                    if (c.getInt(c.getColumnIndexOrThrow("is_show")) == 1) {
                        JSONObject ids = new JSONObject();
                        ids.put("trakt", c.getInt(c.getColumnIndexOrThrow("trakt_id")));
                        JSONObject show = new JSONObject();
                        show.put("ids", ids);
                        JSONArray seasons = new JSONArray();
                        JSONObject season = new JSONObject();
                        season.put("number", c.getInt(c.getColumnIndexOrThrow("season")));
                        JSONObject episode = new JSONObject();
                        episode.put("number", 1);
                        JSONArray eps = new JSONArray();
                        eps.put(0,episode);
                        season.put("episodes", eps);
                        seasons.put(0,season);
                        show.put("seasons", seasons);
                        shows.put(shoi, show);
                        shoi++;
                    } else {
                        JSONObject ids = new JSONObject();
                        ids.put("trakt", c.getString(c.getColumnIndexOrThrow("trakt_id")));
                        JSONObject movie = new JSONObject();
                        movie.put("ids", ids);
                        movies.put(movi, movie);
                        movi++;
                    }

                } catch (Exception e) {}
            } while (c.moveToNext());
        }
        c.close();
        BookmarkStore.helper.close();

        syncTrakt(activity, movies, shows, 1);
    }

    public void syncTrakt(Context context, JSONArray movies, JSONArray shows, int type) {
        // Type 0 selects history, and any other value selects collection.
        String url = type == 0 ? "https://api.trakt.tv/sync/history" : "https://api.trakt.tv/sync/collection";
        RequestQueue queue = Volley.newRequestQueue(context);

        JSONObject body = new JSONObject();
        String body_string;

        try {
            try {
                body.put("movies",movies);
            } catch (Exception e) {
                e.printStackTrace();
                body_string = body.toString();
                SettingsBodyRequest postJson = new SettingsBodyRequest(
                        this,
                        1,
                        url,
                        new SettingsResponseCallback(Jagattraya_SettingActivity.this),
                        new SettingsErrorCallback(Jagattraya_SettingActivity.this), body_string);
                queue.add(postJson);
            }

            try {
                body.put("shows",shows);
            } catch (Exception e) {
                e.printStackTrace();
                body_string = body.toString();
                TraktSettingsRequest postRequest = new TraktSettingsRequest(
                        this,
                        1,
                        url, new SettingsStringResponseListener(Jagattraya_SettingActivity.this),
                        new TraktSyncErrorListener(Jagattraya_SettingActivity.this), body_string);
                queue.add(postRequest);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            body_string = body.toString();
            SettingsJsonRequest postJson = new SettingsJsonRequest(
                    this,
                    1,
                    url,
                    new SettingsStringCallback(Jagattraya_SettingActivity.this),
                    new SettingsErrorListener(Jagattraya_SettingActivity.this), body_string);
            queue.add(postJson);
        }

        // This request is always queued, with a body shaped {"movies":[...],"shows":[...]}.
        body_string = body.toString();
        SettingsRequest postRequest = new SettingsRequest(
                this,
                1,
                url, new SettingsStringResponseHandler(Jagattraya_SettingActivity.this),
                new SettingsErrorHandler(Jagattraya_SettingActivity.this), body_string);
        queue.add(postRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so this screen has no options items.
        return true;
    }
}
