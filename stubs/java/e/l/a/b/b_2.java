// Stand-in for the expandable RecyclerView library's ExpandableGroup (com.thoughtbot.expandablerecyclerview.models,
// not served), named as the app's code names it: a titled group of items.
package e.l.a.b;

import java.util.List;

public class b_2<T> {
    /** The title. */
    public final String a;
    private final List<T> items;

    public b_2(String title, List<T> items) {
        this.a = title;
        this.items = items;
    }

    /** getItems */
    public List<T> b() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
