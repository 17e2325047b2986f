package app.ui.listeners;

import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;

public class TabSwitchClickListener implements View.OnClickListener {
    public final VideoTabListener owner;

    public TabSwitchClickListener(VideoTabListener owner) {
        this.owner = owner;
    }

    /**
     * Hides the external-subtitle panel and shows slideView again. It then passes
     * owner.activity.selectedTab to tabLayout.getTabAt(...) and calls select() on the result.
     */
    @Override
    public void onClick(View view) {
        Jagattraya_VideoPlayerActivity.externalTabLayout.setVisibility(View.GONE);
        Jagattraya_VideoPlayerActivity.slideView.setVisibility(View.VISIBLE);

        Jagattraya_VideoPlayerActivity.tabLayout.getTabAt(owner.activity.selectedTab).select();
    }
}
