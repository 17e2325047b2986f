// Stand-in for the expandable RecyclerView library's OnGroupClickListener (com.thoughtbot.expandablerecyclerview
// .listeners).
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    /** Expands or collapses the group at the flat row; true when it is now expanded. */
    boolean onGroupClick(int flatPosition);
}
