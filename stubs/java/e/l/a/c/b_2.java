// Stand-in for the expandable RecyclerView library's GroupViewHolder (com.thoughtbot.expandablerecyclerview
// .viewholders, not served), named as the app's code names it: a click on the group row expands or collapses it.
package e.l.a.c;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class b_2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    private OnGroupClickListener listener;

    public b_2(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onGroupClick(getAdapterPosition());
        }
    }

    /** expand: the group is shown expanded. */
    public void a() {
    }

    /** collapse: the group is shown collapsed. */
    public void b() {
    }

    public interface OnGroupClickListener {
        /** Expands or collapses the group at the flat row; true when it is now expanded. */
        boolean onGroupClick(int flatPosition);
    }
}
