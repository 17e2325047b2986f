/*
 * Shows the liked videos in a RecyclerView, one title per row, from four lists read in step, so
 * index i of each must describe the same video. Tapping a row builds an Intent with that video's
 * position, category, YouTube code and title, and starts Vidhatre_Second.
 */
package app.movies;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Favourite;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Second;

import java.util.List;

/**
 * The liked videos, one row each; the four lists are read by index. A tap opens the video in
 * Vidhatre_Second.
 */
public class FavouritesAdapter extends RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder> {

    /**
     * Serves as the Context of the Intent and starts the video screen.
     */
    public final Vidhatre_Favourite activity;
    public final List<String> youtubeCodes;
    public final List<String> titles;
    /**
     * These are one-based video numbers; the click handler turns them into zero-based positions.
     */
    public final List<Integer> songNumbers;
    public final List<Integer> catIds;

    public FavouritesAdapter(Vidhatre_Favourite activity, List<String> youtubeCodes, List<String> titles,
                             List<Integer> songNumbers, List<Integer> catIds) {
        this.activity = activity;
        this.youtubeCodes = youtubeCodes;
        this.titles = titles;
        this.songNumbers = songNumbers;
        this.catIds = catIds;
    }

    @Override
    public int getItemCount() {
        // The row count comes from youtubeCodes alone, so the other three lists must be at least
        // as long, or binding throws IndexOutOfBoundsException.
        return youtubeCodes.size();
    }

    @Override
    public FavouriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's params are applied.
        return new FavouriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vidhatre_row_favourite, parent, false));
    }

    @Override
    public void onBindViewHolder(FavouriteViewHolder holder, final int position) {
        holder.titleView.setText(titles.get(position));
        // A new listener replaces the old one on every bind and reads the lists at click time with
        // the captured position; for song number 3 in category 1 it sends pos 2 and cat_id 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, Vidhatre_Second.class);
                // song_no counts from 1, pos from 0.
                intent.putExtra("pos", songNumbers.get(position) - 1);
                intent.putExtra("cat_id", catIds.get(position));
                intent.putExtra("youtubecode", youtubeCodes.get(position));
                intent.putExtra("title", titles.get(position));
                activity.startActivity(intent);
            }
        });
    }

    public static class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public FavouriteViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.fav_title);
        }
    }
}
