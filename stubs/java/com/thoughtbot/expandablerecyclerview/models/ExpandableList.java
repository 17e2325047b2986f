// Stand-in for the expandable RecyclerView library's ExpandableList (com.thoughtbot.expandablerecyclerview.models):
// the groups, which of them are expanded, and the flat rows they make.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public final class ExpandableList {
    public final List<? extends ExpandableGroup> groups;
    public final boolean[] expandedGroupIndexes;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expandedGroupIndexes = new boolean[groups.size()];
    }

    /** One row per group, plus the items of the expanded ones. */
    public int getVisibleItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (expandedGroupIndexes[i] ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    /** The group index of a flat row. */
    public int groupIndexOf(int flatPosition) {
        int row = 0;
        for (int i = 0; i < groups.size(); i++) {
            int rows = 1 + (expandedGroupIndexes[i] ? groups.get(i).getItemCount() : 0);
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
            row += 1 + (expandedGroupIndexes[i] ? groups.get(i).getItemCount() : 0);
        }
        return row;
    }
}
