/*
 * Shows the user's watch history or collection as two tabbed pages, Movies and Shows, and syncs or
 * clears those entries against the Trakt API. onCreate reads the cached Trakt token and poster
 * JSON from shared preferences, opens the local bookmark database, picks the menu position from
 * the "title" extra and then builds either the TV or the phone layout; both layouts load a banner
 * ad and call setupViewPager. The toolbar refresh action runs syncTrakt, which either asks the
 * user to log in or requests Trakt's last activities. fetchMovies and fetchShows request Trakt
 * lists through listener objects constructed with this activity. Clearing runs sendRemoveBatches,
 * which turns database rows into JSON batches for sendRemoveRequest, and that method either posts
 * them to Trakt or deletes the rows locally.
 */
package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.Volley;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calrevio.movieTAGlove.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.github.ybq.android.spinkit.style.FadingCircle;
import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.movie.core.adapter.MainPagerAdapter;
import app.list.adapter.MovieCursorAdapter;
import app.movie.storage.BookmarkHost;
import app.movie.storage.BookmarkStore;
import app.movie.task.PosterUpdateTask;
import app.callback.ResultMarker;
import app.ui.MovieUtils;
import app.ui.listeners.HistoryTabListener;
import app.ui.listeners.HistoryButtonFocusListener;
import app.ui.listeners.HistoryClearClickListener;
import app.ui.listeners.HistoryIconFocusListener;
import app.ui.listeners.HistoryRefreshListener;
import app.ui.listeners.HistoryMoviesResponseListener;
import app.ui.listeners.HistoryErrorListener;
import app.ui.listeners.HistoryTokenRequest;
import app.ui.listeners.HistoryShowsResponseListener;
import app.ui.listeners.HistoryShowsErrorListener;
import app.ui.listeners.HistoryRequest;
import app.ui.listeners.HistoryRemoveResponseListener;
import app.ui.listeners.HistoryAdListener;
import app.ui.listeners.HistoryRemoveErrorListener;
import app.ui.listeners.HistoryJsonRequest;
import app.ui.listeners.HistoryDialogListener;
import app.ui.listeners.HistoryDismissListener;
import app.ui.listeners.OpenSettingsListener;
import app.ui.listeners.HistoryLastActivitiesListener;
import app.ui.listeners.HistoryLastActivitiesErrorListener;
import app.ui.listeners.HistoryLastActivitiesRequest;
import app.ui.library.HistoryMovieFragment;
import app.ui.library.HistoryShowFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One activity serves both the history screen and the collection screen; they differ only through
 * title and the menuPosition derived from it.
 */
