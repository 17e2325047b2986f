/*
 * Shows a grid of saved entries read through queryByType("0"), from a BookmarkHost when the
 * "title" argument contains "History" and from a BookmarkStore otherwise. onCreateView inflates
 * the layout and stores the smaller screen side in size. It also wires a MovieGridLayoutListener
 * that derives the column count from size and a MovieItemClickListener that opens the detail
 * screen. onResume then loads a fresh cursor into the adapter and switches between grid and empty
 * text, relying on onCreateView having already chosen the database for the same title.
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

public class HistoryMovieFragment extends Fragment implements ResultMarker {
    public TextView emptyView;
    public GridView gridView;
    public BookmarkHost historyDatabase;
    public BookmarkStore bookmarkDatabase;
    /**
     * Holds the smaller screen side in pixels once onCreateView has run; the layout listener uses
     * half of it as the target column width.
     */
    public int size = 120;
    public String title;
    public MovieCursorAdapter adapter;

    public HistoryMovieFragment() {
        Boolean.valueOf(false);
        this.title = "";
    }

    /* Sets up the grid view, its listeners and the database used for the list */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.jagattraya_fragment_history_movie, container, false);

        // The fragment must be created with arguments holding "title": a missing bundle fails
        // here, and a missing value fails at the contains checks below.
        this.title = getArguments().getString("title");
        this.emptyView = rootView.findViewById(R.id.emptyy);

        this.gridView = rootView.findViewById(R.id.gridview_movie);

        // Set number columns to calculate and new image width so it scales across different screen sizes
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Taking the shorter side keeps the column width the same in portrait and landscape, e.g.
        // 1080 x 1920 and 1920 x 1080 both give 1080.
        this.size = height > width ? width : height;

        // The adapter starts without a cursor; onResume supplies one.
        this.adapter = new MovieCursorAdapter(getActivity(), null, 0);
        this.gridView.setAdapter(this.adapter);
        // This listener is not removed here, so the column count is recomputed on every global
        // layout pass.
        this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new MovieGridLayoutListener(this));

        this.gridView.setOnItemClickListener(new MovieItemClickListener(this));

        if (Jagattraya_HomeActivity.isTv){
            this.gridView.setBackgroundColor(Color.TRANSPARENT);
            this.emptyView.setBackgroundColor(Color.TRANSPARENT);
        }

        // Only one of the two database fields is set; onResume repeats this same test, so it reads
        // the field set here as long as title is unchanged.
        if (this.title.contains("History")) {
            historyDatabase = new BookmarkHost(getActivity());
        } else {
            bookmarkDatabase = new BookmarkStore(getActivity());
        }

        return rootView;
    }

    /* Reloads the movie list each time the fragment resumes */
    @Override
    public void onResume() {
        Cursor cursor;
        if (this.title.contains("History")) {
            cursor = historyDatabase.queryByType("0");
        } else { // Bookmark list
            cursor = bookmarkDatabase.queryByType("0");
        }
        this.adapter.changeCursor(cursor);
        this.adapter.notifyDataSetChanged();

        Boolean.valueOf(true);
        // Only the exact titles "History" and "Bookmarks" set a message; other titles keep the
        // layout's text.
        if (this.adapter.getCount() == 0) {
            if (this.title.equals("History")) {
                this.emptyView.setText(R.string.history_empty);
            } else if (this.title.equals("Bookmarks")) {
                this.emptyView.setText(R.string.bookmarks_empty);
            }
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            // Giving the grid focus lets key navigation start inside the list when it has items.
            this.gridView.requestFocus();
            this.emptyView.setVisibility(View.GONE);
        }
        super.onResume();
    }
}
