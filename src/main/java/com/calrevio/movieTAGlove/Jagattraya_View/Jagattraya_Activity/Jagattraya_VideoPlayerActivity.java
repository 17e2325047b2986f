package com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.MediaRouteButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer2.ExoPlayerFactory;
import android.support.v7.app.AppCompatActivity;

import com.github.ybq.android.spinkit.style.FadingCircle;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.TextTrackStyle;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;
import com.calrevio.movieTAGlove.R;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.ExoPlayerImplInternal;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlayerEventListenerDefaults;
import app.list.adapter.SubtitleLanguageListAdapter;
import app.list.adapter.SubtitleLanguageAdapter;
import app.movie.core.adapter.MainPagerAdapter;
import app.movie.core.callback.PlayerActions;
import app.model.SubtitleResult;
import app.movie.core.model.SubtitleCue;
import app.model.LanguageGroup;
import app.ui.MovieUtils;
import app.ui.listeners.SubtitleSwitchListener;
import app.ui.listeners.FontSelectionListener;
import app.ui.listeners.VideoTabListener;
import app.ui.listeners.SubtitleSaveListener;
import app.ui.listeners.SubtitleDelayIncreaseListener;
import app.ui.listeners.SubtitleDelayDecreaseListener;
import app.ui.listeners.VideoCloseListener;
import app.ui.listeners.ShareClickListener;
import app.ui.listeners.VideoPlayerClickListener;
import app.ui.listeners.VideoPlayerReceiver;
import app.ui.listeners.VideoPlayerFocusClickListener;
import app.ui.listeners.VideoPlayerDismissListener;
import app.ui.listeners.PlayerCallback;
import app.ui.listeners.SubtitleDownloadListener;
import app.ui.listeners.NoopErrorListener;
import app.ui.listeners.CastSessionListener;
import app.movie.core.ui.listener.CastStatusListener;
import app.ui.listeners.CastProgressListener;
import app.ui.listeners.VideoDownloadTask;
import app.ui.listeners.DownloadStatusCallback;
import app.ui.listeners.MemberInfoParser;
import app.ui.listeners.VideoPlayerErrorListener;
import app.ui.listeners.DownloadClickListener;
import app.ui.listeners.XmlRpcLoginRequest;
import app.ui.listeners.SubtitleResponseListener;
import app.ui.listeners.SubtitleErrorListener;
import app.ui.listeners.SubtitleSearchRequest;
import app.ui.listeners.SubtitleSizeListener;
import app.ui.listeners.SubtitleColorListener;
import app.ui.AppUtils;
import app.ads.AppConfig;
import app.ui.library.OfflineSubtitleFragment;
import app.ui.library.OnlineSubtitleFragment;
import app.movie.storage.DatabaseHelper;
import app.movie.core.data.storage.DownloadContract;
import app.movie.core.server.ExternalSubtitleServer;
import app.movie.core.server.SubtitleServer;
import app.movie.core.server.VideoServer;
import app.movie.core.view.ProgressCallbacks;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Registered as the player's event listener in onCreate and as PlayerActions.Listener, whose
 * runAction(99) starts the remux of a finished download.
 */
public class Jagattraya_VideoPlayerActivity extends AppCompatActivity implements ExoPlayer.EventListener, PlayerActions.Listener {


    public Handler handler;
    public ImageButton wifiButton;
    public ExternalSubtitleServer externalSubtitleServer;
    public ImageButton closeButton;

    public BroadcastReceiver wifiReceiver;

    public int selectedTab = 0;
    public ImageButton backButton;
    public ImageButton downloadButton;
    /**
     * Text served by the share server on port 4321; SharePageLoader replaces it with the remote
     * response body when one arrives, and otherwise this default message is served.
     */
    public static String sharePage = "This movie can't use this feature";

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * Set once startWifiShare has launched the loader; stopServers does nothing while this is
     * false.
     */
    public static boolean shareStarted = false;
    public static Button subtitlesButton;
    /**
     * Parsed SRT cues. shiftSubtitles parses its text argument only while this list is empty, and
     * otherwise rebuilds from the cached cues and ignores the argument, so loadSubtitleFile resets
     * it to a new list for each file.
     */
    public static List<SubtitleCue> subtitleCues;
    public TextView titleText;
    public static String movieAlias;
    /**
     * subtitlePath is the last name or URL passed to loadSubtitleFile; streamingUrl is the
     * playback address from the "streaming" extra and must contain "http" to be played remotely
     * rather than served by the local video server when casting.
     */
    public static String subtitlePath = "", streamingUrl = "";
    /**
     * castConnected makes onPlayerStateChanged pause local playback once ready; resumePending
     * makes the next playWithSubtitles seek to the position saved in preferences instead of the
     * one held in memory, and is cleared after that use.
     */
    public static Boolean castConnected = false, resumePending = false;
    /**
     * Filled by updateResumePosition with milliseconds into window resumeWindow, or C.TIME_UNSET
     * when nothing seekable is loaded, in which case saveResumePrefs writes nothing.
     */
    public static long resumePosition;
    public static int resumeWindow;
    /**
     * Address given to the Cast receiver; startCastPlayback treats any value shorter than 10
     * characters as no castable stream.
     */
    public static String castStreamUrl = "";
    public Boolean subtitleEnabled = false;
    public static String resumeAlias = "";

    public static List<SubtitleResult> languageSubtitles;
    public static Button addExternalButton;
    public static Button closeExternalButton;
    // content URI of the video
    public Uri streamUri;
    public DefaultTrackSelector trackSelector;

    public static SimpleExoPlayer player;
    // subtitle file
    public static String subtitleFile = "subtitle.srt";
    // movie database handler
    public static DatabaseHelper databaseHelper;
    public int screenWidth;
    public RelativeLayout mainLayout;
    public static ProgressBar progressBar;
    // video information
    public String episode;
    public static Activity currentActivity;
    public String serialIdValue;
    public static String movieName = "";
    public static String coverUrl = "";
    public static String videoTitleValue = "";
    public static int castPosition = 0;
    public Button minusButton, plusButton;
    public static EditText detailsSubtitleInput;
    public static RelativeLayout externalTabLayout;
    public static MediaSource mediaSource;
    /**
     * One meter shared by the adaptive track selector and every data source factory, so bandwidth
     * measured on any load feeds the track choice.
     */
    public static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    public static DataSource.Factory dataSourceFactory;
    public static ProgressDialog progressDialog;
    public static RecyclerView.LayoutManager layoutManager;
    public Boolean hasCast = false;
    public static MaterialDialog dialog;
    public static String imdbId = "";
    public static boolean isMovie = true;
    public static TextView delayText;
    public static SubtitleServer subtitleServer;
    public static VideoServer videoServer;
    /**
     * castSubtitleUrl is null until a subtitle server starts and empty when its start fails;
     * delayValue keeps the delay text last applied by shiftSubtitles.
     */
    public static String subtitleFileName, castSubtitleUrl = "", delayValue = "";
    public static CastSession castSession;
    public static View slideView;
    public static String videoIdExtra = "VideoId";
    public static String videoTitleExtra = "VIDEO_TITLE";
    public static String videoUrlExtra = "VIDEO_URL_ID";
    public static String EXTRA_START_POSITION = "START_POSITION";
    public static String EXTRA_IS_STREAM = "IS_STREAM";
    /**
     * Set true when writeInternalFile succeeds; onCreate resets it to false.
     */
    public static boolean fileWritten;
    /**
     * Shifted SRT text last written to subtitle.srt; every WebVTT copy served to the Cast receiver
     * or the share page is converted from it, so it must be non-null before playWithSubtitles runs
     * while casting or startSubtitleServer runs.
     */
    public static String subtitleContent;
    public static TabLayout tabLayout;
    public static String languageType;
    public ViewPager viewPager;
    public static String displayTitle = "";
    public static CastContext castContext;
    public static MainPagerAdapter pagerAdapter;
    public static SubtitleLanguageAdapter adapter;
    public static SimpleExoPlayerView playerView;
    public CheckBox backgroundCheckBox;
    public static String autoPlayExtra = "AUTO_PLAY_ID";
    public static String fullscreenExtra = "FULLSCREEN_ID";
    public RadioGroup fontRadioGroup;
    public RadioGroup sizeRadioGroup;
    public static ProgressCallbacks loadingHelper;
    public static MediaInfo mediaInfo;
    public static TextTrackStyle textTrackStyle;

