/*
 * Inflates the online subtitle layout and publishes its list, loading spinner and empty text
 * through static fields that other code can reach to fill and toggle them.
 */
package app.ui.library;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.github.ybq.android.spinkit.SpinKitView;
import com.calrevio.movieTAGlove.R;

public class OnlineSubtitleFragment extends Fragment {

    /**
     * Each created fragment overwrites these static references with its own views.
     */
    public static RecyclerView subtitleList;
    public static SpinKitView loadingView;
    public static TextView emptyView;

    public OnlineSubtitleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.jagattraya_fragment_subtitle_online, container, false);

        loadingView = rootView.findViewById(R.id.rlv_sub_loading);
        subtitleList = rootView.findViewById(R.id.rccSubtitle);
        emptyView = rootView.findViewById(R.id.tv_nothing);
        // The spinner shows from creation, and nothing here hides it.
        loadingView.setVisibility(View.VISIBLE);
        // Pointing focus-down at the list itself keeps downward key navigation inside the list.
        subtitleList.setNextFocusDownId(R.id.rccSubtitle);

        return rootView;
    }

}
