/*
 * Shows a grid of saved entries read through queryByType("1"), from a BookmarkHost when the
 * "title" argument contains "History" and from a BookmarkStore otherwise. onCreateView inflates
 * the layout and records the smaller screen side in size. It also attaches a
 * ShowGridLayoutListener that turns size into a column count and a ShowItemClickListener that
 * opens the detail screen. onResume refills the adapter and toggles the empty text, so it must
 * follow onCreateView, which picks the database.
 */
package app.ui.library;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.R;

import app.callback.ResultMarker;
import app.list.adapter.MovieCursorAdapter;
import app.movie.storage.BookmarkHost;
import app.movie.storage.BookmarkStore;

public class HistoryShowFragment extends Fragment implements ResultMarker {
    public TextView emptyView;
    public GridView gridView;
    public BookmarkHost historyDatabase;
    public BookmarkStore bookmarkDatabase;
    /**
     * Smaller screen side in pixels after onCreateView; half of it is the column width the layout
     * listener aims for.
     */
    public int size = 120;
    public String title;

    public MovieCursorAdapter adapter;

    public HistoryShowFragment() {
        Boolean.valueOf(false);
        this.title = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.jagattraya_fragment_history_show, container, false);

        // Arguments with a "title" string are required; without them this line or the contains
        // test below throws.
        this.title = getArguments().getString("title");
        this.emptyView = rootView.findViewById(R.id.emptyy);
        this.gridView = rootView.findViewById(R.id.gridview_movie);

        // Set number columns to calculate and new image width so it scales across different screen sizes
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // For example, 1080 x 1920 and 1920 x 1080 both give 1080, so the columns match in either
        // orientation.
        this.size = height > width ? width : height;

        this.adapter = new MovieCursorAdapter(getActivity(), null, 0);
        this.gridView.setAdapter(this.adapter);
        // The listener stays registered, so every layout pass recomputes the column count.
        this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ShowGridLayoutListener(this));

        this.gridView.setOnItemClickListener(new ShowItemClickListener(this));

        if (Jagattraya_HomeActivity.isTv){
            this.gridView.setBackgroundColor(Color.TRANSPARENT);
            this.emptyView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Only the database matching the title is created, and onResume uses the same test to
        // choose which field to query.
        if (this.title.contains("History")) {
            historyDatabase = new BookmarkHost(getActivity());
        } else {
            bookmarkDatabase = new BookmarkStore(getActivity());
        }

        return rootView;
    }

    @Override
    public void onResume() {
        Cursor cursor;
        if (this.title.contains("History")) {
            cursor = historyDatabase.queryByType("1");
        } else { // Bookmark list
            cursor = bookmarkDatabase.queryByType("1");
        }
        // Counting and the empty-text choice below depend on the adapter reading the new cursor
        // first.
        this.adapter.changeCursor(cursor);
        this.adapter.notifyDataSetChanged();

        Boolean.valueOf(true);
        // An empty message is set only for the exact titles "History" and "Bookmarks".
        if (this.adapter.getCount() == 0) {
            if (this.title.equals("History")) {
                this.emptyView.setText(R.string.history_empty);
            } else if (this.title.equals("Bookmarks")) {
                this.emptyView.setText(R.string.bookmarks_empty);
            }
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Focus moves into the grid only when there is something to select.
            gridView.requestFocus();
            this.emptyView.setVisibility(View.GONE);
        }
        super.onResume();
    }
}