    public ArrayList<SubtitleResult> subtitleResults;

    public static RemoteMediaClient remoteMediaClient;
    // The client that already holds the cast status and progress listeners.
    public static RemoteMediaClient listenedClient;
    public String savedAlias = "";

    public List<LanguageGroup> externalSubtitles;
    public static String subtitleLabel;
    public static CheckBox subtitleCheckBox;
    public static boolean backPressedOnce = false;

    public Boolean subtitleAvailable = false;
    public MediaRouteButton mediaRouteButton;
    public SessionManagerListener<Session> sessionListener;
    /**
     * JSON object of extra HTTP request headers from the "headerStreaming" extra; the string
     * "null" or any text that is not a JSON object leaves requests without extra headers.
     */
    public String headersJson = "null";
    public int subtitleBackgroundColor = Color.BLACK;
    /**
     * Pixel size applied to the subtitle view by configureSubtitleStyle together with the
     * background color and typeface below.
     */
    public int subtitleTextSize = 30;
    public Typeface subtitleTypeface = Typeface.DEFAULT;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Order matters here: the extras, including headerStreaming, are read before
        // createDataSourceFactory builds the HTTP factory, and preferences are opened before
        // startCastPlayback and the resume lookup read them.
        super.onCreate(bundle);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        subtitleResults = new ArrayList<>();
        languageSubtitles = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        currentActivity = this;
        hasCast = MovieUtils.isPlayServicesAvailable(currentActivity);
        textTrackStyle = new TextTrackStyle();
        textTrackStyle.setFontScale(1.70f);

        // The cast layout holds the media route button; if Play services are missing, or inflating
        // the cast layout throws, the layout without cast controls is used.
        try {
            if (hasCast) {
                setContentView(R.layout.jagattraya_activity_video);
            } else {
                setContentView(R.layout.jagattraya_activity_video_nocast);
            }
        } catch (Exception e) {
            setContentView(R.layout.jagattraya_activity_video_nocast);
        }
        screenWidth = MovieUtils.getScreenWidth(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        findViewById(R.id.layout_video);

        // Without extras every value below keeps whatever an earlier instance left in the static
        // fields.
        if (getIntent().getExtras() != null) {
            String videoId = getIntent().getExtras().getString(videoIdExtra);
            movieAlias = getIntent().getExtras().getString("movieAlias");
            Boolean canAutoPlay = getIntent().getExtras().getBoolean(autoPlayExtra, true);
            Boolean fullscreen = getIntent().getExtras().getBoolean(fullscreenExtra, false);
            movieName = getIntent().getExtras().getString("movie_name");
            videoTitleValue = getIntent().getExtras().getString(videoTitleExtra);
            serialIdValue = getIntent().getExtras().getString("movie_id");
            coverUrl = getIntent().getExtras().getString("cover");
            episode = getIntent().getExtras().getString("episode");
            streamingUrl = getIntent().getExtras().getString("streaming");
            castStreamUrl = getIntent().getExtras().getString("streaming_cast");
            String localStreaming = getIntent().getExtras().getString("local");
            isMovie = getIntent().getExtras().getBoolean("isMovie");
            headersJson = getIntent().getExtras().getString("headerStreaming");
            imdbId = getIntent().getExtras().getString("imdbid");
        }

        // Subtitle state is cleared on each start so a new movie neither casts nor reshifts the
        // previous movie's subtitles.
        castSubtitleUrl = null;
        subtitleContent = null;
        subtitleCues = null;
        fileWritten = false;

        displayTitle = movieName;


        // Made empty rather than null so the length checks below and in startCastPlayback cannot
        // throw.
        if (castStreamUrl == null) {
            castStreamUrl = "";
        }
        plusButton = findViewById(R.id.btn_plus);
        minusButton = findViewById(R.id.btn_minius);
        delayText = findViewById(R.id.edt_td);
        backgroundCheckBox = findViewById(R.id.ckb_background);
        sizeRadioGroup = findViewById(R.id.rdg_size);
        fontRadioGroup = findViewById(R.id.rdg_font);
        subtitleCheckBox = findViewById(R.id.ckb_subtitle);
        titleText = findViewById(R.id.title_video);
        subtitlesButton = findViewById(R.id.btn_subtitles);
        downloadButton = findViewById(R.id.btn_download);
        wifiButton = findViewById(R.id.btn_wifi);
        closeButton = findViewById(R.id.btn_close);
        progressBar = findViewById(R.id.exo_player_progress_bar);
        slideView = findViewById(R.id.slideView);
        backButton = findViewById(R.id.btnclose);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.framecontent);
        externalTabLayout = findViewById(R.id.rlv_external_tab);
        closeExternalButton = findViewById(R.id.btn_close_external);
        detailsSubtitleInput = findViewById(R.id.tv_detailsub);
        addExternalButton = findViewById(R.id.btn_add_external);
        mainLayout = findViewById(R.id.rlv_main);
        loadingHelper = new ProgressCallbacks(slideView);
        loadingHelper.init();


        // The spinner's child circles are all tinted white before it replaces the progress bar's
        // indeterminate drawable.
        FadingCircle indeterminateDrawable = new FadingCircle();
        indeterminateDrawable.setBounds(0, 0, 100, 100);
        int color = indeterminateDrawable.color = getResources().getColor(R.color.white);
        for (int index = 0; index < indeterminateDrawable.getChildCount(); index++) {
            indeterminateDrawable.getChildAt(index).setColor(color);
        }
        progressBar.setIndeterminateDrawable(indeterminateDrawable);


        subtitlesButton.setOnClickListener(new VideoPlayerFocusClickListener(this));

