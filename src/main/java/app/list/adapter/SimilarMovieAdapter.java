/*
 * Shows similar movies as rows with a poster and a title, built from HistoryEntry items. Each bind
 * either loads the poster url with Picasso, rounded, fitted and center-cropped, or shows a default
 * drawable. It then copies the adapter's listener into the holder, where the
 * SimilarItemClickListener attached at holder creation reads it on each tap. A null item list
 * counts as empty.
 */
package app.list.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

import app.movie.storage.HistoryEntry;
import app.ui.IndexCallback;
import app.ui.RoundedBitmapTransform;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SimilarMovieAdapter extends RecyclerView.Adapter {
  public final ArrayList<HistoryEntry> items;
  public Context context;
  /**
   * Copied into each holder on bind; changing it affects only rows bound afterwards.
   */
  public IndexCallback listener;

  public SimilarMovieAdapter(ArrayList<HistoryEntry> items){
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SimilarMovieViewHolder viewHolder = ((SimilarMovieViewHolder) holder);
    HistoryEntry item = items.get(position);
    String url = item.poster;
    // Poster urls of five characters or fewer show the layout's default poster; a null url throws
    // here.
    if (url.length() > 5) {
      RequestCreator request = Picasso.get().load(url);
      request.transform(new RoundedBitmapTransform(10,10));
      // fit waits until the poster view has a measured size, which centerCrop then fills.
      request.fit();
      request.centerCrop();
      request.into(viewHolder.posterView, null);
    } else {
      // Cancelling first keeps an earlier load, started for the row before it was recycled, from
      // later overwriting the default poster.
      Picasso.get().cancelRequest(viewHolder.posterView);
      viewHolder.posterView.setImageResource(R.drawable.jagattraya_default_movie);
    }
    viewHolder.posterView.setAdjustViewBounds(true);
    viewHolder.nameView.setText(item.title);
    viewHolder.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Refreshed from the parent at every holder creation; it stays null until the first one.
    context = parent.getContext();
    return new SimilarMovieViewHolder(LayoutInflater.from(context).inflate(R.layout.jagattraya_list_item_similar_movie, parent, false));
  }


  class SimilarMovieViewHolder extends RecyclerView.ViewHolder {
    public final ImageView posterView;
    public final TextView nameView;
    public IndexCallback listener;
    public SimilarMovieViewHolder(View view) {
      super(view);
      posterView = view.findViewById(R.id.similar_movie_poster);
      nameView = view.findViewById(R.id.name);
     view.setClickable(true);
     view.setOnClickListener(new SimilarItemClickListener(SimilarMovieViewHolder.this,SimilarMovieAdapter.this));
    }

    public static IndexCallback getListener(SimilarMovieViewHolder holder) {
      return holder.listener;
    }
  }
}
