// Stand-in for the expandable RecyclerView library's ChildViewHolder (com.thoughtbot.expandablerecyclerview
// .viewholders, not served), named as the app's code names it.
package e.l.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class a_2 extends RecyclerView.ViewHolder {
    public a_2(View itemView) {
        super(itemView);
    }
}
