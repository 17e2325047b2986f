/*
 * Shows the download rows of a content provider as a vertical list and keeps that list current.
 * onCreate inflates the TV or phone layout (by Jagattraya_HomeActivity.isTv), sets up the banner
 * and finds the list view, and every onResume re-queries the provider through loadDownloads,
 * closing the previous cursor first. Row values reach the activity through static setters that
 * write instance fields. deleteFile removes the row by the stored downloadId, so that id must be
 * set before it is called, and then reloads the list. launchPlayer packs a row's values into the
 * player's extras.
 */
package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calrevio.movieTAGlove.R;

import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.list.adapter.DownloadCursorSource;
import app.movie.core.data.storage.DownloadContract;
import app.ui.MovieUtils;
import app.ui.listeners.DownloadAdListener;
import app.ui.listeners.DownloadItemClickListener;

import java.io.File;

/**
 * Downloads screen: lists the provider's download rows; a row plays its local file in the player
 * or is removed with its file.
 */
public class Jagattraya_DownloadActivity extends AppCompatActivity {
    public static RelativeLayout bannerLayout;
    public static com.facebook.ads.AdView facebookAdView;

    /**
     * Column order DownloadItemClickListener reads by index: 1 id_download, 2 status, 3 file_path,
     * 6 imdb, 7 episode_alias, 9 title, 10 status, 11 serial_id (4, 5 for the row view).
     */
    public static final String[] PROJECTION = {
            DownloadContract.DownloadEntry._ID,
            DownloadContract.DownloadEntry.COLUMN_ID_DOWNLOAD,
            DownloadContract.DownloadEntry.COLUMN_STATUS,
            DownloadContract.DownloadEntry.COLUMN_FILE_PATH,
            DownloadContract.DownloadEntry.COLUMN_THUMB,
            DownloadContract.DownloadEntry.COLUMN_TITLE,
            DownloadContract.DownloadEntry.COLUMN_IMDB,
            DownloadContract.DownloadEntry.COLUMN_EPISODE_ALIAS,
            DownloadContract.DownloadEntry.COLUMN_THUMB,
            DownloadContract.DownloadEntry.COLUMN_TITLE,
            DownloadContract.DownloadEntry.COLUMN_STATUS,
            DownloadContract.DownloadEntry.COLUMN_SERIAL_ID
    };

    /**
     * Holds this instance, set first thing in onCreate; getHostActivity hands it out as a plain
     * Activity.
     */
    public Activity activity;
    public AdView adView;
    public RecyclerView downloadList;
    public TextView emptyText;
    public DownloadCursorSource adapter;
    /**
     * Passed to MovieUtils.populateMenu only in the TV layout; the genres screen passes 2 in the
     * same call.
     */
    public int selectedMenu = 3;

    // values of the row last acted on, copied by DownloadItemClickListener
    public String status;
    public String filePath;
    public String downloadId;
    public String sourceType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = Jagattraya_DownloadActivity.this;

