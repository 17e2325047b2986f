package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;

/**
 * Holder a HistoryLinearLayoutManager reads its screen from (holder.owner.activity).
 */
public class HistoryScreenHolder {
    public final Jagattraya_HistoryActivity owner;

    public HistoryScreenHolder(Jagattraya_HistoryActivity owner) {
        this.owner = owner;
    }
}
