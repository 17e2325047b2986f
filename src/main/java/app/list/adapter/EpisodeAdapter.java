/*
 * Binds trimmed episode names into rows and routes taps to an IndexCallback. The adapter's
 * listener field is copied into each holder at bind time, and the EpisodeClickListener attached
 * once when the holder is created reads it from there at click time. A listener set after binding
 * therefore reaches a row only when that row is bound again. Each bind also resets the name to
 * white, clearing the highlight a tap gave a recycled row.
 */
package app.list.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;

import app.model.EpisodeEntry;
import app.ui.IndexCallback;
import app.util.StringUtils;

/**
 * Lists episode names from EpisodeEntry items; a null list shows as empty instead of throwing.
 */
public class EpisodeAdapter extends RecyclerView.Adapter {
  /**
   * May be null; getItemCount then reports zero rows, so onBindViewHolder never reads from it.
   */
  public final ArrayList<EpisodeEntry> items;
  public IndexCallback listener;

  public EpisodeAdapter(ArrayList<EpisodeEntry> items){
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    EpisodeViewHolder viewHolder = ((EpisodeViewHolder) holder);
    // A null episode name throws on trim.
    viewHolder.episodeName.setText(items.get(position).getName().trim());
    // A recycled row drops the clicked color that EpisodeClickListener gave another episode.
    viewHolder.episodeName.setTextColor(Color.WHITE);
    viewHolder.listener = listener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new EpisodeViewHolder(StringUtils.inflate(parent, R.layout.jagattraya_list_episode_movie, parent, false));
  }

  static class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView episodeName;
    public IndexCallback listener;

    public EpisodeViewHolder(View view) {
      super(view);
      episodeName = view.findViewById(R.id.episode_name);
      view.setClickable(true);
      // One click listener serves the holder for its whole life; it looks up the holder's current
      // listener on every tap.
      view.setOnClickListener(new EpisodeClickListener(EpisodeViewHolder.this));
    }

    public static IndexCallback getListener(EpisodeViewHolder holder) {
      return holder.listener;
    }
  }
}