        // isTv is a static that Home sets. The TV layout also shows the side menu and the
        // title_category label, while the phone layout only sets the toolbar title.
        if (Jagattraya_HomeActivity.isTv) {
            setContentView(R.layout.jagattraya_activity_download_tv);
            TextView titleCategory = findViewById(R.id.title_category);
            titleCategory.setText(R.string.downloads);
            titleCategory.setVisibility(View.VISIBLE);
            findViewById(R.id.lnr_menu_tv).setVisibility(View.VISIBLE);
            MovieUtils.populateMenu(this, (RecyclerView) findViewById(R.id.recycleMenuProl), selectedMenu);
        } else {
            setContentView(R.layout.jagattraya_activity_download);
            ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.downloads);
        }
        // setupAd looks up layout_ad in the layout just inflated, so it must follow
        // setContentView.
        setupAd();

        emptyText = findViewById(R.id.emptyy);
        downloadList = findViewById(R.id.rcv_download);
        // The list gets only its layout manager here. Its adapter is attached by loadDownloads,
        // which onResume runs right after onCreate, so downloadList and emptyText must be found
        // before then.
        downloadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows change while this screen is away (a download finishes), so they are read again.
        loadDownloads();
    }

    public void setupAd() {
        RelativeLayout adLayout = findViewById(R.id.layout_ad);
        // The banner is created with the application context and added into layout_ad in code;
        // DownloadAdListener receives its ad events together with this activity.
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(AppConfig.adUnitId);
        adView.setAdSize(AdSize.SMART_BANNER);
        adLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.setAdListener(new DownloadAdListener(this));
        adView.loadAd(adRequest);
        // showInterstitialIfDue is called with the application context on every creation of this
        // screen.
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }

    public void loadDownloads() {
        // The old cursor is closed before a new adapter replaces it; on the first call adapter is
        // still null and nothing is closed.
        if (adapter != null && adapter.getCursor() != null) {
            adapter.getCursor().close();
        }
        // There is no selection, so every row is read, sorted by _ID descending so that the row
        // inserted last is listed first.
        adapter = new DownloadCursorSource(this, getContentResolver().query(DownloadContract.DownloadEntry.CONTENT_URI, PROJECTION, null, null, DownloadContract.DownloadEntry._ID + " DESC"));
        // A new click listener is built on each load because it is given this particular adapter
        // instance.
        adapter.listener = new DownloadItemClickListener(this, adapter);
        downloadList.setAdapter(adapter);
        // emptyy is shown only when the new cursor gives zero items, and it is hidden again once
        // rows exist.
        emptyText.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Removes the row last acted on from the list and deletes its file (path is a file URI once
     * the download finished).
     */
    @Override
    public boolean deleteFile(String path) {
        // The row is chosen by the downloadId field, not by path, so this deletes the row last
        // stored through setDownloadId; the row is removed even if the file delete below fails.
        getContentResolver().delete(DownloadContract.DownloadEntry.CONTENT_URI, DownloadContract.DownloadEntry.COLUMN_ID_DOWNLOAD + " = ?", new String[]{downloadId});
        boolean deleted = new File(Uri.parse(path).getPath()).delete();
        loadDownloads();
        return deleted;
    }

    /**
     * These static accessors read and write one instance's row fields; each set overwrites the
     * value left by the previous row.
     */
    public static void setStatus(Jagattraya_DownloadActivity activity, String status) {
        activity.status = status;
    }

    public static void setFilePath(Jagattraya_DownloadActivity activity, String filePath) {
        activity.filePath = filePath;
    }

    public static String getFilePath(Jagattraya_DownloadActivity activity) {
        return activity.filePath;
    }

    public static void setDownloadId(Jagattraya_DownloadActivity activity, String downloadId) {
        activity.downloadId = downloadId;
    }

    public static void setSourceType(Jagattraya_DownloadActivity activity, String sourceType) {
        activity.sourceType = sourceType;
    }

    public static String getSourceType(Jagattraya_DownloadActivity activity) {
        return activity.sourceType;
    }

    public static Activity getHostActivity(Jagattraya_DownloadActivity activity) {
        return activity.activity;
    }

    /**
     * Plays a downloaded file: the player takes a "streaming" value without "http" as local.
     */
    public static void launchPlayer(Jagattraya_DownloadActivity activity, Activity host, String filePath, String sourceType, String title, String serialId, String episodeAlias, String imdb) {
        Intent intent = new Intent(host, Jagattraya_VideoPlayerActivity.class);
        Bundle bundle = new Bundle();
        // The file path goes under "streaming" and the source type under "local"; the title is
        // stored under both "movie_name" and the player's videoTitleExtra key.
        bundle.putString("streaming", filePath);
        bundle.putString("local", sourceType);
        bundle.putString("movie_name", title);
        bundle.putString(Jagattraya_VideoPlayerActivity.videoTitleExtra, title);
        bundle.putString("movie_id", serialId);
        bundle.putString("movieAlias", episodeAlias);
        bundle.putString("imdbid", imdb);
        // isMovie is always true and headerStreaming is the four-letter string "null", not a null
        // value, whatever row is played.
        bundle.putBoolean("isMovie", true);
        bundle.putString("headerStreaming", "null");
        intent.putExtras(bundle);
        // The intent is built from and started by host, so host must be a live Activity.
        host.startActivity(intent);
    }
}
