/*
 * Drives the three tabs of the video player's subtitle panel. On every selection, each tab view's
 * up-focus is pointed at itself and its selector background is reapplied. Position 1 also starts
 * an online subtitle search when no subtitles are available. Position 2 opens the external
 * subtitle panel over slideView and wires its buttons. selectedTab is written only for positions 0
 * and 1, and TabSwitchClickListener reselects it when the panel is closed.
 */
package app.ui.listeners;

import android.annotation.TargetApi;
import android.database.MatrixCursor;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

import app.list.adapter.SubtitleLanguageAdapter;
import app.ui.library.OnlineSubtitleFragment;

public class VideoTabListener implements TabLayout.OnTabSelectedListener {
    public final Jagattraya_VideoPlayerActivity activity;
    /**
     * The three tab views receive the same focus and background treatment on every selection.
     */
    public final ViewGroup tabLeft;
    public final ViewGroup tabCenter;
    public final ViewGroup tabRight;

    public VideoTabListener(Jagattraya_VideoPlayerActivity activity, ViewGroup tabLeft, ViewGroup tabCenter, ViewGroup tabRight) {
        this.activity = activity;
        this.tabLeft = tabLeft;
        this.tabCenter = tabCenter;
        this.tabRight = tabRight;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onTabSelected(TabLayout.Tab tab) {
        int currentIndex = tab.getPosition();

        // Pointing next-focus-up at the view's own id keeps D-pad up from leaving the tab row.
        if (currentIndex == 0) {
            tabLeft.setNextFocusUpId(tabLeft.getId());

            tabCenter.setNextFocusUpId(tabCenter.getId());

            tabRight.setNextFocusUpId(tabRight.getId());

            activity.selectedTab = 0;

            // Context.getDrawable(int) needs API 21, which the TargetApi annotation on this method
            // covers.
            tabLeft.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_left_selector));
            tabCenter.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_center_selector));
            tabRight.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_right_selector));


        } else if (currentIndex == 1) {
            tabLeft.setNextFocusUpId(tabLeft.getId());
            tabCenter.setNextFocusUpId(tabCenter.getId());
            tabRight.setNextFocusUpId(tabRight.getId());

            tabLeft.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_left_selector));
            tabCenter.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_center_selector));
            tabRight.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_right_selector));

            // selectedTab is set before the search starts, so closing the external panel later
            // returns to this tab.
            activity.selectedTab = 1;

            // When getSubtitleAvailable is true the current list stays as it is; when it is false
            // the list is rebuilt and a search runs.
            if (!Jagattraya_VideoPlayerActivity.getSubtitleAvailable(activity)) {
                // progressDialog may never have been created, so it is dismissed only when
                // present.
                if (Jagattraya_VideoPlayerActivity.progressDialog != null) {
                    Jagattraya_VideoPlayerActivity.progressDialog.dismiss();
                }

                // An empty MatrixCursor with these four columns goes to the adapter with a new
                // empty externalSubtitles list, so the rebuilt list starts with no rows.
                String[] columns = new String[]{
                        "language",
                        "title",
                        "rating",
                        "subtitleId",
                };

                activity.externalSubtitles = new ArrayList<>();
                Jagattraya_VideoPlayerActivity.adapter = new SubtitleLanguageAdapter(activity.externalSubtitles, new MatrixCursor(columns), activity);

                // The static adapter and a new vertical, non-reversed layout manager replace the
                // previous ones on each search and are installed on OnlineSubtitleFragment's
                // subtitleList.
                Jagattraya_VideoPlayerActivity.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);

                OnlineSubtitleFragment.subtitleList.setLayoutManager(Jagattraya_VideoPlayerActivity.layoutManager);
                OnlineSubtitleFragment.subtitleList.setAdapter(Jagattraya_VideoPlayerActivity.adapter);

                // The empty view is hidden and the loading view shown before searchSubtitles is
                // called with imdbId.
                OnlineSubtitleFragment.emptyView.setVisibility(View.INVISIBLE);
                OnlineSubtitleFragment.loadingView.setVisibility(View.VISIBLE);

                activity.searchSubtitles(Jagattraya_VideoPlayerActivity.imdbId);
            }


        } else if (currentIndex == 2) {

            tabLeft.setNextFocusUpId(tabLeft.getId());
            tabCenter.setNextFocusUpId(tabCenter.getId());
            tabRight.setNextFocusUpId(tabRight.getId());

            tabLeft.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_left_selector));
            tabCenter.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_center_selector));
            tabRight.setBackground(activity.getDrawable(R.drawable.jagattraya_tab_right_selector));

            // Position 2 leaves selectedTab unchanged, so closing this panel reselects whichever
            // of tabs 0 and 1 was chosen last.
            Jagattraya_VideoPlayerActivity.externalTabLayout.setVisibility(View.VISIBLE);

            // Focus moves to the subtitle input, whose down step is btn_add_external. The add and
            // close buttons each point up to tv_detailsub and down to themselves.
            Jagattraya_VideoPlayerActivity.detailsSubtitleInput.requestFocus();
            Jagattraya_VideoPlayerActivity.detailsSubtitleInput.setNextFocusDownId(R.id.btn_add_external);


            Jagattraya_VideoPlayerActivity.addExternalButton.setNextFocusUpId(R.id.tv_detailsub);
            Jagattraya_VideoPlayerActivity.addExternalButton.setNextFocusDownId(R.id.btn_add_external);


            Jagattraya_VideoPlayerActivity.closeExternalButton.setNextFocusUpId(R.id.tv_detailsub);
            Jagattraya_VideoPlayerActivity.closeExternalButton.setNextFocusDownId(R.id.btn_close_external);


            // slideView becomes INVISIBLE rather than GONE, so it keeps its layout space;
            // TabSwitchClickListener makes it VISIBLE again.
            Jagattraya_VideoPlayerActivity.slideView.setVisibility(View.INVISIBLE);
            // Each time this tab is chosen, a new TabSwitchClickListener replaces the close
            // button's listener.
            Jagattraya_VideoPlayerActivity.closeExternalButton.setOnClickListener(new TabSwitchClickListener(this));

            activity.setAddExternalClickListener(0);

        }
    }
}
