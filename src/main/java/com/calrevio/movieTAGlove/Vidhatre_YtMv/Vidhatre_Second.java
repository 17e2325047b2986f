/*
 * Plays one YouTube video full screen and lets the user mark it as a favourite in the local music
 * table. The launching intent supplies a zero-based position, a category id, the video code and a
 * title. onCreate reads the song's current likes value to set the favourite button, then starts
 * the player, which loads the video once initialization succeeds. The button state is written back
 * through saveFavourite, which runs on back press. If the player fails, a localized dialog offers
 * to install, enable or update the YouTube app, and its result returns to onActivityResult to
 * retry.
 */
package com.calrevio.movieTAGlove.Vidhatre_YtMv;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import app.ads.AppConfig;
import app.movies.BackClickListener;
import app.movies.DbHelper;
import app.movies.SaveFavouriteClickListener;

import com.google.android.youtube.player.internal.LocalizedStrings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.calrevio.movieTAGlove.R;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;
import com.google.android.youtube.player.internal.YouTubeServiceUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Vidhatre_Second extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {

    /**
     * Read from the "youtubecode" extra; passed to the player and stored with the like.
     */
    public String youtubeCode;
    public int catId;
    public DbHelper dbHelper;
    /**
     * Zero-based index from the "pos" extra; the table's song_no is this plus one.
     */
    public int position;
    public String title;
    public YouTubePlayerView youTubePlayerView;

    /**
     * Static entry point so click listeners outside this class can trigger the save.
     */
    public static void saveFavouriteFor(Vidhatre_Second activity) {
        activity.saveFavourite();
    }

    /**
     * The button's selected state decides the value: selected writes likes 1, otherwise 0, for
     * song_no position + 1 in category catId. For example, pos 4 in category 2 updates song 5 of
     * category 2.
     */
    public final void saveFavourite() {
        if (((ImageView) findViewById(R.id.favoriteBtn)).isSelected())
        {
            dbHelper.updateLikes(this.position + 1, 1, this.catId, this.youtubeCode, this.title);
            return;
        }
        dbHelper.updateLikes(this.position + 1, 0, this.catId, this.youtubeCode, this.title);
    }

    /**
     * Request code 1 is the one given to the error dialog listener in onInitializationFailure. The
     * result code is not checked, so returning from the store or settings screen always retries
     * initialization.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1 is the request code passed to the YouTube recovery dialog
        if (requestCode == 1) {
            ((YouTubePlayerView) findViewById(R.id.youtube_view))
                    .initialize(AppConfig.API_KEY, this);
        }
    }

    /**
     * The favourite state is written on every back press, whether or not the user changed it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveFavourite();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.vidhatre_second);
        Intent intent = getIntent();
        // Missing int extras default to 0, so a bare intent maps to song 1 of category 0; missing
        // string extras give null.
        this.position = intent.getIntExtra("pos", 0);
        this.catId = intent.getIntExtra("cat_id", 0);
        this.youtubeCode = intent.getStringExtra("youtubecode");
        this.title = intent.getStringExtra("title");
        this.youTubePlayerView =
                findViewById(R.id.youtube_view);
        // Initialization is asynchronous; the video is loaded later in onInitializationSuccess.
        this.youTubePlayerView.initialize(AppConfig.API_KEY, this);
        ImageView favouriteButton =
                findViewById(R.id.favoriteBtn);
        if (DbHelper.instance == null)
            DbHelper.instance = new DbHelper(this);
        this.dbHelper = DbHelper.instance;
        this.dbHelper.database = this.dbHelper.openHelper.getWritableDatabase();
        int songNo = this.position + 1;
        int categoryId = this.catId;
        // A matching row is required: on an empty cursor moveToFirst returns false and getInt(0)
        // throws. Both values are ints, so the concatenated SQL contains only numbers.
        Cursor cursor = this.dbHelper.database.rawQuery
                ("SELECT likes FROM music_list where song_no=" + songNo + " AND category_id=" + categoryId, null);
        cursor.moveToFirst();
        int likes = cursor.getInt(0);
        cursor.close();
        // A liked song starts with the button selected, which saveFavourite later reads back as
        // the value to store.
        if (likes == 1)
            favouriteButton.setSelected(true);
        else
            favouriteButton.setSelected(false);
        if (favouriteButton != null)
            favouriteButton.setOnClickListener
                    (new SaveFavouriteClickListener(this, favouriteButton));
        ImageView backButton = findViewById(R.id.backBtn);
        if (backButton != null)
            backButton.setOnClickListener(
                    new BackClickListener(this));
    }

    @Override
    public void onInitializationSuccess
            (YouTubePlayer.Provider provider, YouTubePlayer videoPlayer, boolean wasRestored)
    {
        // A restored player resumes its own state, so the video is loaded only on a fresh
        // initialization.
        if (!wasRestored)
            ((YouTubePlayerImpl)videoPlayer).loadVideo(this.youtubeCode);
    }

    @Override
    public void onInitializationFailure
            (YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason)
    {
        // Recoverable errors get a dialog; all others skip to the toast at the end.
        if (errorReason.isUserRecoverableError()) {
            AlertDialog.Builder builder =
                    new AlertDialog.
                            Builder(this);
            Intent intent = null;
            // The dialog's action opens the store page when the YouTube app is missing or
            // outdated, or its settings page when it is disabled. Other recoverable reasons leave
            // the intent null.
            switch (errorReason) {
                case SERVICE_MISSING:
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    intent = YouTubeServiceUtil.getMarketIntent(YouTubeServiceUtil.getYouTubePackageName(this));
                    break;
                case SERVICE_DISABLED:
                    intent = YouTubeServiceUtil.getAppSettingsIntent(YouTubeServiceUtil.getYouTubePackageName(this));
                    break;
            }
            YouTubeInitializationResult.ErrorDialogClickListener dialogListener = new YouTubeInitializationResult.ErrorDialogClickListener(this, intent, 1);
            Resources resources = getResources();
            // Falls back to the default locale when the resources, their configuration or its
            // locale are missing.
            Locale locale;
            if ((resources == null) || (resources.getConfiguration() == null) || (resources.getConfiguration().locale == null)) {
                locale = Locale.getDefault();
            } else {
                locale = resources.getConfiguration().locale;
            }
            // English defaults are keyed by string name. LocalizedStrings then fills the map for
            // the bare language and next for language_country, such as "pt" and then "pt_BR", so
            // the more specific call is applied last.
            Map<String, String> map = new HashMap<>();
            map.put("error_initializing_player", "An error occurred while initializing the YouTube player.");
            map.put("get_youtube_app_title", "Get YouTube App");
            map.put("get_youtube_app_text", "This app won't run without the YouTube App, which is missing from your device");
            map.put("get_youtube_app_action", "Get YouTube App");
            map.put("enable_youtube_app_title", "Enable YouTube App");
            map.put("enable_youtube_app_text", "This app won't work unless you enable the YouTube App.");
            map.put("enable_youtube_app_action", "Enable YouTube App");
            map.put("update_youtube_app_title", "Update YouTube App");
            map.put("update_youtube_app_text", "This app won't work unless you update the YouTube App.");
            map.put("update_youtube_app_action", "Update YouTube App");
            LocalizedStrings.fill(map, locale.getLanguage());
            String language = String.valueOf(locale.getLanguage());
            String country = String.valueOf(locale.getCountry());
            // Capacity is language + underscore + country: "en" and "US" give the 5 characters
            // "en_US". An empty country gives "en_".
            LocalizedStrings.fill(map, new StringBuilder(language.length() + 1 + country.length()).append(language).append("_").append(country).toString());
            String errorText = map.get("error_initializing_player");
            String getTitle = map.get("get_youtube_app_title");
            String getText = map.get("get_youtube_app_text");
            String getAction = map.get("get_youtube_app_action");
            String enableTitle = map.get("enable_youtube_app_title");
            String enableText = map.get("enable_youtube_app_text");
            String enableAction = map.get("enable_youtube_app_action");
            String updateTitle = map.get("update_youtube_app_title");
            String updateText = map.get("update_youtube_app_text");
            String updateAction = map.get("update_youtube_app_action");
            // Only the three reasons with an action intent get a dialog. Any other recoverable
            // reason throws an IllegalArgumentException that names it.
            switch (errorReason) {
                case SERVICE_MISSING:
                    builder.setTitle(getTitle).setMessage(getText).setPositiveButton(getAction, dialogListener).create().show();
                    return;
                case SERVICE_DISABLED:
                    builder.setTitle(enableTitle).setMessage(enableText).setPositiveButton(enableAction, dialogListener).create().show();
                    return;
                case SERVICE_VERSION_UPDATE_REQUIRED:
                    builder.setTitle(updateTitle).setMessage(updateText).setPositiveButton(updateAction, dialogListener).create().show();
                    return;
                default:
                    String reasonName = String.valueOf(errorReason.name());
                    if (reasonName.length() != 0)
                    {
                        String message = "Unexpected errorReason: ".concat(reasonName);
                        throw new IllegalArgumentException(message);
                    }
                    String message = new String("Unexpected errorReason: ");
                    throw new IllegalArgumentException(message);
            }
        }
        // Errors the user cannot recover from show the error_player string, formatted with the
        // reason, as a long toast.
        Toast.makeText(this,
                String.format(getString(R.string.error_player),
                        new Object[]{errorReason.toString()}),
                Toast.LENGTH_LONG).show();
    }
}
