package app.ui.listeners;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import app.ads.AppConfig;
import app.list.adapter.MenuItemSelectListener;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

/**
 * Handles a tap on a row of the stream list that QualityClickListener builds, then starts the
 * player.
 */
public class EpisodeClickListener implements MenuItemSelectListener {
    public final QualityClickListener owner;
       public EpisodeClickListener(QualityClickListener qualityClickListener) {
        this.owner = qualityClickListener;
    }

    @Override
    public void onSelect(int i) {
        try {
            // The column indexes follow that cursor: 0 is alias, 1 is source, 2 is iscast and 3 is
            // header.
            Cursor cursor = Jagattraya_DetailActivity.getStreamAdapter(this.owner.owner.activity).cursor;
            // If the position is outside the cursor, the getString calls below throw and the catch
            // drops the tap without a trace.
            cursor.moveToPosition(i);
            Jagattraya_DetailActivity.setSource(this.owner.owner.activity, cursor.getString(1));
            Jagattraya_DetailActivity.setHeader(this.owner.owner.activity, cursor.getString(3));
            // The current streaming value is kept only when the iscast column contains "true";
            // otherwise it is cleared.
            if (cursor.getString(2).contains("true")) {
                Jagattraya_DetailActivity.setStreaming(this.owner.owner.activity, Jagattraya_DetailActivity.getStreaming(this.owner.owner.activity));
            } else {
                Jagattraya_DetailActivity.setStreaming(this.owner.owner.activity, "");
            }
            Jagattraya_DetailActivity.playerIntent = new Intent(this.owner.owner.activity.context, Jagattraya_VideoPlayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("episode", Jagattraya_DetailActivity.getEpisode(this.owner.owner.activity));
            bundle.putString("movieAlias", Jagattraya_DetailActivity.getMovieAlias(this.owner.owner.activity));
            bundle.putString("server_id", Jagattraya_DetailActivity.getServerId(this.owner.owner.activity));
            bundle.putString("streaming", Jagattraya_DetailActivity.getStreaming(this.owner.owner.activity));
            bundle.putString("streaming_cast", Jagattraya_DetailActivity.getStreamingCast(this.owner.owner.activity));
            bundle.putString(Jagattraya_VideoPlayerActivity.EXTRA_START_POSITION, "0");
            // The stream URL extra carries the same value as "streaming".
            bundle.putString(Jagattraya_VideoPlayerActivity.EXTRA_STREAM_URL, Jagattraya_DetailActivity.getStreaming(this.owner.owner.activity));
            bundle.putBoolean(Jagattraya_VideoPlayerActivity.EXTRA_IS_STREAM, true);
            bundle.putString(Jagattraya_VideoPlayerActivity.EXTRA_TITLE, Jagattraya_DetailActivity.getVideoTitle(this.owner.owner.activity));
            bundle.putString("movie_id", Jagattraya_DetailActivity.getMovieId(this.owner.owner.activity));
            bundle.putString("cover", Jagattraya_DetailActivity.getCover(this.owner.owner.activity));
            bundle.putString("movie_name", Jagattraya_DetailActivity.getMovieName(this.owner.owner.activity));
            bundle.putString("streaming_json", "");
            bundle.putBoolean("isMovie", Jagattraya_DetailActivity.isMovie(this.owner.owner.activity));
            bundle.putString("headerStreaming", Jagattraya_DetailActivity.getHeaderStreaming(this.owner.owner.activity));
            bundle.putString("imdbid", Jagattraya_DetailActivity.getImdbId(this.owner.owner.activity));
            Jagattraya_DetailActivity.playerIntent.putExtras(bundle);
            // With the counter starting at 0, the first three taps start playback directly and the
            // fourth reaches this branch. This path returns before the increment, so the counter
            // does not change here.
            if (AppConfig.adCounter >= 3) {
                Jagattraya_DetailActivity.progressDialog.show();
                Jagattraya_DetailActivity.startPlaybackWithAd(this.owner.owner.activity);
                return;
            }
            Jagattraya_DetailActivity.startPlayback(this.owner.owner.activity);
            int i2 = AppConfig.adCounter;
            AppConfig.adCounter = i2 + 1;
        } catch (Exception e) {
        }
    }
}
