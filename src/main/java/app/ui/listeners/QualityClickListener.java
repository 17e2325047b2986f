package app.ui.listeners;

import android.database.MatrixCursor;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.list.adapter.EpisodeAdapter;
import app.list.adapter.StreamAdapter;
import app.model.CastEntry;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

/**
 * Handles a choice from the cast list: it resets the stream state and starts a StreamTask for the
 * chosen entry.
 */
public class QualityClickListener implements EpisodeAdapter.EpisodeSelectListener {
    public final DetailsCallback owner;
       public QualityClickListener(DetailsCallback detailsCallback) {
        this.owner = detailsCallback;
    }

    @Override
    public void onSelect(int i) {
        Jagattraya_DetailActivity.setLoading(this.owner.activity, false);
        this.owner.activity.progressBar.setIndeterminate(true);
        Jagattraya_DetailActivity.setSource(this.owner.activity, "");
        this.owner.activity.loadingView.setVisibility(0);
        this.owner.activity.streamHelper.reset();
        if (this.owner.activity.screenWidth >= 1920) {
            try {
                this.owner.activity.focusView.requestFocus();
            } catch (Exception e) {
            }
        }
        // EpisodeClickListener reads this cursor by column index, so the column order must stay as
        // listed.
        Jagattraya_DetailActivity.setStreamCursor(this.owner.activity, new MatrixCursor(new String[]{"alias", "source", "iscast", "header", "quality", "speed"}));
        Jagattraya_DetailActivity.setStreamAdapter(this.owner.activity, new StreamAdapter(Jagattraya_DetailActivity.getContext(this.owner.activity)));
        this.owner.activity.qualityRecycler = (RecyclerView) this.owner.activity.findViewById(R.id.rccQuality);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.owner.activity, 1, false);
        this.owner.activity.qualityRecycler.setAdapter(Jagattraya_DetailActivity.getStreamAdapter(this.owner.activity));
        this.owner.activity.qualityRecycler.setLayoutManager(linearLayoutManager);
        // Taps in the new stream list go to EpisodeClickListener, which reaches this activity
        // through owner.
        Jagattraya_DetailActivity.getStreamAdapter(this.owner.activity).listener = new EpisodeClickListener(this);
        try {
            // The catch covers an index outside entries and an episode that is not a number. Any
            // setters that already ran keep their new values.
            CastEntry castEntry = Jagattraya_DetailActivity.getCastList(this.owner.activity).entries.get(i);
            Jagattraya_DetailActivity.setQuality(this.owner.activity, castEntry.quality);
            Jagattraya_DetailActivity.setStreamSource(this.owner.activity, castEntry.source);
            Jagattraya_DetailActivity.setAlias(this.owner.activity, castEntry.alias);
            Jagattraya_DetailActivity.setSpeed(this.owner.activity, castEntry.speed);
            // For example, episode "3" becomes 2, while "0" stays unchanged.
            if (Integer.parseInt(Jagattraya_DetailActivity.getEpisode(this.owner.activity)) > 0) {
                Jagattraya_DetailActivity.setEpisode(this.owner.activity, Integer.parseInt(Jagattraya_DetailActivity.getEpisode(this.owner.activity)) - 1);
            }
        } catch (Exception e) {
        }
        Jagattraya_DetailActivity.setPlayIndex(this.owner.activity, 0);
        // Any pending hide runnable is removed before the new load starts.
        if (Jagattraya_DetailActivity.getHideRunnable(this.owner.activity) != null) {
            Jagattraya_DetailActivity.getHandler(this.owner.activity).removeCallbacks(Jagattraya_DetailActivity.getHideRunnable(this.owner.activity));
        }
        // The counter starts again at 0 for every selection.
        Jagattraya_DetailActivity.loadCounter.set(0);
        // The arguments go in this order: URL, server id, movie alias, episode. The episode is the
        // value after the decrement above.
        this.owner.activity.new StreamTask(this.owner.activity).execute(new String[]{this.owner.activity.streamInfo.url, Jagattraya_DetailActivity.getServerId(this.owner.activity), Jagattraya_DetailActivity.getMovieAlias(this.owner.activity), Jagattraya_DetailActivity.getEpisode(this.owner.activity)});
    }
}
