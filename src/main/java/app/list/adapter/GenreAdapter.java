/*
 * Each bind loads the genre image with Picasso, sized to the poster and using the default movie
 * picture as placeholder and error image. It also copies the adapter's itemClickListener into the
 * holder. A click reports the holder's adapter position to that copy. The adapter keeps the
 * caller's list object itself, so the caller's changes to it appear after a notify call.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;

import app.model.Genre;
import app.ui.IndexCallback;
import app.util.StringUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Grid of genres, each a picture with its title. The row layout is chosen by the caller (phone or
 * TV).
 */
public class GenreAdapter extends RecyclerView.Adapter {
    public int layoutId;
    public Context context;
    public ArrayList<Genre> genres;

    public class GenreViewHolder extends RecyclerView.ViewHolder {
        public IndexCallback clickListener;
        public ImageView poster;
        public TextView titleView;

        public GenreViewHolder(View v) {
            super(v);
            poster = v.findViewById(R.id.img_title_item3);
            titleView = v.findViewById(R.id.tv_title_item3);
            poster.getViewTreeObserver().addOnGlobalLayoutListener(new GenrePosterLayoutListener(GenreViewHolder.this, GenreAdapter.this));
            v.setFocusable(true);
            v.setClickable(true);
            v.setOnClickListener(new GenreClickListener(GenreViewHolder.this, GenreAdapter.this));
        }

        public static IndexCallback getClickListener(GenreViewHolder holder) {
            return holder.clickListener;
        }
    }

    /**
     * The layout given as layoutId must contain img_title_item3 and tv_title_item3. Otherwise the
     * holder constructor fails when it attaches the layout listener to a null poster.
     */
    public GenreAdapter(int layoutId, Context context, ArrayList<Genre> genres) {
        this.layoutId = layoutId;
        this.context = context;
        this.genres = genres;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenreViewHolder(StringUtils.inflate(parent, layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenreViewHolder genreHolder = (GenreViewHolder) holder;
        Genre genre = genres.get(position);
        genreHolder.titleView.setText(genre.title);
        RequestCreator request = Picasso.get().load(genre.image);
        request.placeholder(R.drawable.jagattraya_default_movie);
        request.error(R.drawable.jagattraya_default_movie);
        // fit() waits until the poster has been measured and then scales the image to that size.
        request.fit();
        // Passing a null callback means no success or error notification is requested.
        request.into(genreHolder.poster, null);
        // Copied at bind time, as the movie grids do: itemClickListener is set after setAdapter.
        genreHolder.clickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // This throws if genres is null, so the list must be set before the RecyclerView asks for
        // a count.
        return genres.size();
    }

    public IndexCallback itemClickListener;
}
