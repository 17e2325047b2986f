// Stand-in for the expandable RecyclerView library's ChildViewHolder (com.thoughtbot.expandablerecyclerview
// .viewholders).
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
