/*
 * Reacts to an episode choice by resetting the detail activity's stream list and loading state,
 * then starting an asynchronous StreamLoader for that episode. It swaps in a new empty stream
 * cursor and adapter and attaches an EpisodeClickListener to them, so rows the loader adds can be
 * tapped to start playback. The episode fields are copied from the episode adapter first, because
 * the loader's arguments are read from them.
 */
package app.ui.listeners;

import android.database.MatrixCursor;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.list.adapter.StreamAdapter;
import app.model.EpisodeEntry;
import app.ui.IndexCallback;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DetailActivity;
import com.calrevio.movieTAGlove.R;

/**
 * Handles a choice from the episode list: it resets the stream state and starts a StreamLoader for the
 * chosen entry.
 */
public class EpisodeItemClickListener implements IndexCallback {
    public final DetailsCallback owner;
       public EpisodeItemClickListener(DetailsCallback detailsCallback) {
        this.owner = detailsCallback;
    }

    @Override
    public void onSelect(int position) {
        this.owner.activity.isPaused = false;
        this.owner.activity.progressBar.setIndeterminate(true);
        this.owner.activity.currentSource = "";
        this.owner.activity.slideView.setVisibility(View.VISIBLE);
        this.owner.activity.progressCallbacks.show();
        // Focus moves to the close button only on screens at least 1920 pixels wide, and a failure
        // there is ignored.
        if (this.owner.activity.screenWidth >= 1920) {
            try {
                this.owner.activity.btnCloseStreams.requestFocus();
            } catch (Exception e) {
            }
        }
        // EpisodeClickListener reads these columns by index, so their order matters: source is 1,
        // iscast is 2 and header is 3.
        this.owner.activity.streamCursor = new MatrixCursor(new String[]{"alias", "source", "iscast", "header", "quality", "speed"});
        this.owner.activity.streamAdapter = new StreamAdapter(this.owner.activity.streamCursor);
        this.owner.activity.recyclerView = this.owner.activity.findViewById(R.id.rccQuality);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.owner.activity, LinearLayoutManager.VERTICAL, false);
        this.owner.activity.recyclerView.setAdapter(this.owner.activity.streamAdapter);
        this.owner.activity.recyclerView.setLayoutManager(linearLayoutManager);
        this.owner.activity.streamAdapter.listener = new EpisodeClickListener(this);
        // If position is out of range, the episode fields keep their old values. If the episode is
        // not a number, episodeIndex keeps its old value. In both cases the loader still starts.
        try {
            EpisodeEntry episodeEntry = this.owner.activity.episodeAdapter.items.get(position);
            this.owner.activity.imdbId = episodeEntry.imdbId;
            this.owner.activity.videoTitle = episodeEntry.title;
            this.owner.activity.movieAlias = episodeEntry.alias;
            this.owner.activity.episode = episodeEntry.episode;
            // For example, episode "3" gives the page script index 2, while "0" leaves it unchanged.
            if (Integer.parseInt(this.owner.activity.episode) > 0) {
                this.owner.activity.episodeIndex = Integer.parseInt(this.owner.activity.episode) - 1;
            }
        } catch (Exception e) {
        }
        // The load state, any queued retry on the handler and the pendingRequests counter are
        // reset before the new load, so a retry from an earlier choice cannot run into this one.
        this.owner.activity.loadState = 0;
        if (this.owner.activity.retryRunnable != null) {
            this.owner.activity.handler.removeCallbacks(this.owner.activity.retryRunnable);
        }
        Jagattraya_DetailActivity.pendingRequests.set(0);
        // The arguments go in this order: serial alias, server id, episode alias, episode.
        this.owner.activity.new StreamLoader(this.owner.activity).execute(new String[]{this.owner.activity.currentEntry.alias, this.owner.activity.streamId, this.owner.activity.movieAlias, this.owner.activity.episode});
    }
}
