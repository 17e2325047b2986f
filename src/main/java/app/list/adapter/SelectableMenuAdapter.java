/*
 * Shows icon and title menu rows from MenuEntry items and reports which row was tapped without
 * navigating itself. Each bind attaches a SelectableMenuClickListener that passes the row's
 * adapter position to this adapter's listener field. Because the listener is read from the adapter
 * at click time, it can be set or replaced after rows are bound. The Context argument is not kept.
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

import java.util.List;

import app.entity.MenuEntry;
import app.ui.IndexCallback;

public class SelectableMenuAdapter extends RecyclerView.Adapter {
  public int layoutId;
  public List<MenuEntry> items;
  public IndexCallback listener;

  public SelectableMenuAdapter(int layoutId, Context activity, List<MenuEntry> items) {
    this.layoutId = layoutId;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SelectableMenuViewHolder viewHolder = (SelectableMenuViewHolder) holder;
    MenuEntry menuItem = this.items.get(position);
    viewHolder.iconView.setImageResource(menuItem.iconResId);
    viewHolder.titleView.setText(menuItem.title);

    // The listener holds the holder rather than the bound position, so the reported index follows
    // the row if items shift.
    viewHolder.itemView.setOnClickListener(new SelectableMenuClickListener(SelectableMenuAdapter.this,viewHolder));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SelectableMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false));
  }

  public class SelectableMenuViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;

    public SelectableMenuViewHolder(View itemView) {
      super(itemView);
      this.titleView = itemView.findViewById(R.id.titleMenuPl);
      this.iconView = itemView.findViewById(R.id.iconMenuPf);
    }
  }
}
