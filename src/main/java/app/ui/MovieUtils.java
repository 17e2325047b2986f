package app.ui;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AppConfig;
import app.entity.MenuEntry;
import app.list.adapter.MenuAdapter;
import app.list.adapter.MenuClickListener;
import app.movie.core.data.storage.MovieContract;
import app.movie.storage.DatabaseHelper;
import app.movie.storage.HistoryEntry;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrevio.movieTAGlove.R;
import com.squareup.picasso.Picasso;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers shared by the movie screens: units and screen size, device checks, the side menu and
 * drawer, the catalog base URL, Trakt headers and sync, and small stores and requests.
 */
public class MovieUtils {

    // Trakt application settings: the client id and secret of a registered Trakt app go here.
    public static String traktApiKey = "TRAKT_CLIENT_ID";
    public static String traktApiVersion = "2";
    public static String traktClientSecret = "TRAKT_CLIENT_SECRET";

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    // Poster width of the TV rows and grids: an eighth of the screen width, in pixels.
    public static float getPosterWidthLarge(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels / 8f;
    }

    public static boolean isTelevision(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isFireTv(Context context) {
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    public static boolean hasPlayStore(Context context) {
        return isInstalled(context, "com.android.vending");
    }

    public static boolean isPlayServicesAvailable(Context context) {
        return isInstalled(context, "com.google.android.gms");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Base URL of the catalog API (ends with "/"); the API path segment follows it. It is kept
     * encrypted in AppConfig and read the way the stream request reads it.
     */
    public static String getBaseUrl(Context context) {
        return AppUtils.decryptAes(AppUtils.getAppSignature(context), AppConfig.SECRET_KEY, AppConfig.API_ENDPOINT).trim();
    }

    /**
     * The current time in seconds since the epoch, the unit of the stored Trakt token expiry
     * ("expires_date" = created_at + expires_in).
     */
    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Receiver that opens the package installer when a downloaded .apk completes. Its debug
     * unregister flag stays off: the screens unregister it only when that flag is set.
     */
    public static BroadcastReceiver createReceiver(Activity activity) {
        return new DownloadCompleteReceiver(activity);
    }

    public static void attachTouchListener(RecyclerView recyclerView) {
        recyclerView.setOnTouchListener(new RecyclerOverscrollTouchListener(recyclerView));
    }

    /**
     * Puts a blurred picture behind a screen. The target is kept as the frame's tag, since Picasso
     * holds targets only weakly.
     */
    public static void setupBackgroundImage(Activity activity, FrameLayout frameLayout) {
        BlurredBackgroundSetter target = new BlurredBackgroundSetter(frameLayout, activity);
        frameLayout.setTag(target);
        Picasso.get().load(R.drawable.jagattraya_default_movie).into(target);
    }

    /**
     * The entries of the TV side menu and of the phone drawer, in the same order. The index is
     * what MenuClickListener switches on; Settings has index "7" at position 6.
     */
    private static List<MenuEntry> getMenuItems() {
        List<MenuEntry> items = new ArrayList<>();
        items.add(new MenuEntry("0", "Home", android.R.drawable.ic_menu_gallery));
        items.add(new MenuEntry("1", "Search", android.R.drawable.ic_menu_search));
        items.add(new MenuEntry("2", "Genres", android.R.drawable.ic_menu_sort_by_size));
        items.add(new MenuEntry("3", "Downloads", android.R.drawable.ic_menu_save));
        items.add(new MenuEntry("4", "Bookmarks", android.R.drawable.star_big_on));
        items.add(new MenuEntry("5", "History", android.R.drawable.ic_menu_recent_history));
        items.add(new MenuEntry("7", "Settings", android.R.drawable.ic_menu_preferences));
        return items;
    }

    /**
     * Fills the TV side menu; selectedIndex is the list position to highlight (10 highlights none).
     */
    public static void populateMenu(Activity activity, RecyclerView recyclerView, int selectedIndex) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new MenuAdapter(R.layout.jagattraya_row_settings_tv, activity, getMenuItems(), selectedIndex));
    }

    /**
     * Phone drawer: makes the toolbar the action bar, shows the title, adds the drawer toggle, and
     * returns the drawer's NavigationView.
     */
    public static NavigationView setupNavigationDrawer(AppCompatActivity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        ((TextView) activity.findViewById(R.id.toolbar_title)).setText(title);
        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        return activity.findViewById(R.id.nav_view);
    }

    /**
     * Opens the screen of a drawer item. The item's position in the drawer menu picks the menu
     * entry, which then navigates as a tap on the TV side menu does.
     */
    public static void navigateToMenu(int itemId, Activity activity, int selectedIndex) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        List<MenuEntry> items = getMenuItems();
        for (int i = 0; i < menu.size() && i < items.size(); i++) {
            if (menu.getItem(i).getItemId() == itemId) {
                new MenuClickListener(new MenuAdapter(0, activity, items, selectedIndex), items.get(i)).onClick(null);
                return;
            }
        }
    }

