/*
 * Click callback for one offline subtitle entry: it hides the player's loading indicator, stores
 * the clicked position in the adapter, and schedules OfflineSubtitleSelectRunnable to apply the
 * entry after 500 ms.
 */
package app.list.adapter;

import android.os.Handler;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.model.SubtitleInfo;
import app.ui.IndexCallback;

public class OfflineSubtitleSelectListener implements IndexCallback {
    public final SubtitleLanguageListAdapter adapter;
    public final SubtitleInfo subtitle;
    public final ExpandableGroup group;

    public OfflineSubtitleSelectListener(SubtitleLanguageListAdapter adapter, SubtitleInfo subtitle, ExpandableGroup group) {
        this.adapter = adapter;
        this.subtitle = subtitle;
        this.group = group;
    }

    @Override
    public void onSelect(int position) {
        Jagattraya_VideoPlayerActivity.loadingHelper.hide();
        adapter.selectedPosition = position;
        // new Handler() binds to the calling thread's Looper, so the runnable later runs on that
        // same thread.
        new Handler().postDelayed(new OfflineSubtitleSelectRunnable(this), 500L);

    }
}
