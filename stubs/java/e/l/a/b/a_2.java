// Stand-in for the expandable RecyclerView library's ExpandableList (com.thoughtbot.expandablerecyclerview.models,
// not served), as the app's code reaches it: the groups, which of them are expanded, and the flat rows they make.
package e.l.a.b;

import java.util.List;

public final class a_2 {
    public final List<? extends b_2> groups;
    public final boolean[] expanded;

    public a_2(List<? extends b_2> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    /** getVisibleItemCount: one row per group, plus the items of the expanded ones. */
    public int a() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    /** The group index of a flat row. */
    public int groupIndexOf(int flatPosition) {
        int row = 0;
        for (int i = 0; i < groups.size(); i++) {
            int rows = 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
            if (flatPosition < row + rows) {
                return i;
            }
            row += rows;
        }
        throw new IndexOutOfBoundsException("Row " + flatPosition + " of " + row);
    }

    /** The child index of a flat row within its group; -1 for the group's own row. */
    public int childIndexOf(int flatPosition) {
        return flatPosition - flatPositionOf(groupIndexOf(flatPosition)) - 1;
    }

    /** The flat row of a group. */
    public int flatPositionOf(int groupIndex) {
        int row = 0;
        for (int i = 0; i < groupIndex; i++) {
            row += 1 + (expanded[i] ? groups.get(i).getItemCount() : 0);
        }
        return row;
    }
}
