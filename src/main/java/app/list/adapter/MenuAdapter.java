/*
 * Shows a menu of icon and title rows from MenuEntry items, inflated from the layout id it is
 * given. The row at selectedIndex gets the notification_icon color on its title and icon and
 * requests focus. Every bind installs a MenuClickListener that reads context and selectedIndex
 * back from this adapter to pick, or skip, the screen to open.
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

public class MenuAdapter extends RecyclerView.Adapter {
  public List<MenuEntry> items;
  public int layoutId;
  /**
   * Used for colors here and by MenuClickListener to start activities; a finish there casts it to
   * Activity.
   */
  public Context context;
  /**
   * Position of the current screen's row; MenuClickListener does not navigate when the tapped
   * entry matches it.
   */
  public int selectedIndex;

  public MenuAdapter(int layoutId, Context context, List<MenuEntry> items, int selectedIndex) {
    this.layoutId = layoutId;
    this.context = context;
    this.items = items;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MenuViewHolder viewHolder =  (MenuViewHolder) holder;
    MenuEntry menuItem = this.items.get(position);
    if(viewHolder.getAdapterPosition() == this.items.size()-1){
      // Pressing down on the last row moves focus to the recycleMenuProl view instead of past the
      // list's end.
      viewHolder.itemView.setNextFocusDownId(R.id.recycleMenuProl);
    }
    if (selectedIndex == position){
      viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.notification_icon));
      viewHolder.iconView.setImageTintList(context.getResources().getColorStateList(R.color.notification_icon));
      viewHolder.itemView.requestFocus();
      if(selectedIndex == 3 || selectedIndex == 4 || selectedIndex == 5){
        viewHolder.itemView.requestFocus();
      }
    }
    viewHolder.iconView.setImageResource(menuItem.iconResId);
    viewHolder.titleView.setText(menuItem.title);
    // A fresh listener per bind carries this row's entry, so a recycled view reports the entry it
    // now shows.
    viewHolder.itemView.setOnClickListener(new MenuClickListener(MenuAdapter.this,menuItem));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false));
  }

  public class MenuViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView iconView;

    public MenuViewHolder(View itemView){
      super(itemView);
      this.titleView = itemView.findViewById(R.id.titleMenuPl);
      this.iconView = itemView.findViewById(R.id.iconMenuPf);
    }
  }
}