public class Jagattraya_HistoryActivity extends AppCompatActivity
        implements ResultMarker, NavigationView.OnNavigationItemSelectedListener {

    public TabLayout tabLayout;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;

    /**
     * Set in onCreate to 5 for history and 4 otherwise; used as an index into the drawer menu and
     * passed to MovieUtils for menu setup and navigation.
     */
    public int menuPosition;
    public int pageCount = 0;

    /**
     * Set by the first back press in exitOnDoubleBack; while it is true, the next back press
     * leaves the app.
     */
    public boolean exitPending = false;

    /**
     * Row type key, passed through String.valueOf to both dbHelper.queryByType and
     * dbHelper.deleteEntries, so the rows that are read and the rows that are deleted are chosen
     * by the same value.
     */
    public int currentItemId = 0;

    public TextView toolbarTitle, emptyView;
    /**
     * The code tests title in two ways: contains("History") picks the menu position and the Trakt
     * endpoints, while equals("History") picks the menu resource and the title padding. A title
     * such as "My History" would pass the first test and fail the second.
     */
    public String title = "", traktToken = "";
    public Activity activity;
    /**
     * Opened in onCreate before either layout is built; sendRemoveBatches, fetchMovies and
     * sendRemoveRequest all depend on it.
     */
    public BookmarkHost dbHelper;
    /**
     * Stays an empty object when the stored poster text cannot be parsed, because onCreate ignores
     * the parse exception.
     */
    public JSONObject jsonPosters = new JSONObject();
    public ProgressDialog progressDialog;

    public com.facebook.ads.AdView facebookAdView;

    /**
     * Created only for non-history titles, and fetchMovies uses it only in that same branch.
     */
    public BookmarkStore collectionManager;
    public FrameLayout mainFrame;
    public RelativeLayout mainLayout;
    public RecyclerView menuRecycler;
    public SharedPreferences cachePrefs;
    public String jsonPostersText = "";

    public RelativeLayout tvAdLayout, adLayout;
    public AdView adView;

    /**
     * Returns the activity's dialog field, which is null until onCreate has created it.
     */
    public static ProgressDialog getProgressDialog(Jagattraya_HistoryActivity historyActivity) {
        return historyActivity.progressDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        activity = this;

        cachePrefs = getSharedPreferences("mycache", MODE_PRIVATE);
        cachePrefs.edit();
        // The token is read once here, so syncTrakt and sendRemoveRequest see the value stored at
        // creation time, not any later login.
        traktToken = cachePrefs.getString("tokenTrakt", "");

        jsonPostersText = activity.getSharedPreferences("poster", MODE_PRIVATE)
                .getString("poster_json", "");

        // A missing or malformed poster string leaves jsonPosters as the empty object it was
        // initialised with.
        try {
            this.jsonPosters = new JSONObject(jsonPostersText);
        } catch (Exception e) {

        }

        // The starting intent must carry extras holding a "title" string; otherwise this line or
        // the later contains call throws.
        title = getIntent().getExtras().getString("title");

        dbHelper = new BookmarkHost(this);
        dbHelper.open(this);

        // Only the non-history branch needs the bookmark store, which fetchMovies clears before it
        // downloads the collection.
        if(title.contains("History"))
        {
           menuPosition = 5;
        }
        else
            {
                   menuPosition = 4;
                   collectionManager = new BookmarkStore(this);
            }


        // The layout follows the home activity's static isTv flag. Each branch calls
        // setContentView before any findViewById, and each ends by building the pager.
        if(Jagattraya_HomeActivity.isTv)
           initTvLayout();
        else
           initPhoneLayout();

        // Progress dialog
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        // The dialog is created after the layout, so nothing run during layout setup can show it;
        // users can dismiss it by back press or by touching outside.
        progressDialog.setIndeterminateDrawable(new FadingCircle());
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
    }


    /**
     * TV variant, locked to landscape, with a transparent toolbar, a side menu list in place of
     * the navigation drawer, and margins inset around the main layout.
     */
    public void initTvLayout() {

        setContentView(R.layout.jagattraya_activity_history_tv);
        // Must run after setContentView, because initAdView looks up layout_ad in the inflated
        // layout.
        initAdView();

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        mainFrame = findViewById(R.id.frame_main);
        mainLayout = findViewById(R.id.relative_layout);
        emptyView = findViewById(R.id.emptyy);
        menuRecycler = findViewById(R.id.recycleMenuProl);
        GridView gridView = findViewById(R.id.gridview_movie);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Margins of 5% of the screen size on each side
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
        // Each margin is 5% of the home screen's size, using integer division, e.g. 1920 *
        // 5 / 100 = 96 px wide.
        int left = Jagattraya_HomeActivity.screenWidth * 5 / 100;
        int top = Jagattraya_HomeActivity.screenHeight * 5 / 100;
        int right = Jagattraya_HomeActivity.screenWidth * 5 / 100;
        int bottom = Jagattraya_HomeActivity.screenHeight * 5/ 100;

        params.setMargins(left, top, right, bottom);
        mainLayout.setLayoutParams(params);

        // Reads the same extra onCreate already read, so title does not change.
        title = getIntent().getExtras().getString("title");



        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // When this method is reached from onCreate, isTv is true, so the up arrow is not
            // enabled on TV.
            if (!Jagattraya_HomeActivity.isTv)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        emptyView.setAlpha(1);
        emptyView.setBackgroundColor(getResources().getColor(R.color.transparent));

        if (title.equals("History")) {

        } else {

        }
        MovieUtils.setupBackgroundImage(Jagattraya_HistoryActivity.this, mainFrame);
        // The TV side menu is filled by MovieUtils with menuPosition, the same index the phone
        // drawer marks as checked.
        MovieUtils.populateMenu(this, menuRecycler, menuPosition);

        ( (LinearLayout) findViewById(R.id.lnr_menu_tv)).setVisibility(View.VISIBLE);

        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        toolbarTitle.setGravity(Gravity.LEFT);

        new ArrayList<>();

        // Runs last, after viewPager and tabLayout have been found, because setupViewPager uses
        // both.
        setupViewPager();
    }


    /**
     * Adds a smart banner AdView to layout_ad, loads it with a test-device request and a listener
     * built from this activity, then lets InterstitialManager decide whether to show an
     * interstitial.
     */
    public void initAdView() {


        adLayout = findViewById(R.id.layout_ad);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AppConfig.bannerAdUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adLayout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        // The listener is set before loadAd so that it receives the load callbacks.
        adView.setAdListener(new HistoryAdListener(this));
        adView.loadAd(adRequest);

        InterstitialManager.showInterstitialIfDue(getApplicationContext());

    }





    /**
     * Phone variant, locked to portrait, with a navigation drawer whose item at menuPosition is
     * marked as checked.
     */
    public void initPhoneLayout() {
        setContentView(R.layout.jagattraya_activity_history);
        initAdView();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbarTitle = findViewById(R.id.toolbar_title);
        title = getIntent().getExtras().getString("title");

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // The pager is built before the drawer; it needs only viewPager and tabLayout, which are
        // found just above.
        setupViewPager();

        NavigationView navigationView = MovieUtils.setupNavigationDrawer(this, title);
        navigationView.setNavigationItemSelectedListener(this);
        // The drawer menu must hold at least six items for history (index 5) and five otherwise
        // (index 4), or getItem throws.
        navigationView.getMenu().getItem(menuPosition).setChecked(true);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (!Jagattraya_HomeActivity.isTv)
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        new ArrayList<>();
        new MovieCursorAdapter(this, null, 0);

        // Resolves the theme's action bar height in pixels; it stays 0 if the attribute is not
        // found. For example, 56dp at density 3.0 gives 168 px.
        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        }

        // Only an exact "History" title is shifted right by one action bar height; any other title
        // has no padding.
        if (title.equals("History")) {
            toolbarTitle.setPadding(actionBarHeight, 0, 0, 0);
        } else {
            toolbarTitle.setPadding(0, 0, 0, 0);
        }
    }



    /**
     * Shows the progress dialog, then sends a GET to Trakt's last_activities through a new Volley
     * queue; its listener and error listener receive this activity.
     */
    public void checkLastActivities() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        String url = "https://api.trakt.tv/sync/last_activities";
        RequestQueue queue = Volley.newRequestQueue(activity);
        HistoryLastActivitiesRequest lastActivitiesRequest = new HistoryLastActivitiesRequest(this, Request.Method.GET, url, new HistoryLastActivitiesListener(this), new HistoryLastActivitiesErrorListener(this));
        queue.add(lastActivitiesRequest);
    }





    /**
     * Sets the dialog message first, so the dialog that checkLastActivities shows reads "Trakt
     * Syncing...". Requires onCreate to have created progressDialog.
     */
    public void syncTrakt() {

        progressDialog.setMessage("Trakt Syncing...");

        // The poster update task starts before the token check, so it runs whether or not the user
        // is logged in.
        new PosterUpdateTask(activity).execute(new String[]{""});

        // An empty token opens a login prompt; OK, Cancel and dismissal are each handled by a
        // separate listener built with this activity.
        if (traktToken.length() < 1) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

            builder.onPositive(new OpenSettingsListener(this));
            builder.dismissListener(new HistoryDismissListener(this));
            builder.onNegative(new HistoryDialogListener(this));

            builder.title("Login Trakt");
            builder.content("You must login to sync data Trakt.");
            builder.negativeText("Cancel");
            builder.positiveText("OK");
            builder.show();
        } else {
            checkLastActivities();
        }
    }

    /**
     * Builds Trakt removal payloads from the local rows of type currentItemId. Rows with is_show
     * not equal to 1 become movie entries, and the rest become show entries limited to one season.
     */
    public void sendRemoveBatches() {

        // The cursor is filtered by the same type key that sendRemoveRequest later deletes
        // locally.
        Cursor cur = dbHelper.queryByType(String.valueOf(currentItemId));

        JSONArray movies = new JSONArray();
        JSONArray shows = new JSONArray();

        int showsCount = 0;
        int moviesCount = 0;

        // An empty cursor sends nothing, so in that case neither Trakt nor the local rows are
        // changed.
        if (cur.moveToFirst()) {
            int count = 0;
            do {

                try {
                    // A movie entry has the form {"ids":{"trakt":id}}. A show adds
                    // "seasons":[{"number":season}], so each row removes one season of a show.
                    if (!(cur.getInt(cur.getColumnIndexOrThrow("is_show")) == 1)) {

                        JSONObject ids = new JSONObject();
                        ids.put("trakt", cur.getString(cur.getColumnIndexOrThrow("trakt_id")));

                        JSONObject elem = new JSONObject();
                        elem.put("ids", ids);

                        movies.put(moviesCount, elem);
                        moviesCount++;
                    } else {

                        JSONObject ids = new JSONObject();
                        ids.put("trakt", cur.getString(cur.getColumnIndexOrThrow("trakt_id")));

                        JSONObject elem = new JSONObject();
                        elem.put("ids", ids);

                        JSONArray seasons = new JSONArray();
                        JSONObject object = new JSONObject();
                        object.put("number", cur.getInt(cur.getColumnIndexOrThrow("season")));
                        seasons.put(0, object);

                        elem.put("seasons", seasons);

                        shows.put(showsCount, elem);
                        showsCount++;
                    }

                    // Send a request every 50 rows and at the last row
                    if ((count > 0 && count % 50 == 0) || count == (cur.getCount() - 1)) {
                        // The last argument flags the final batch, the one sent at the last row.
                        // With 120 rows, sends happen at count 50 (flag 0), at 100 (flag 0) and
                        // at 119 (flag 1); each batch holds only the rows since the one before.
                        if (count == cur.getCount() - 1) {
                            sendRemoveRequest(this, movies, shows, 1);
                        } else {
                            sendRemoveRequest(this, movies, shows, 0);
                        }
                        movies = new JSONArray();
                        shows = new JSONArray();
                        moviesCount = 0;
                        showsCount = 0;
                    }
                    count++;
                } catch (Exception e) {
                }
            } while (cur.moveToNext());

        }
        // Closed after the loop, whether or not any rows were found.
        cur.close();
    }




    /**
     * Clears the matching local data first, the history table or the Trakt bookmarks, then
     * requests up to 500 movies from page 1 only; the local list stays empty until the response
     * listener handles the reply.
     */
    public void fetchMovies() {
        SharedPreferences cachePrefs = activity.getSharedPreferences("mycache", MODE_PRIVATE);
        String traktToken = cachePrefs.getString("tokenTrakt", "");

        String movieEndPoint;
        if (title.contains("History")) {
            dbHelper.clearHistory();
            movieEndPoint = "https://api.trakt.tv/sync/history/movies?limit=500&page=1";
        } else {
            collectionManager.deleteTraktBookmarks();
            movieEndPoint = "https://api.trakt.tv/sync/collection/movies?limit=500&page=1";
        }

        // Each fetch builds its own Volley request queue rather than sharing one.
        RequestQueue queue = Volley.newRequestQueue(activity);
        HistoryTokenRequest movieRequest = new HistoryTokenRequest(this, Request.Method.GET, movieEndPoint, new HistoryMoviesResponseListener(this), new HistoryErrorListener(this));
        queue.add(movieRequest);
    }


    /**
     * Requests the show list in the same way as fetchMovies but clears no local data itself.
     */
    public void fetchShows() {

        SharedPreferences cachePrefs = activity.getSharedPreferences("mycache", MODE_PRIVATE);
        String traktToken = cachePrefs.getString("tokenTrakt", "");

        String showEndPoint;
        if (title.contains("History"))
            showEndPoint = "https://api.trakt.tv/sync/history/shows?limit=500&page=1";
        else
            showEndPoint = "https://api.trakt.tv/sync/collection/shows?limit=500&page=1";

        RequestQueue queue = Volley.newRequestQueue(activity);
        HistoryRequest showRequest = new HistoryRequest(this, Request.Method.GET, showEndPoint, new HistoryShowsResponseListener(this), new HistoryShowsErrorListener(this));
        queue.add(showRequest);

    }



    /**
     * Creates a fresh adapter with a movies fragment and a shows fragment that share one Bundle
     * carrying title. Called from both layouts and again after a local delete to reload the pages.
     */
    public void setupViewPager() {

        Fragment movieFragment = new HistoryMovieFragment();
        Fragment showFragment = new HistoryShowFragment();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragments.add(movieFragment);
        pagerAdapter.titles.add("ONE");
        pagerAdapter.fragments.add(showFragment);
        pagerAdapter.titles.add("TWO");

        movieFragment.setArguments(bundle);
        showFragment.setArguments(bundle);

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter titles "ONE" and "TWO", so the
        // texts and custom views below must be set after this call to replace them.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setText("Movies");
        tabLayout.getTabAt(1).setText("Shows");


        tabLayout.getTabAt(0).setCustomView(R.layout.jagattraya_menu_tab_layout);
        tabLayout.getTabAt(1).setCustomView(R.layout.jagattraya_menu_tab_show);

        // Each call adds another tab listener to the same TabLayout.
        tabLayout.addOnTabSelectedListener(new HistoryTabListener(this));


    }


    /**
     * Back presses go through the double-press exit check instead of simply closing this screen.
     */
    @Override
    public void onBackPressed() {
        exitOnDoubleBack(Jagattraya_HistoryActivity.this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();

        // The history menu must contain a second item and eraser_icon; both menus must contain
        // refresh_icon with an ImageButton action view, or the casts and lookups below throw.
        if (title.equals("History")) {
            menuInflater.inflate(R.menu.jagattraya_history_menu, menu);
            // mutate() gives this icon its own drawable state, so the tint does not spread to
            // other users of the same resource.
            Drawable secondIcon = menu.getItem(1).getIcon();
            if (secondIcon != null) {
                secondIcon.mutate();
                secondIcon.setColorFilter(getResources().getColor(R.color.jagattraya_selected_menu), PorterDuff.Mode.SRC_ATOP);
            }

            MenuItem eraser = menu.findItem(R.id.eraser_icon);

            // Because the eraser item shows a custom action view, its taps reach
            // HistoryClearClickListener rather than onOptionsItemSelected.
            ImageButton clearButton = (ImageButton) eraser.getActionView();
            clearButton.setImageDrawable(getResources().getDrawable(R.drawable.jagattraya_baseline_delete_forever_white_24dp));
            clearButton.setBackgroundColor(getResources().getColor(R.color.transparent));
            clearButton.setOnFocusChangeListener(new HistoryButtonFocusListener(this, clearButton));
            clearButton.setOnClickListener(new HistoryClearClickListener(Jagattraya_HistoryActivity.this));

        } else {
            menuInflater.inflate(R.menu.jagattraya_backup_icon, menu);
        }

        // The tint is applied to item 0 in either menu.
        Drawable firstIcon = menu.getItem(0).getIcon();
        if (firstIcon != null) {
            firstIcon.mutate();
            firstIcon.setColorFilter(getResources().getColor(R.color.jagattraya_selected_menu), PorterDuff.Mode.SRC_ATOP);
        }

        MenuItem refresh = menu.findItem(R.id.refresh_icon);
        ImageButton refreshButton = (ImageButton) refresh.getActionView();
        refreshButton.setImageDrawable(getResources().getDrawable(R.drawable.jagattraya_baseline_autorenew_white_24dp));
        refreshButton.setBackgroundColor(getResources().getColor(R.color.transparent));
        refreshButton.setOnFocusChangeListener(new HistoryIconFocusListener(this, refreshButton));
        // Taps on the refresh action view go to this listener, while the refresh_icon branch in
        // onOptionsItemSelected calls syncTrakt directly.
        refreshButton.setOnClickListener(new HistoryRefreshListener(Jagattraya_HistoryActivity.this));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handles the up arrow, refresh and search; every item, handled or not, is also passed to
        // the superclass.
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.refresh_icon) {
            syncTrakt();
        } else if (id == R.id.search_icon) {

            startActivity(new Intent(this, Jagattraya_SearchActivity.class));

        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isTv = Jagattraya_HomeActivity.isTv;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // adView is created in initAdView, which both layouts call, so it exists once onCreate has
        // finished.
        adView.destroy();
        super.onDestroy();
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem menu) {
        // Navigation is chosen from the tapped item id and the current menuPosition, and then the
        // drawer closes.
        MovieUtils.navigateToMenu(menu.getItemId(), Jagattraya_HistoryActivity.this, menuPosition);
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * The first back press shows a toast and sets exitPending. A later press runs the normal back
     * handling and then finishAffinity, which finishes this activity and those below it in the
     * task.
     */
    public void exitOnDoubleBack(Activity activity) {

        if (exitPending) {
            super.onBackPressed();
            finishAffinity();
        } else {
            Toast.makeText(activity, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exitPending = true;
        }
    }

    /**
     * finalFlag is the final-batch flag from sendRemoveBatches and is passed on to the response
     * listener. Removal goes to Trakt only when the token is longer than 5 characters; otherwise
     * it is done locally.
     */
    public void sendRemoveRequest(Context context, JSONArray movies, JSONArray shows, int finalFlag) {

        // The token thresholds differ: syncTrakt accepts any token of at least 1 character, but
        // removal is posted only when it has more than 5. A 3-character token therefore syncs, yet
        // its removals are deleted locally.
        if (traktToken.length() > 5) {
            if (progressDialog != null) {
                progressDialog.setMessage("History Deleting...");
                progressDialog.show();
            }

            String jsonReq = null;
            JSONObject json = new JSONObject();

            // If adding movies throws, the catch block posts the JSON built so far and returns
            // before shows are added.
            try {
                json.put("movies", movies);

            } catch (Exception e) {
                try {

                    jsonReq = json.toString();
                    RequestQueue queue = Volley.newRequestQueue(context);
                    Request removeRequest = new HistoryJsonRequest(this, Request.Method.POST, "https://api.trakt.tv/sync/history/remove", new HistoryRemoveResponseListener(this, finalFlag), new HistoryRemoveErrorListener(this), jsonReq);
                    // Each removal POST waits up to 50000 ms before a retry and uses Volley's
                    // default retry count and backoff.
                    removeRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(removeRequest);
                } catch (Exception e1) {

                    jsonReq = json.toString();
                    RequestQueue queue = Volley.newRequestQueue(context);
                    Request removeRequest = new HistoryJsonRequest(this, Request.Method.POST, "https://api.trakt.tv/sync/history/remove", new HistoryRemoveResponseListener(this, finalFlag), new HistoryRemoveErrorListener(this), jsonReq);
                    removeRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    queue.add(removeRequest);

                }
                return;
            }

            try {
                json.put("shows", shows);

            } catch (Exception e) {
            }

            // The posted body is {"movies":[...],"shows":[...]}. One movie row with trakt_id 123
            // gives {"movies":[{"ids":{"trakt":"123"}}],"shows":[]}, with the id as a JSON string
            // because the cursor reads it with getString.
            jsonReq = json.toString();
            RequestQueue queue = Volley.newRequestQueue(context);
            Request removeRequest = new HistoryJsonRequest(this, Request.Method.POST, "https://api.trakt.tv/sync/history/remove", new HistoryRemoveResponseListener(this, finalFlag), new HistoryRemoveErrorListener(this), jsonReq);
            removeRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(removeRequest);
            return;
        }

        // Without a Trakt token the entries are removed locally and the pages reloaded
        dbHelper.deleteEntries(String.valueOf(currentItemId));
        // Rebuilding the pager creates new fragments, so they show the table without the deleted
        // rows.
        setupViewPager();
    }
}
