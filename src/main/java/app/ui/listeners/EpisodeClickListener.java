/*
 * Turns a tap on a stream row into a prepared player launch. It reads the tapped row of the stream
 * cursor into fields of the detail activity, which it reaches through two owner hops. It then
 * builds an Intent for the video player with those fields as extras and stores it in the static
 * pendingIntent. While AppConfig.adCounter is below 3 it calls launchPendingIntent; from 3 on it
 * shows the progress dialog and calls loadRewardedVideoAd instead, with the intent already stored.
 */
package app.ui.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import app.ads.AppConfig;
import app.ui.IndexCallback;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

/**
 * Handles a tap on a row of the stream list that EpisodeItemClickListener builds, then starts the
 * player.
 */
public class EpisodeClickListener implements IndexCallback {
    public final EpisodeItemClickListener owner;
       public EpisodeClickListener(EpisodeItemClickListener episodeItemClickListener) {
        this.owner = episodeItemClickListener;
    }

    @Override
    public void onSelect(int position) {
        // Any exception, such as a cursor with no row at position, ends the tap with no launch and
        // no message.
        try {
            Cursor cursor = this.owner.owner.activity.streamAdapter.cursor;
            // The column indexes follow the cursor built by EpisodeItemClickListener: 1 is source,
            // 2 is iscast and 3 is header.
            cursor.moveToPosition(position);
            this.owner.owner.activity.currentSource = cursor.getString(1);
            this.owner.owner.activity.referer = cursor.getString(3);
            // The chosen URL is also the cast URL only when the iscast column contains "true";
            // otherwise the cast URL is cleared.
            if (cursor.getString(2).contains("true")) {
                this.owner.owner.activity.streamingCast = this.owner.owner.activity.currentSource;
            } else {
                this.owner.owner.activity.streamingCast = "";
            }
            Jagattraya_DetailActivity.pendingIntent = new Intent(this.owner.owner.activity.hostActivity, Jagattraya_VideoPlayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("episode", this.owner.owner.activity.episode);
            bundle.putString("movieAlias", this.owner.owner.activity.movieAlias);
            bundle.putString("server_id", this.owner.owner.activity.streamId);
            bundle.putString("streaming", this.owner.owner.activity.currentSource);
            bundle.putString("streaming_cast", this.owner.owner.activity.streamingCast);
            // Playback starts at position zero, which is passed as the string "0".
            bundle.putString(Jagattraya_VideoPlayerActivity.EXTRA_START_POSITION, "0");
            bundle.putString(Jagattraya_VideoPlayerActivity.videoUrlExtra, this.owner.owner.activity.currentSource);
            bundle.putBoolean(Jagattraya_VideoPlayerActivity.EXTRA_IS_STREAM, true);
            bundle.putString(Jagattraya_VideoPlayerActivity.videoTitleExtra, this.owner.owner.activity.videoTitle);
            bundle.putString("movie_id", this.owner.owner.activity.alias);
            bundle.putString("cover", this.owner.owner.activity.posterUrl);
            bundle.putString("movie_name", this.owner.owner.activity.title);
            bundle.putString("streaming_json", "");
            bundle.putBoolean("isMovie", this.owner.owner.activity.isMovie);
            bundle.putString("headerStreaming", this.owner.owner.activity.referer);
            bundle.putString("imdbid", this.owner.owner.activity.imdbId);
            Jagattraya_DetailActivity.pendingIntent.putExtras(bundle);
            // For example, counter values 0, 1 and 2 each launch directly and add one. At 3
            // nothing is added here, so every later tap takes the ad path unless other code lowers
            // the counter.
            if (AppConfig.adCounter >= 3) {
                Jagattraya_DetailActivity.progressDialog.show();
                this.owner.owner.activity.loadRewardedVideoAd();
                return;
            }
            this.owner.owner.activity.launchPendingIntent();
            AppConfig.adCounter = AppConfig.adCounter + 1;
        } catch (Exception e) {
        }
    }
}