        int width = MovieUtils.getScreenWidth(this);
        // On television-mode screens at least 1920 px wide, a 5% margin is applied on every side.
        // For example 1920 px wide gives 96 px.
        if (width >= 1920) {
            if (width >= 1920) {
                if (((UiModeManager) getSystemService(Context.UI_MODE_SERVICE)).getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                    try {
                        // For a 1920 x 1080 television screen this gives 96 px left and right and
                        // 54 px top and bottom; a layout whose params are not RelativeLayout
                        // params makes the cast throw and no margin is set.
                        int height = MovieUtils.getScreenHeight(this);
                        RelativeLayout.LayoutParams margins = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
                        margins.setMargins((5 * width) / 100,
                                (5 * height) / 100,
                                (5 * width) / 100,
                                (5 * height) / 100);
                        mainLayout.setLayoutParams(margins);
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Passed to every media source below as the event handler; their event listener argument
        // is null.
        handler = new Handler();
        dataSourceFactory = createDataSourceFactory(bandwidthMeter);
        playerView = findViewById(R.id.player_view);
        sizeRadioGroup.setOnCheckedChangeListener(new SubtitleSizeListener(this));
        backgroundCheckBox.setOnCheckedChangeListener(new SubtitleColorListener(this));
        subtitleCheckBox.setOnCheckedChangeListener(new SubtitleSwitchListener(this));
        fontRadioGroup.setOnCheckedChangeListener(new FontSelectionListener(this));
        // Must follow the lookups of playerView and loadingHelper, since configureSubtitleStyle
        // uses both.
        this.configureSubtitleStyle();
        playerView.requestFocus();


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("It's loading....");
        delayValue = delayText.getText().toString();

        // The preferences file is named by movieAlias, so resume and subtitle settings are kept
        // per movie. They are read by startCastPlayback below, so they are set before it.
        preferences = getSharedPreferences(movieAlias, MODE_PRIVATE);

        // When a session is already connected, playback is sent to the receiver at once from
        // castPosition; any exception from the cast framework leaves casting off without a
        // message.
        if (MovieUtils.isPlayServicesAvailable(currentActivity)) {
            try {

                sessionListener = new CastSessionListener(this);
                castContext = CastContext.getSharedInstance(this);

                // check the status of the Chromecast connection
                castSession = castContext.getSessionManager().getCurrentCastSession();
                // Setup MediaRouteButton
                mediaRouteButton = findViewById(R.id.media_route_button);
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), mediaRouteButton);

                if (castSession != null && castSession.isConnected()) {

                    castConnected = true;
                    startCastPlayback(castPosition, true);

                }

            } catch (Exception ex) {
            }
        }

        downloadButton.setOnClickListener(new DownloadClickListener(this));
        plusButton.setOnClickListener(new SubtitleDelayIncreaseListener(this));
        minusButton.setOnClickListener(new SubtitleDelayDecreaseListener(this));
        closeButton.setOnClickListener(new VideoCloseListener(this));
        wifiButton.setOnClickListener(new ShareClickListener(this));
        streamUri = Uri.parse(streamingUrl);


        // For remote streams that also have a cast address, a series episode is titled with the
        // episode title first, e.g. "Pilot ::: Show"; a movie keeps its name.
        if (streamingUrl.contains("http")) {

            if (castStreamUrl.length() >= 10) {
                if (isMovie) {
                    displayTitle = movieName;
                } else {
                    displayTitle = videoTitleValue + " ::: " + movieName;
                }

            }

        }

        // Adaptive selection uses the shared bandwidth meter; the player is built with default
        // renderers and default load control.
        trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this), trackSelector, new DefaultLoadControl());
        playerView.setPlayer(player);
        player.verifyApplicationThread();
        // The activity is added straight to the player's listener set, so onPlayerStateChanged and
        // onPlayerError receive its events.
        player.player.listeners.add(this);

        // repeat the current item
        player.verifyApplicationThread();
        ExoPlayerImpl playerImpl = player.player;
        // Repeat mode is set field by field on the implementation: the value is stored, posted to
        // the internal playback thread and reported to each listener, and nothing happens when it
        // already holds 1.
        if (playerImpl.repeatMode != 1) {
            playerImpl.repeatMode = 1;
            playerImpl.internalPlayer.handler.obtainMessage(ExoPlayerImplInternal.MSG_SET_REPEAT_MODE, 1, 0).sendToTarget();
            for (Player.EventListener playerListener : playerImpl.listeners) {
                playerListener.onRepeatModeChanged(1);
            }
        }

        Uri uri = streamUri;
        int contentType;
        if (TextUtils.isEmpty(null)) {
            // Util.inferContentType reads the URI path: e.g. a path ending in .mpd gives
            // TYPE_DASH, .m3u8 gives TYPE_HLS, .ism gives TYPE_SS, and other paths give
            // TYPE_OTHER, which is played through a progressive extractor source.
            contentType = Util.inferContentType(uri);
        } else {
            contentType = Util.inferContentType(new StringBuilder().append(".").append((String) null).toString());
        }
        BaseMediaSource source;
        if (contentType != C.TYPE_DASH) {
            if (contentType != C.TYPE_SS) {
                if (contentType != C.TYPE_HLS) {
                    if (contentType != C.TYPE_OTHER) {
                        throw new IllegalStateException("Unsupported type: " + contentType);
                    }
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    extractorsFactory.setTsExtractorFlags(1);
                    extractorsFactory.setTsExtractorFlags(8);
                    source = new ExtractorMediaSource(uri, dataSourceFactory, extractorsFactory, handler, null);
                } else {
                    source = new HlsMediaSource(uri, dataSourceFactory, handler, null);
                }
            } else {
                // DASH and SmoothStreaming get a fresh data source factory for their manifests and
                // the shared one for media chunks.
                source = new SsMediaSource(uri, createDataSourceFactory(bandwidthMeter),
                        new DefaultSsChunkSource.Factory(dataSourceFactory), handler, null);
            }
        } else {
            source = new DashMediaSource(uri, createDataSourceFactory(bandwidthMeter),
                    new DefaultDashChunkSource.Factory(dataSourceFactory), handler, null);
        }
        mediaSource = source;

        // This local shadows the static resumePosition; a saved position is used only when it is
        // nonzero and was stored under the same alias, else playback starts at the beginning.
        long resumePosition = preferences.getLong("resumePosition", 0);
        resumeAlias = preferences.getString("aliasResume", "");

        if (resumePosition != 0 && resumeAlias.equals(movieAlias)) {

            player.seekTo(preferences.getInt("resumeWindow", 0), resumePosition);


        }

        // resetPosition is false so the seek just above survives prepare.
        player.prepare(mediaSource, false, false);
        player.setPlayWhenReady(true);

        titleText.setText(displayTitle);
        Toast.makeText(this, "The video will be started in a second ...", Toast.LENGTH_SHORT).show();


        // Wi-Fi state and network changes go to VideoPlayerReceiver; onDestroy unregisters it.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiReceiver = new VideoPlayerReceiver(this);
        super.registerReceiver(wifiReceiver, intentFilter);

        // back from subtitle tabs
        setBackButtonListener();
        this.setNextFocusIds();
        // set tab layout up
        tabLayout.setNextFocusUpId(R.id.tablayout);
        setupTabs();

        // Subtitles are restored only when preferences saved for this alias name the same alias
        // and displaysub does not contain "none"; in every other case the subtitle switch is
        // unchecked and disabled.
        savedAlias = preferences.getString("alias", "");
        editor = preferences.edit();

