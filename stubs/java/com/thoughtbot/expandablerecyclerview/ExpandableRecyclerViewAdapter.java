// Stand-in for the expandable RecyclerView library's ExpandableRecyclerViewAdapter (com.thoughtbot
// .expandablerecyclerview): the groups flattened into rows, a group row followed by its items while it is expanded.
// All groups start collapsed.
package com.thoughtbot.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.listeners.OnGroupClickListener;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.models.ExpandableList;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnGroupClickListener {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    /**
     * The expanded flags live only here. Unlike the library's adapter, this stub has no
     * onSaveInstanceState or onRestoreInstanceState, so a new adapter shows every group collapsed
     * again.
     */
    protected final ExpandableList expandableList;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.expandableList = new ExpandableList(groups);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int groupIndex = expandableList.groupIndexOf(position);
        ExpandableGroup group = expandableList.groups.get(groupIndex);
        int childIndex = expandableList.childIndexOf(position);
        if (childIndex < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expandableList.expandedGroupIndexes[groupIndex]) {
                ((GVH) holder).expand();
            } else {
                ((GVH) holder).collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, childIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return expandableList.childIndexOf(position) < 0 ? GROUP : CHILD;
    }

    @Override
    public int getItemCount() {
        return expandableList.getVisibleItemCount();
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        int groupIndex = expandableList.groupIndexOf(flatPosition);
        boolean expanded = !expandableList.expandedGroupIndexes[groupIndex];
        expandableList.expandedGroupIndexes[groupIndex] = expanded;
        int itemCount = expandableList.groups.get(groupIndex).getItemCount();
        notifyItemChanged(flatPosition);
        if (itemCount > 0) {
            if (expanded) {
                notifyItemRangeInserted(flatPosition + 1, itemCount);
            } else {
                notifyItemRangeRemoved(flatPosition + 1, itemCount);
            }
        }
        return expanded;
    }
}
