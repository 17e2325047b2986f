/*
 * Binds a list of MovieItem entries to RecyclerView grid cells, each showing a title and a
 * Picasso-loaded poster in a frame sized from the screen's shorter side. The constructor measures
 * the display first, and every holder built afterwards reads that size for its frame height.
 * FocusPositionListener stores the focused cell's position in selectedPosition, and binding
 * requests focus on the cell at that position, so focus can return to the same cell when it is
 * rebound. Clicks go through GridItemClickListener to the itemCallback that each bind copies into
 * the holder.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;

import app.model.MovieItem;
import app.ui.IndexCallback;
import app.ui.MovieUtils;
import app.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class MovieGridAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<MovieItem> movies;
    public int selectedPosition = 0;
    /**
     * Holds the shorter screen side in pixels once the constructor has run; 120 is only the value
     * before that.
     */
    public int screenSize = 120;

    public class MovieItemViewHolder extends RecyclerView.ViewHolder {
        public Button bookmark;
        public IndexCallback itemCallback;
        public ImageView posterView;
        public TextView titleView;
        public FrameLayout frameView;

        public MovieItemViewHolder(View v) {
            super(v);

            posterView = v.findViewById(R.id.img_title_item3);
            frameView = v.findViewById(R.id.frame_item3);
            posterView.getViewTreeObserver().addOnGlobalLayoutListener(new GridPosterLayoutListener(MovieItemViewHolder.this,MovieGridAdapter.this));

            ViewGroup.LayoutParams params = frameView.getLayoutParams();
            // The integer division happens before the value becomes a double: a 1081-pixel side
            // gives 540, not 540.5.
            double d = screenSize / 2;
            Double.isNaN(d);
            Double.isNaN(d);
            // Only the frame height is set, at 1.5 times half the shorter side: a 1080-pixel side
            // gives d = 540 and a height of 810.
            params.height = (int) Math.round(d * 1.5d);
            titleView = v.findViewById(R.id.tv_title_item3);
            bookmark = v.findViewById(R.id.btn_bookmark_item);
            // Uses the outer context, set in the constructor, to make the bookmark button 40 dp
            // square.
            bookmark.getLayoutParams().height = (int) MovieUtils.dpToPx(context, 40.0f);
            bookmark.getLayoutParams().width = (int) MovieUtils.dpToPx(context, 40.0f);
            v.setFocusable(true);
            v.setClickable(true);
            // Binding assigns itemCallback after this listener is attached; GridItemClickListener
            // reads it only at click time.
            v.setOnClickListener(new GridItemClickListener(MovieItemViewHolder.this,MovieGridAdapter.this));
        }

        public static IndexCallback getItemCallback(MovieItemViewHolder holder) {
            return holder.itemCallback;
        }
    }

    /**
     * The context must be an Activity, because it is cast to one to read the default display's
     * metrics.
     */
    public MovieGridAdapter(int columnCount, Context context, ArrayList<MovieItem> movies) {
        this.context = context;
        this.movies = movies;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenSize = metrics.widthPixels;
        // Portrait and landscape give the same value: 1080x1920 and 1920x1080 both leave
        // screenSize at 1080.
        if (screenSize > metrics.heightPixels) {
            screenSize = metrics.heightPixels;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MovieItemViewHolder(StringUtils.inflate(parent, R.layout.jagattraya_row_third2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieItemViewHolder movieHolder = (MovieItemViewHolder) holder;
        MovieItem item = movies.get(position);
        movieHolder.titleView.setText(item.title);
        RequestCreator request = Picasso.get().load(item.imageUrl);
        request.placeholder(R.drawable.jagattraya_default_movie);
        request.error(R.drawable.jagattraya_default_movie);
        // fit() waits until the poster view has been measured and scales the image to its bounds;
        // the default poster shows while loading and on failure.
        request.fit();
        request.into(movieHolder.posterView, null);
        movieHolder.itemView.setOnFocusChangeListener(new FocusPositionListener(this,movieHolder));

        // With selectedPosition starting at 0, the first cell takes focus when first bound; after
        // that, the cell whose position was last stored takes focus whenever it is rebound.
        if (position == selectedPosition)
            movieHolder.itemView.requestFocus();

        // Each bind copies the adapter's current itemCallback, so setting the field later reaches
        // only cells bound afterwards.
        movieHolder.itemCallback = itemCallback;
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public IndexCallback itemCallback;
}