    /**
     * Headers of an authorised Trakt API call; the token is the one saved at sign-in.
     */
    public static Map<String, String> getTraktHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", "Bearer " + context.getSharedPreferences("mycache", Context.MODE_PRIVATE).getString("tokenTrakt", ""));
        headers.put("trakt-api-version", traktApiVersion);
        headers.put("trakt-api-key", traktApiKey);
        return headers;
    }

    // Key of a title in the poster list, made like a bookmark's Trakt key.
    public static String buildMediaKey(String isShow, String traktId, String season) {
        return isShow + traktId + season;
    }

    public static void fetchPosterList(Context context) {
        Volley.newRequestQueue(context).add(new StringRequest(Request.Method.GET, "https://static.mediahost.example/poster.json",
                new PosterCacheListener(context),
                error -> context.getSharedPreferences("lastPosterJson", Context.MODE_PRIVATE).edit().remove("last").apply()));
    }

    /**
     * Sends a bookmark toggle to the Trakt collection when signed in. It runs before the local
     * table changes: a title still stored there is being removed, otherwise it is being added. A
     * show is sent as its season.
     */
    public static void syncBookmark(Context context, HistoryEntry entry) {
        if (context.getSharedPreferences("mycache", Context.MODE_PRIVATE).getString("tokenTrakt", "").length() <= 5) {
            return;
        }
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase database = helper.getReadableDatabase();
        Cursor cursor = database.rawQuery("SELECT alias FROM bookmark_film WHERE alias = ?", new String[]{entry.alias});
        boolean stored = cursor.getCount() > 0;
        cursor.close();
        helper.close();

        JSONObject body = new JSONObject();
        try {
            JSONObject ids = new JSONObject();
            ids.put("trakt", Integer.parseInt(entry.traktId));
            JSONObject item = new JSONObject();
            item.put("ids", ids);
            if (entry.isShow.equals("1")) {
                JSONObject season = new JSONObject();
                season.put("number", Integer.parseInt(entry.season));
                item.put("seasons", new JSONArray().put(season));
                body.put("shows", new JSONArray().put(item));
            } else {
                body.put("movies", new JSONArray().put(item));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = stored ? "https://api.trakt.tv/sync/collection/remove" : "https://api.trakt.tv/sync/collection";
        Volley.newRequestQueue(context).add(new AuthHeaderRequest(Request.Method.POST, url,
                new StringResponseListener(), new ErrorIgnoreListener(), context, body.toString()));
    }

    /**
     * Stores a title opened from a list in the app's provider; values[0] receives its row.
     */
    public static void insertMovie(String alias, String image, String id, String quality, String title, String year,
                                   String rating, String description, String genre, ContentValues[] values, Context context) {
        ContentValues movieValues = new ContentValues();
        movieValues.put(MovieContract.MovieEntry.COLUMN_ALIAS, alias);
        movieValues.put(MovieContract.MovieEntry.COLUMN_IMAGE, image);
        movieValues.put(MovieContract.MovieEntry.COLUMN_ID, id);
        movieValues.put(MovieContract.MovieEntry.COLUMN_QUALITY, quality);
        movieValues.put(MovieContract.MovieEntry.COLUMN_TITLE, title);
        movieValues.put(MovieContract.MovieEntry.COLUMN_YEAR, year);
        movieValues.put(MovieContract.MovieEntry.COLUMN_RATING, rating);
        movieValues.put(MovieContract.MovieEntry.COLUMN_DESCRIPTION, description);
        movieValues.put(MovieContract.MovieEntry.COLUMN_GENRE, genre);
        values[0] = movieValues;
        context.getContentResolver().bulkInsert(MovieContract.MovieEntry.CONTENT_URI, values);
    }

    /**
     * Same spacing on every side of each item, in pixels.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {
        public final int space;

        public SpacingDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(space, space, space, space);
        }
    }

    /**
     * Checks in the background whether a stream URL answers, and hands "true" or "false" to the
     * listener on the main thread.
     */
    public static class HttpTask extends AsyncTask<String, Void, String> {
        public final Listener listener;

        public HttpTask(Listener listener) {
            this.listener = listener;
        }

        @Override
        public String doInBackground(String... urls) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                connection.setConnectTimeout(8000);
                connection.setReadTimeout(8000);
                int code = connection.getResponseCode();
                return String.valueOf(code >= 200 && code < 400);
            } catch (Exception e) {
                return "false";
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        @Override
        public void onPostExecute(String result) {
            listener.onResult(result);
        }

        public interface Listener {
            void onResult(String result);
        }
    }
}
