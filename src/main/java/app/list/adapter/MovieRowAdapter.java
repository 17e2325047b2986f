/*
 * Binds MovieItem entries to a row of large posters whose width comes from
 * MovieUtils.getPosterWidthLarge and whose height is 1.5 times that, with the title given the same
 * width. Each holder gets its sizes and click wiring once, at construction; each bind sets the
 * title, loads or resets the poster, installs a SearchFocusListener and copies itemCallback.
 * SearchFocusListener keeps selectedPosition on the last focused item, and binding uses it to pull
 * focus back there.
 */
package app.list.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;

import app.model.MovieItem;
import app.ui.IndexCallback;
import app.ui.MovieUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Row of large posters.
 */
public class MovieRowAdapter extends RecyclerView.Adapter {
    public ArrayList<MovieItem> movies;
    public Context context;
    /**
     * Updated by SearchFocusListener when an item gains focus; the starting 0 never triggers a
     * focus request because bind skips position 0.
     */
    public int selectedPosition = 0;

    public class MovieRowViewHolder extends RecyclerView.ViewHolder {
        public IndexCallback itemCallback;
        public ImageView posterView;
        public TextView titleView;

        public MovieRowViewHolder(View v) {
            super(v);
            posterView = v.findViewById(R.id.img_title_item3);
            RelativeLayout frameView = v.findViewById(R.id.frame_item3);
            titleView = v.findViewById(R.id.tv_title_item3);
            Button bookmark = v.findViewById(R.id.btn_bookmark_item);

            titleView.getLayoutParams().width = (int) MovieUtils.getPosterWidthLarge(context);

            posterView.getLayoutParams().width = (int) MovieUtils.getPosterWidthLarge(context);
            ViewGroup.LayoutParams params = posterView.getLayoutParams();
            double d = (int) MovieUtils.getPosterWidthLarge(context);
            Double.isNaN(d);
            Double.isNaN(d);
            // Height is the width times 1.5, truncated rather than rounded: a width of 301 gives
            // 451.5 and a height of 451.
            params.height = (int) (d * 1.5d);
            posterView.getViewTreeObserver().addOnGlobalLayoutListener(new RowPosterLayoutListener(MovieRowViewHolder.this, MovieRowAdapter.this));

            v.setClickable(true);
            v.setFocusable(true);

            // RowItemClickListener looks up itemCallback at click time; a holder whose callback
            // was never assigned ignores the click.
            v.setOnClickListener(new RowItemClickListener(MovieRowViewHolder.this, MovieRowAdapter.this));
        }

        public static IndexCallback getItemCallback(MovieRowViewHolder holder) {
            return holder.itemCallback;
        }
    }

    /**
     * The context must be an Activity, since it is cast to one to query the display metrics.
     */
    public MovieRowAdapter(Context context, ArrayList<MovieItem> movies) {
        this.context = context;
        this.movies = movies;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the row's root element are not applied
        // to it.
        return new MovieRowViewHolder(View.inflate(context, R.layout.jagattraya_row_third, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MovieRowViewHolder rowHolder = (MovieRowViewHolder) holder;

        MovieItem item = movies.get(position);
        rowHolder.titleView.setText(item.title);
        // Without an imageUrl, the placeholder poster is shown and no itemCallback is assigned in
        // this bind.
        if (item.imageUrl != null) {
            RequestCreator request = Picasso.get().load(item.imageUrl);
            request.placeholder(R.drawable.jagattraya_default_movie);
            request.error(R.drawable.jagattraya_default_movie);
            request.fit();
            request.into(rowHolder.posterView, null);

            rowHolder.itemCallback = itemCallback;
        } else {
            // Cancels any Picasso load still aimed at this reused view, which could otherwise
            // finish later and replace the default poster.
            Picasso.get().cancelRequest(rowHolder.posterView);
            rowHolder.posterView.setImageResource(R.drawable.jagattraya_default_movie);
        }

        // Replaces the focus listener from this view's previous bind with one tied to the current
        // holder.
        holder.itemView.setOnFocusChangeListener(new SearchFocusListener(this, rowHolder));

        // Position 0 is excluded, so binding the first item never pulls focus into the row, even
        // while selectedPosition is 0.
        if (position == selectedPosition && position != 0)
            holder.itemView.requestFocus();
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public IndexCallback itemCallback;
}
