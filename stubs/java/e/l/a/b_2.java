// Stand-in for the expandable RecyclerView library's ExpandableRecyclerViewAdapter (com.thoughtbot
// .expandablerecyclerview, not served), named as the app's code names it: the groups flattened into rows, a group row
// followed by its items while it is expanded. All groups start collapsed.
package e.l.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class b_2<GVH extends e.l.a.c.b_2, CVH extends e.l.a.c.a_2> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements e.l.a.c.b_2.OnGroupClickListener {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    /** The expandable list. */
    public final e.l.a.b.a_2 a;

    public b_2(List<? extends e.l.a.b.b_2> groups) {
        this.a = new e.l.a.b.a_2(groups);
    }

    /** onCreateGroupViewHolder */
    public abstract GVH b(ViewGroup parent, int viewType);

    /** onCreateChildViewHolder */
    public abstract CVH a(ViewGroup parent, int viewType);

    /** onBindGroupViewHolder */
    public abstract void a(GVH holder, int flatPosition, e.l.a.b.b_2 group);

    /** onBindChildViewHolder */
    public abstract void a(CVH holder, int flatPosition, e.l.a.b.b_2 group, int childIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = b(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return a(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int groupIndex = a.groupIndexOf(position);
        e.l.a.b.b_2 group = a.groups.get(groupIndex);
        int childIndex = a.childIndexOf(position);
        if (childIndex < 0) {
            a((GVH) holder, position, group);
            if (a.expanded[groupIndex]) {
                ((GVH) holder).a();
            } else {
                ((GVH) holder).b();
            }
        } else {
            a((CVH) holder, position, group, childIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return a.childIndexOf(position) < 0 ? GROUP : CHILD;
    }

    @Override
    public int getItemCount() {
        return a.a();
    }

    @Override
    public boolean onGroupClick(int flatPosition) {
        int groupIndex = a.groupIndexOf(flatPosition);
        boolean expanded = !a.expanded[groupIndex];
        a.expanded[groupIndex] = expanded;
        int itemCount = a.groups.get(groupIndex).getItemCount();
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