        if (savedAlias == null) {
            subtitleCheckBox.setEnabled(false);
            subtitleCheckBox.setChecked(false);
        } else if (!savedAlias.equals(movieAlias)) {
            subtitleCheckBox.setEnabled(false);
            subtitleCheckBox.setChecked(false);

        } else if (preferences.getString("displaysub", "").contains("none")) {

            subtitleCheckBox.setEnabled(false);
            subtitleCheckBox.setChecked(false);


        } else {


            // resumePending makes playWithSubtitles, reached through loadSubtitleFile below, seek
            // to the saved position after it re-prepares the player.
            subtitleEnabled = true;
            resumePending = true;
            subtitleCheckBox.setChecked(true);
            subtitleCheckBox.setEnabled(true);

            subtitleFileName = preferences.getString("filename", "");
            languageType = preferences.getString("languagetype", "");
            String languageRating = preferences.getString("languagerating", "");
            // The saved file name, rating and type are copied into the static selection fields of
            // both subtitle list adapters.
            SubtitleLanguageAdapter.selectedFileName = subtitleFileName;
            SubtitleLanguageAdapter.selectedLanguageRating = languageRating;

            SubtitleLanguageListAdapter.selectedLanguageRating = languageRating;
            SubtitleLanguageListAdapter.selectedType = languageType;
            // At most the first two characters of the stored "title" are shown on the subtitles
            // button.
            Jagattraya_VideoPlayerActivity.subtitleLabel = preferences.getString("title", "");
            Jagattraya_VideoPlayerActivity.subtitleLabel = Jagattraya_VideoPlayerActivity.subtitleLabel.substring(0, Math.min(2, Jagattraya_VideoPlayerActivity.subtitleLabel.length()));
            subtitlesButton.setText(Jagattraya_VideoPlayerActivity.subtitleLabel);

            loadSubtitleFile(subtitleFileName);

        }
    }


    /**
     * The static helpers below let listener classes reach instance members through a passed
     * activity, or set static fields while also returning the new value.
     */
    public static void showSubtitleListFor(Jagattraya_VideoPlayerActivity activity, SubtitleLanguageAdapter languageAdapter) {
        activity.showSubtitleList(languageAdapter);
    }

    public static void refreshResumePosition() {
        updateResumePosition();
    }

    public static String setSharePage(String page) {
        return sharePage = page;
    }

    public static Boolean getSubtitleAvailable(Jagattraya_VideoPlayerActivity activity) {
        return activity.subtitleAvailable;
    }

    public static boolean tryStartWifiShare(Jagattraya_VideoPlayerActivity activity) {
        return activity.startWifiShare();
    }

    public static boolean stopServersFor(Jagattraya_VideoPlayerActivity activity) {
        return activity.stopServers();
    }

    public static Boolean setCastConnected(Boolean connected) {
        return castConnected = connected;
    }

    /**
     * Pauses playback, shows progress, then applies the delay in delayText to every cue and
     * returns the rebuilt SRT text; it reads and writes the shared cue list, the delay field and
     * delayValue.
     */
    public static String shiftSubtitles(String subtitle) {

        player.setPlayWhenReady(false);
        progressBar.setVisibility(View.VISIBLE);
        progressDialog.show();
        String vId = "", vstart = "", vEnd = "", vText = "";
        if (subtitleCues.size() <= 0) {
            try {
                // readInternalFile decodes as ISO-8859-1, which maps each byte to one char, so
                // encoding back to ISO-8859-1 recovers the raw bytes and they are decoded again as
                // UTF-8; on failure the text stays as read.
                subtitle = new String(subtitle.getBytes("iso8859-1"), "UTF-8");
            } catch (Exception e) {
            }
            // Carriage returns are removed, then each block is matched as an index line, a "start
            // --> end" line and text running to the next blank line or the end, so group 4 may
            // span several lines.
            Matcher matcher = Pattern.compile("(\\d+)\\n([\\d:,]+)\\s+-{2}\\>\\s+([\\d:,]+)\\n([\\s\\S]*?(?=\\n{2}|$))").matcher(subtitle.replaceAll("(\r)", ""));
            while (matcher.find()) {
                subtitleCues.add(new SubtitleCue(matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4)));
            }
        }
        subtitle = "";
        for (int i = 0; i < subtitleCues.size(); i++) {
            // A time that fails to parse throws NullPointerException from parseTimestamp and only
            // that cue is dropped; a delay field that is not a number throws for every cue and the
            // result is empty.
            try {
                vId = subtitleCues.get(i).id;
                Long startTime = parseTimestamp(subtitleCues.get(i).start);
                Long endTime = parseTimestamp(subtitleCues.get(i).end);
                // The delay is in seconds and is subtracted, so a positive value shows subtitles
                // earlier: with "1.5", a cue at 00:00:05,000 moves to 00:00:03,500, and "-2" moves
                // it to 00:00:07,000. Results below zero are clamped to 0.
                Double timeDelay = Double.parseDouble(delayText.getText().toString()) * 1000;

                int delayMillis = (int) Math.round(timeDelay);
                Long newStart = Math.max(0L, startTime - Long.parseLong(String.valueOf(delayMillis)));
                Long newEnd = Math.max(0L, endTime - Long.parseLong(String.valueOf(delayMillis)));
                String start = formatTime(newStart);
                String end = formatTime(newEnd);
                vstart = start;
                vEnd = end;
                vText = subtitleCues.get(i).text;

                // Each cue keeps its id and text and ends with a blank line, the same block form
                // the pattern above reads back.
                subtitle += vId + "\n" + vstart + " --> " + vEnd + "\n" + vText + "\n\n";
            } catch (Exception ex) {
            }
        }
        delayValue = delayText.getText().toString();
        return subtitle;
    }


    /**
     * Reads the whole file with one read sized by available() and decodes it as ISO-8859-1 so
     * every byte survives as one char; any error returns an empty string.
     */
    public static String readInternalFile(String fileName) {
        try {
            FileInputStream fileInputStream = currentActivity.openFileInput(fileName);
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            fileInputStream.close();
            return new String(buffer, "iso8859-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Replaces the file with the UTF-8 bytes of content; on failure a toast is shown and
     * fileWritten keeps its previous value.
     */
    public static void writeInternalFile(String fileName, String content) {
        try {
            FileOutputStream fileOutputStream = currentActivity.openFileOutput(fileName, MODE_PRIVATE);
            fileOutputStream.write(content.getBytes("UTF8"));
            fileOutputStream.close();
            fileWritten = true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(currentActivity, "Error to saving file!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only when the active network is available, connected, reports the type name "WIFI", and
     * Wi-Fi is enabled.
     */
    public boolean isWifiConnected() {
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isAvailable() &&
                activeNetwork.isConnected() && wifiManager.isWifiEnabled() &&
                activeNetwork.getTypeName().equals("WIFI")) {
            return true;
        }
        return false;
    }

    /**
     * Dismisses the progress dialog first so the toast is not hidden behind it; uses
     * currentActivity as the context.
     */
    public static void showMessage(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(currentActivity, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Uses the default WebView user agent, 8000 ms connect and read timeouts, and allows redirects
     * between http and https. Each key of headersJson becomes a default request header, e.g.
     * {"Referer":"x"} adds "Referer: x"; any parsing error leaves the factory with no extra
     * headers.
     */
    public HttpDataSource.Factory createHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        String userAgent = new WebView(getApplicationContext()).getSettings().getUserAgentString();
        HttpDataSource.BaseFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, true);
        try {
            JSONObject jsonObject = new JSONObject(headersJson);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                httpDataSourceFactory.defaultRequestProperties.set(key, jsonObject.getString(key));
            }
        } catch (Exception ignore) {
        }
        return httpDataSourceFactory;
    }

    // data source factory
    public DataSource.Factory createDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // DefaultDataSourceFactory reads file, asset and content URIs itself and hands http and
        // https to the factory above.
        return new DefaultDataSourceFactory(this, bandwidthMeter, createHttpDataSourceFactory(bandwidthMeter));
    }

    public static void startVideoServer(String url) {
        if (videoServer != null) {
            videoServer.stop();
        }
        videoServer = new VideoServer(2222, url);
        try {
            videoServer.start();
            castStreamUrl = getLocalServerAddress() + "2222/video.mp4";
        } catch (IOException e) {
            castStreamUrl = "";
            e.printStackTrace();
        }
    }

    /**
     * Opens the subtitle panel, moves focus to its back button and stops the player view from
     * taking focus; the online list is bound to the static adapter field with a vertical layout.
     */
    public final void showSubtitleList(SubtitleLanguageAdapter languageAdapter) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        loadingHelper.show();
        backButton.requestFocus();
        playerView.setFocusable(false);
        playerView.setFocusableInTouchMode(false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        OnlineSubtitleFragment.subtitleList.setLayoutManager(layoutManager);
        OnlineSubtitleFragment.subtitleList.setAdapter(adapter);
    }

    /**
     * Same binding from a static context; OnlineSubtitleFragment.subtitleList must already exist.
     */
    public static void bindSubtitleList() {
        layoutManager = new LinearLayoutManager(currentActivity.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        OnlineSubtitleFragment.subtitleList.setLayoutManager(layoutManager);
        OnlineSubtitleFragment.subtitleList.setAdapter(adapter);
    }

    /**
     * OK goes to PlayerCallback and dismissal to VideoPlayerDismissListener.
     */
    public void showAlertDialog(String title, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(currentActivity);
        builder.onPositive(new PlayerCallback(this));
        builder.dismissListener(new VideoPlayerDismissListener(this));
        builder.title(title);
        builder.content(message);
        builder.positiveText("OK");
        builder.show();
    }

    /**
     * Formatting in UTC turns plain milliseconds into clock time, e.g. 3500 gives 00:00:03,500; HH
     * wraps after 24 hours.
     */
    public static String formatTime(long millis) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss,SSS");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return timeFormat.format(new Date(millis));
    }

    /**
     * The pattern is parsed in UTC, so the result is plain milliseconds from midnight. For example
     * "01:02:03,004" gives 3723004. Unparsable text leaves date null and throws NullPointerException.
     */
    public static long parseTimestamp(String time) {
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss,SSS");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = timeFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Pointing a view's focus target at itself keeps a D-pad press in that direction on the same
     * view.
     */
    public void setNextFocusIds() {
        backButton.setNextFocusUpId(R.id.btnclose);
        backButton.setNextFocusLeftId(R.id.btnclose);

        subtitleCheckBox.setNextFocusUpId(R.id.ckb_subtitle);
        backgroundCheckBox.setNextFocusUpId(R.id.ckb_background);


    }

    public static Boolean setSubtitleAvailable(Jagattraya_VideoPlayerActivity activity, Boolean isAvailable) {
        return activity.subtitleAvailable = isAvailable;
    }

    /**
     * This stops the external and subtitle servers only after the Wi-Fi share has started and the
     * external server exists. The video server is not stopped here.
     */
    public final boolean stopServers() {
        if (shareStarted && externalSubtitleServer != null) {
            externalSubtitleServer.stop();
            if (subtitleServer != null) subtitleServer.stop();
            return true;
        }
        return false;

    }

    public static ExternalSubtitleServer getExternalSubtitleServer(Jagattraya_VideoPlayerActivity activity) {

        return (activity.externalSubtitleServer);

    }

    public static String getSerialIdValue(Jagattraya_VideoPlayerActivity activity) {
        return activity.serialIdValue;
    }

    public static String getEpisode(Jagattraya_VideoPlayerActivity activity) {
        return (activity.episode);
    }

    public static ExternalSubtitleServer setExternalSubtitleServer(Jagattraya_VideoPlayerActivity activity, ExternalSubtitleServer externalSubtitleServer) {
        return (activity.externalSubtitleServer = externalSubtitleServer);
    }

    /**
     * Series episodes are titled "episode ::: show" before the download is named after
     * displayTitle; any exception is swallowed without a message.
     */
    public void downloadMovie(String url) {
        if (!isMovie) {
            displayTitle = videoTitleValue + " ::: " + movieName;
        }

        try {
            // Without storage permission nothing is downloaded; the request uses code 3, and
            // nothing here retries once it is granted.
            if (android.support.v4.content.ContextCompat.checkSelfPermission(currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                showMessage("Please access permission Storage for CotoMovies App");
                List<String> reqPermissions = new ArrayList<String>();
                reqPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                android.support.v4.app.ActivityCompat.requestPermissions(currentActivity, reqPermissions.toArray(new String[reqPermissions.size()]), 3);
            } else if (url.contains("m3u8")) {
                AsyncTask.execute(new VideoDownloadTask(this, url));
                showMessage(displayTitle + " downloading ...");
            } else {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setDescription("");
                request.setTitle(displayTitle);
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file is saved in the public Downloads folder under displayTitle, and one row
                // in the downloads provider records the DownloadManager id, cover, serial id,
                // alias and IMDb id with status 0.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, displayTitle);
                long id_download = ((DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
                ContentValues values = new ContentValues();
                values.put("id_download", id_download);
                values.put("title", displayTitle);
                values.put("thumb", coverUrl);
                values.put("file_path", id_download);
                values.put("serial_id", serialIdValue);
                values.put("episode_alias", movieAlias);
                values.put("status", 0);
                values.put("imdb", imdbId);
                currentActivity.getContentResolver().bulkInsert(DownloadContract.DownloadEntry.CONTENT_URI, new ContentValues[]{values});
                showMessage(displayTitle + " downloading ...");
            }
        } catch (Exception e) {}
    }

    /**
     * The A key is consumed and does nothing; every other key shows the player controls before
     * normal handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_A) {

            return true;
        }

        playerView.showController();
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Removes the session listener that onResume adds, pauses, and saves the resume point while
     * the player still holds it.
     */
    @Override
    public void onPause() {
        if (castContext != null)
            castContext.getSessionManager().removeSessionManagerListener(sessionListener);
        player.setPlayWhenReady(false);
        updateResumePosition();
        saveResumePrefs();
        super.onPause();
    }

    /**
     * commit writes synchronously; a position of 0 or C.TIME_UNSET is not saved, so the previously
     * saved position stays.
     */
    public void saveResumePrefs() {

        if (resumePosition > 0) {
            editor.putString("aliasResume", movieAlias);
            editor.putInt("resumeWindow", resumeWindow);
            editor.putLong("resumePosition", resumePosition);
            editor.commit();
        }

    }

    /**
     * Resumes local playback and re-adds the session listener removed in onPause; a session
     * started while paused is picked up, and errors from the cast framework are ignored.
     */
    @Override
    public void onResume() {

        player.setPlayWhenReady(true);

        super.onResume();
        try {

            if (MovieUtils.isPlayServicesAvailable(currentActivity)) {
                castContext.getSessionManager().addSessionManagerListener(sessionListener, Session.class);
                if (castSession != null && castSession.isConnected()) {

                    castConnected = true;

                }


                if (castSession == null) {
                    castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
                }
            }
        } catch (Exception ex) {
        }

    }


    @Override
    public void onStop() {
        updateResumePosition();
        saveResumePrefs();
        super.onStop();
    }

    /**
     * Stores the current window and, when the timeline has a seekable window, the position clamped
     * at 0; otherwise C.TIME_UNSET. It reads the player, so callers must run it before release.
     */
    public static void updateResumePosition() {


        player.verifyApplicationThread();

        resumeWindow = player.player.getCurrentWindowIndex();

        Timeline timeline = player.getCurrentTimeline();
        resumePosition = !timeline.isEmpty() && timeline.getWindow(player.getCurrentWindowIndex(), player.window).isSeekable
                ? Math.max(0L, player.getCurrentPosition()) : C.TIME_UNSET;

    }

    /**
     * The resume point is saved before player.release because updateResumePosition reads the
     * player.
     */
    @Override
    public void onDestroy() {

        stopServers();

        if (wifiReceiver != null) {
            this.unregisterReceiver(wifiReceiver);
        }


        updateResumePosition();
        saveResumePrefs();
        player.release();
        super.onDestroy();
    }


    /**
     * An open external tab returns to the subtitle panel and its last tab; an open panel on wide
     * screens moves focus to its back button. Otherwise narrow screens release the player and
     * leave, while on wide screens the first back focuses the close button and a back while it is
     * focused finishes the activity.
     */
    @Override
    public void onBackPressed() {
        try {

            if (externalTabLayout.getVisibility() == View.VISIBLE) {
                externalTabLayout.setVisibility(View.GONE);
                slideView.setVisibility(View.VISIBLE);
                tabLayout.getTabAt(selectedTab).select();


            } else if (slideView.getVisibility() == View.VISIBLE) {

                if (screenWidth >= 1920)
                    backButton.requestFocus();

            } else {

                if (screenWidth < 1920) {

                    player.release();

                    super.onBackPressed();

                } else if (backPressedOnce == false && !closeButton.isFocused()) {

                    closeButton.requestFocus();

                } else if (backPressedOnce == false && closeButton.isFocused()) {


                    finish();
                    super.onBackPressed();

                } else {

                    if (backPressedOnce) {
                        backPressedOnce = false;
                        player.release();
                        super.onBackPressed();
                        return;
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    public void setBackButtonListener() {

        backButton.setOnClickListener(new VideoPlayerClickListener(this));
    }

    /**
     * index is handed to SubtitleSaveListener, which handles the add-external click.
     */
    public void setAddExternalClickListener(int index) {
        addExternalButton.setOnClickListener(new SubtitleSaveListener(this, index));
    }

    /**
     * Adds the Offline, Online and External tabs in that order; the strip's child views 0, 1 and 2
     * then get left, center and right selector backgrounds, so the fragment order must match those
     * indexes. Any failure is swallowed and leaves the tabs partly set up.
     */
    @SuppressLint("ResourceAsColor")
    public void setupTabs() {
        try {
            OnlineSubtitleFragment onlineFragment = new OnlineSubtitleFragment();
            OfflineSubtitleFragment offlineFragment = new OfflineSubtitleFragment();
            android.support.v4.app.Fragment externalFragment = new android.support.v4.app.Fragment();
            pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
            pagerAdapter.fragments.add(offlineFragment);
            pagerAdapter.titles.add("Offline");
            pagerAdapter.fragments.add(onlineFragment);
            pagerAdapter.titles.add("Online");
            pagerAdapter.fragments.add(externalFragment);
            pagerAdapter.titles.add("External");
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            ViewGroup leftTab = (ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(0);
            ViewGroup centerTab = (ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(1);
            ViewGroup rightTab = (ViewGroup) ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(2);
            leftTab.setBackground(getDrawable(R.drawable.jagattraya_tab_left_selector));
            centerTab.setBackground(getDrawable(R.drawable.jagattraya_tab_center_selector));
            rightTab.setBackground(getDrawable(R.drawable.jagattraya_tab_right_selector));
            tabLayout.setNextFocusUpId(R.id.tablayout);
            tabLayout.setOnTabSelectedListener(new VideoTabListener(this, leftTab, centerTab, rightTab));
        } catch (Exception e) {
        }
    }

    /**
     * Light gray text with an outline edge in dark gray, on subtitleBackgroundColor with a
     * transparent window, at subtitleTextSize pixels; a connected cast session gets
     * textTrackStyle. It also hides the subtitle panel and gives focus back to the player view.
     */
    public void configureSubtitleStyle() {
        playerView.getSubtitleView().setStyle(new CaptionStyleCompat(Color.argb(255, 218, 218, 218), subtitleBackgroundColor, Color.TRANSPARENT, 1,
                Color.argb(255, 43, 43, 43), subtitleTypeface));
        playerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
        playerView.requestFocus();
        if (castConnected) {
            CastSession session = castSession;
            if (session != null && session.getRemoteMediaClient() != null) {
                castSession.getRemoteMediaClient().setTextTrackStyle(textTrackStyle);
            }
        }
        loadingHelper.hide();
        playerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        playerView.setFocusable(true);
        playerView.setFocusableInTouchMode(true);
    }


    /**
     * STATE_BUFFERING shows the spinner and every other state hides it. STATE_READY while casting
     * pauses local playback so only the receiver plays.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (playbackState == Player.STATE_READY && castConnected) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Only a toast is shown; the player is neither retried nor switched to another source.
        Toast.makeText(currentActivity, "This stream can't play, please try another stream from quality list", Toast.LENGTH_SHORT).show();

    }

    /**
     * Action 99 remuxes a finished download, e.g. serial "abc" and episode "3" read
     * Download/abc3.mp4 and write Download/abc_3.mp4, copying both streams and converting AAC from
     * ADTS framing for MP4.
     */
    @Override
    public void runAction(int index) {

        if (index == 99) {

            String outputFilePrefix = String.valueOf(Environment.getExternalStorageDirectory()) + "/Download/" + serialIdValue;
            String outputFileFormat = ".mp4";

            String inputFilePath = outputFilePrefix + "" + episode + outputFileFormat;
            String tmpOutputPath = outputFilePrefix + "_" + episode + outputFileFormat;

            File moviesDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/Download/");
            if (!moviesDir.exists()) moviesDir.mkdirs();
            // The command is split on spaces, so each path must contain no spaces to stay one
            // argument.
            String[] commands = String.format("-i %s -acodec %s -bsf:a aac_adtstoasc -vcodec %s %s", inputFilePath, "copy", "copy", tmpOutputPath).split(" ");

            try {

                // The binary is loaded before execute; DownloadStatusCallback receives both paths
                // to handle the result.
                com.github.hiteshsondhi88.libffmpeg.FFmpeg.getInstance(this).loadBinary(new com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler());
                com.github.hiteshsondhi88.libffmpeg.FFmpeg.getInstance(this).execute(commands, new DownloadStatusCallback(this, inputFilePath, tmpOutputPath));
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParams) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        PlayerEventListenerDefaults.onTimelineChanged(this, timeline, manifest, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Override
    public void a(String word) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static String setSubtitleContent(String subContent) {
        return subtitleContent = subContent;
    }

    public static void loadSubtitleFile(String fileName) {
        String subtitleText = "";
        loadingHelper.hide();
        playerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // A fresh empty list makes shiftSubtitles parse the new text instead of reusing the
        // previous file's cues.
        subtitleCues = new ArrayList<SubtitleCue>();
        subtitlePath = fileName;

        if (dialog != null) {
            dialog.dismiss();
        }
        castSubtitleUrl = null;
        // A name containing "/" is fetched remotely and finished by SubtitleDownloadListener. A plain name
        // is read from internal storage, shifted, rewritten to subtitle.srt and played here.
        if (fileName.contains("/")) {
            player.setPlayWhenReady(false);

            progressBar.setVisibility(View.VISIBLE);
            progressDialog.show();

            com.android.volley.toolbox.Volley.newRequestQueue(currentActivity).add(new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, fileName,
                    new SubtitleDownloadListener(), new NoopErrorListener()));

        } else {
            // Read, shift, write and play run in this order because playWithSubtitles loads
            // subtitle.srt from disk and casting converts subtitleContent, so both must hold the
            // shifted text first.
            subtitleText = readInternalFile(fileName);
            subtitleText = shiftSubtitles(subtitleText);
            writeInternalFile(Jagattraya_VideoPlayerActivity.subtitleFile, subtitleText);
            subtitleContent = subtitleText;
            playWithSubtitles();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Wi-Fi share methods
     */
    public final boolean startWifiShare() {
        try {


            // Converts SRT to WebVTT by swapping the comma before milliseconds, e.g.
            // "00:00:03,500" becomes "00:00:03.500", and adding the WEBVTT header.
            if (subtitleContent != null) {
                String vttContent = "WEBVTT\n\n" + subtitleContent.replaceAll("(\\d+:\\d+:\\d+)(,)(\\d+)", "$1" + "." + "$3");
                if (subtitleServer != null) {
                    subtitleServer.stop();
                }
                subtitleServer = new SubtitleServer(1234, vttContent);
                try {
                    subtitleServer.start();
                    castSubtitleUrl = getLocalServerAddress() + "1234/subtitle.vtt";
                } catch (IOException e) {
                    castSubtitleUrl = "";
                    e.printStackTrace();
                }
            }

            // The loader reads its arguments by index: serial id, movie alias, cast stream URL,
            // subtitle path; shareStarted is set before the loader finishes.
            new SharePageLoader(this).execute(new String[]{serialIdValue, movieAlias, castStreamUrl, subtitlePath});
            shareStarted = true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Fetches the share page text from the remote share endpoint on a background thread, then
     * serves it on port 4321 from the main thread; it always returns null and works only through
     * sharePage.
     */
    public class SharePageLoader extends AsyncTask<String, Void, String> {

        public Activity activity;

        public SharePageLoader(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... inputData) {

            String masterServer = null;
            String keyFirstPart = null;
            String keySecondPart = null;
            String keyThirdPart = null;
            String signatureToCheck = null;
            String userAgent = null;
            long currentTime;
            String timeSignature;
            String savedSetting;
            try {

                // The endpoint and User-Agent are built from AppConfig parts, the endpoint base
                // coming from AppUtils.decryptAes over the app signature, or
                // AppConfig.defaultSignature when none is found; any failure here skips the
                // request.
                keyFirstPart = AppConfig.keyFirstPart;
                keySecondPart = AppConfig.keySecondPart;
                keyThirdPart = AppConfig.keyThirdPart;
                signatureToCheck = AppUtils.getAppSignature(activity);

                if (signatureToCheck == null) {
                    signatureToCheck = AppConfig.defaultSignature;
                }

                String decrptedKey = AppUtils.decryptAes(signatureToCheck, keyThirdPart, keyFirstPart);
                masterServer = decrptedKey.trim()
                        + keySecondPart
                        + "/sharewifi";
                String agentDecrypted = AppConfig.userAgentPrefix;
                userAgent = agentDecrypted
                        + keySecondPart
                        + " - " + AppUtils.getUserAgent(activity);

                // The token from AppUtils.computeMd5Signature covers keyThirdPart and currentTime,
                // and both are sent so the endpoint receives the time with its token.
                currentTime = AppUtils.getDelayedElapsedMillis(currentActivity);
                timeSignature = AppUtils.computeMd5Signature(keyThirdPart, currentTime);

                savedSetting = preferences.getString("displaysub", "");
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            try {
                // streamUrl is URL-encoded here and again by appendQueryParameter, so the endpoint
                // receives it encoded twice, e.g. ":" as %253A.
                final Uri requestUri = Uri.parse(masterServer).buildUpon()
                        .appendQueryParameter("serialAlias", inputData[0])
                        .appendQueryParameter("movieAlias", inputData[1])
                        .appendQueryParameter("streamUrl", URLEncoder.encode(inputData[2], "UTF-8"))
                        .appendQueryParameter("subtitleUrl", castSubtitleUrl)
                        .appendQueryParameter("token", timeSignature)
                        .appendQueryParameter("time", "" + currentTime)
                        .build();

                HttpURLConnection connection;

                // The subtitleUrl parameter is left out when subtitles are set to "none" or no
                // served subtitle URL of at least 10 characters exists; both branches read the
                // body the same way.
                if (savedSetting.contains("none") || castSubtitleUrl == null || castSubtitleUrl.length() < 10) {


                    final Uri requestUriWithoutSubtitle = Uri.parse(masterServer).buildUpon()
                            .appendQueryParameter("serialAlias", inputData[0])
                            .appendQueryParameter("movieAlias", inputData[1])
                            .appendQueryParameter("streamUrl", URLEncoder.encode(inputData[2], "UTF-8"))
                            .appendQueryParameter("token", timeSignature)
                            .appendQueryParameter("time", "" + currentTime)
                            .build();


                    connection = (HttpURLConnection) new URL(requestUriWithoutSubtitle.toString()).openConnection();
                    connection.setRequestProperty("User-Agent", userAgent);
                    connection.setRequestMethod("GET");
                    connection.connect();

                    InputStream stream = connection.getInputStream();
                    StringBuilder buffer = new StringBuilder();

                    if (stream == null) {
                        return null;
                    }
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    String line;

                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                        buffer.append("\n");
                    }
                    reader.close();
                    if (buffer.length() == 0) {
                        return null;
                    }
                    // A non-empty body replaces sharePage. It is returned with a
                    // newline after each line. An empty body or a failure keeps the previous
                    // message.
                    setSharePage(buffer.toString());
                    return null;

                }

                connection = (HttpURLConnection) new URL(requestUri.toString()).openConnection();
                connection.setRequestProperty("User-Agent", userAgent);
                connection.setRequestMethod("GET");
                connection.connect();
                InputStream stream = connection.getInputStream();
                StringBuilder buffer = new StringBuilder();

                if (stream == null) {
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                String line;

                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    buffer.append("\n");
                }
                reader.close();
                if (buffer.length() == 0) {
                    return null;
                }

                setSharePage(buffer.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The new server on 4321 serves sharePage, which is still the default message when the
            // request failed; a start failure is only logged.
            setExternalSubtitleServer(Jagattraya_VideoPlayerActivity.this, new ExternalSubtitleServer(4321, sharePage));
            try {
                getExternalSubtitleServer(Jagattraya_VideoPlayerActivity.this).start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            shareStarted = true;

        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Re-prepares the player with the video merged with subtitle.srt, keeps the position, and when
     * casting also restarts the subtitle server and reloads the receiver.
     */
    public static void playWithSubtitles() {
        subtitleCheckBox.setEnabled(true);
        updateResumePosition();
        Uri subtitleUri = Uri.fromFile(currentActivity.getFileStreamPath(Jagattraya_VideoPlayerActivity.subtitleFile));
        // SubRip MIME with selection flag 1, C.SELECTION_FLAG_DEFAULT, so the text renderer picks
        // this track; no id or language, duration unknown.
        SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource(subtitleUri, dataSourceFactory,
                Format.createTextSampleFormat(null, "application/x-subrip", 1, null), C.TIME_UNSET);
        MergingMediaSource subtitleLoadedSource = new MergingMediaSource(mediaSource, subtitleSource);
        if (resumePending) {

            // Restore the saved resume position
            long resumePosition = preferences.getLong("resumePosition", 0);
            resumeAlias = preferences.getString("aliasResume", "");

            if (resumePosition != 0 && resumeAlias.equals(movieAlias)) {

                player.seekTo(preferences.getInt("resumeWindow", 0), resumePosition);

            }

            resumePending = false;
        } else {
            // The position was captured by updateResumePosition just above, so playback continues
            // where it was; C.TIME_UNSET seeks to the window's default start.
            player.seekTo(resumeWindow, resumePosition);
        }

        player.prepare(subtitleLoadedSource, false, false);
        player.setPlayWhenReady(true);

        // subtitleContent must already be set here, which loadSubtitleFile does before calling
        // this method.
        if (castConnected) {
            String vttContent = "WEBVTT\n\n" + subtitleContent.replaceAll("(\\d+:\\d+:\\d+)(,)(\\d+)", "$1" + "." + "$3");
            if (subtitleServer != null) {
                subtitleServer.stop();
            }
            subtitleServer = new SubtitleServer(1234, vttContent);
            try {
                subtitleServer.start();
                castSubtitleUrl = getLocalServerAddress() + "1234/subtitle.vtt";
            } catch (IOException e) {
                castSubtitleUrl = "";
                e.printStackTrace();
            }
            startCastPlayback(castPosition, true);
        }
        progressBar.setVisibility(View.INVISIBLE);
        progressDialog.dismiss();
    }

    /**
     * Logs in with an XML-RPC POST; MemberInfoParser receives the response along with uri, and
     * errors go to VideoPlayerErrorListener.
     */
    public void searchSubtitles(String uri) {
        XmlRpcLoginRequest xmlRpcLoginRequest = new XmlRpcLoginRequest(this, com.android.volley.Request.Method.POST, "https://api.opensubtitles.org/xml-rpc", new MemberInfoParser(this, uri), new VideoPlayerErrorListener(this));
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(xmlRpcLoginRequest);
    }

    /**
     * Searches with the token obtained from the login; results go to SubtitleResponseListener, and
     * an exception building the request is swallowed.
     */
    public void searchSubtitlesByName(String subtitleToken, String movie) {
        try {
            SubtitleSearchRequest subtitleSearchRequest = new SubtitleSearchRequest(this, com.android.volley.Request.Method.POST, "https://api.opensubtitles.org/xml-rpc", new SubtitleResponseListener(this), new SubtitleErrorListener(this), subtitleToken, movie);
            com.android.volley.toolbox.Volley.newRequestQueue(this).add(subtitleSearchRequest);
        } catch (Exception ex) {
        }
    }



    public static String getLocalServerAddress() {
        int ipToInt = ((WifiManager) currentActivity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        return "http://" + String.format("%d.%d.%d.%d", ipToInt & 0xFF, (ipToInt >> 8) & 0xFF, (ipToInt >> 16) & 0xFF, (ipToInt >> 24) & 0xFF) + ":";
    }

    /**
     * Loads castStreamUrl on the receiver as buffered MP4 with title and cover, adding a WebVTT
     * subtitle track when one is served and enabled; any exception, including a null session in
     * the first branch, is swallowed.
     */
    public static void startCastPlayback(int position, boolean playWhenReady) {
        try {
            if (!streamingUrl.contains("http")) {
                startVideoServer(streamingUrl);
            }
            // A missing or short cast address stops any remote media and tells the user the stream
            // cannot be cast.
            if (castStreamUrl.length() < 10) {
                if (castSession.getRemoteMediaClient() != null) {
                    castSession.getRemoteMediaClient().stop();
                }
                showMessage("Sorry, this feature can not be used because the stream is not supported cast for other devices");
            } else {
                MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                // A missing episode title leaves displayTitle like "null ::: Movie", which is cut
                // to "Movie".
                if (displayTitle.contains("null ::")) {
                    displayTitle = displayTitle.replace("null ::: ", "");
                }
                movieMetadata.putString(MediaMetadata.KEY_TITLE, displayTitle);

                try {
                    movieMetadata.addImage(new WebImage(Uri.parse(coverUrl), 0, 0));
                } catch (Exception ex) {
                }

                if (castSession != null) {
                    remoteMediaClient = castSession.getRemoteMediaClient();
                }

                if (castSession != null) {
                    if (subtitleContent != null) {
                        startSubtitleServer();
                    }
                    String displaysub = preferences.getString("displaysub", "");

                    // A track is attached only when a subtitle URL exists and the saved displaysub
                    // contains "yes".
                    if (castSubtitleUrl != null && castSubtitleUrl.length() > 0 && displaysub.contains("yes")) {

                        MediaTrack englishSubtitle = new MediaTrack.Builder(1L, MediaTrack.TYPE_TEXT)
                                .setName("Subtitle").setContentId(castSubtitleUrl)
                                .setContentType("text/vtt").setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                                .setLanguage("en-US").build();

                        List<MediaTrack> tracks = new ArrayList<>();
                        tracks.add(englishSubtitle);

                        mediaInfo = new MediaInfo.Builder(castStreamUrl).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                                .setContentType("video/mp4").setMetadata(movieMetadata).setMediaTracks(tracks)
                                .setStreamDuration(10000L).setTextTrackStyle(textTrackStyle).build();
                        // Active track ids {1} turn the subtitle track with id 1 on as the media
                        // loads.
                        remoteMediaClient.load(mediaInfo, playWhenReady, position, new long[]{1L}, null);
                    } else {
                        mediaInfo = new MediaInfo.Builder(Uri.parse(castStreamUrl).toString()).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                                .setContentType("video/mp4").setMetadata(movieMetadata).setStreamDuration(10000L)
                                .setTextTrackStyle(textTrackStyle).build();
                        try {
                            remoteMediaClient.load(mediaInfo, playWhenReady, position);
                        } catch (Exception e) {
                        }
                    }

                    // The listeners are added once per client, so casting the same session again
                    // adds no further pair.
                    if (remoteMediaClient != null && remoteMediaClient != listenedClient) {
                        listenedClient = remoteMediaClient;
                        remoteMediaClient.addListener(new CastStatusListener());
                        remoteMediaClient.addProgressListener(new CastProgressListener(), 100L);
                    }
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * subtitleContent must be non-null; the server on port 1234 is replaced by one serving the
     * WebVTT copy, and castSubtitleUrl points at it, or is empty when start fails.
     */
    public static void startSubtitleServer() {
        if (subtitleServer != null) {
            subtitleServer.stop();
        }
        String vttContent = subtitleContent.replaceAll("(\\d+:\\d+:\\d+)(,)(\\d+)", "$1" + "." + "$3");
        vttContent = "WEBVTT\n\n" + vttContent;
        subtitleServer = new SubtitleServer(1234, vttContent);
        try {
            subtitleServer.start();
            castSubtitleUrl = getLocalServerAddress() + "1234/subtitle.vtt";
        } catch (IOException e) {
            castSubtitleUrl = "";
            e.printStackTrace();
        }
    }

}
