/*
 * Expandable subtitle list for online entries, built on the thoughtbot
 * ExpandableRecyclerViewAdapter: groups are language headers whose arrow icon changes as they open
 * and close, and children are SubtitleEntry rows showing type and rating. Each child bind chooses
 * a highlight from the player's subtitle checkbox and the static selection fields, then gives the
 * holder a new OnlineSubtitleSelectListener as its clickCallback. The static fields here are
 * shared with SubtitleLanguageListAdapter and OfflineSubtitleSelectRunnable.
 */
package app.list.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.calrevio.movieTAGlove.R;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import app.model.SubtitleEntry;
import app.ui.IndexCallback;
import app.util.StringUtils;

import java.util.List;

public class SubtitleLanguageAdapter extends ExpandableRecyclerViewAdapter {
    /**
     * -1 matches no group index, so until another value is stored, the group test in the highlight
     * never passes.
     */
    public static int selectedPosition = -1;
    /**
     * The chosen subtitle's file name: OfflineSubtitleSelectRunnable stores the chosen entry's
     * fileName here.
     */
    public static String selectedFileName;
    /**
     * Compared by SubtitleLanguageListAdapter's highlight against each offline row's rating.
     */
    public static String selectedLanguageRating = "";

    public static class ParentViewHolder extends GroupViewHolder {
        public TextView language;
        public ImageView arrow;

        public ParentViewHolder(View v) {
            super(v);

            language = v.findViewById(R.id.txtlanguage);

            arrow = v.findViewById(R.id.imgarrow);
        }

        /**
         * The library calls expand and collapse as the group opens and closes, so the arrow icon
         * follows the group's state.
         */
        @Override
        public void expand() {
            arrow.setImageResource(R.drawable.ic_group_expand_00);
        }

        @Override
        public void collapse() {
            arrow.setImageResource(R.drawable.ic_group_collapse_00);
        }
    }

    public static class SubtitleChildViewHolder extends ChildViewHolder {
        public TextView type, rating;
        public IndexCallback clickCallback;
        public RelativeLayout childLayout;
        public final View rowView;

        public SubtitleChildViewHolder(View v) {
            super(v);
            rowView = v;
            type = v.findViewById(R.id.languagetype);
            rating = v.findViewById(R.id.languagerating);

            childLayout = v.findViewById(R.id.rlt_Child);
            // The inner layout is made focusable so D-pad navigation can land on it; the row
            // itself only gets a click listener.
            childLayout.setFocusable(true);
            childLayout.setClickable(true);
            childLayout.setOnClickListener(new OnlineSubtitleLayoutClickListener(SubtitleChildViewHolder.this));

            v.setClickable(true);
            v.setOnClickListener(new OnlineSubtitleRowClickListener(SubtitleChildViewHolder.this));

        }

        public static IndexCallback getClickCallback(SubtitleChildViewHolder holder) {
            return holder.clickCallback;
        }
    }

    /**
     * The groups go to the library, which flattens them into the list that getItemCount counts.
     */
    public SubtitleLanguageAdapter(List<? extends ExpandableGroup> groups, Cursor cursor, Context context) {
        super(groups);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new ParentViewHolder(StringUtils.inflate(parent, R.layout.jagattraya_list_parent_recyclerview, parent, false));
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new SubtitleChildViewHolder(StringUtils.inflate(parent, R.layout.jagattraya_list_child_recyclerview, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder groupViewHolder, int groupPosition, ExpandableGroup group) {
        ((ParentViewHolder) groupViewHolder).language.setText(group.getTitle());
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, final int groupPosition, ExpandableGroup group, final int childPosition) {

        SubtitleChildViewHolder holder = (SubtitleChildViewHolder) childViewHolder;
        final String title = group.getTitle();
        // Every item in every group must be a SubtitleEntry, or this cast throws
        // ClassCastException.
        SubtitleEntry subtitle = (SubtitleEntry) group.getItems().get(childPosition);

        // languageRating and languageType must be non-null, since toString and equals are called
        // on them.
        holder.rating.setText(subtitle.languageRating.toString());
        holder.type.setText(subtitle.languageType.toString());

        // Highlights only when the checkbox is checked and the type matches, plus either a
        // matching rating or this group equal to selectedPosition; any other row gets the
        // layout's own background back, so a recycled row never keeps an earlier highlight.
        if (Jagattraya_VideoPlayerActivity.subtitleCheckBox.isChecked() && subtitle.languageType.equals(SubtitleLanguageListAdapter.selectedType) && (subtitle.languageRating.equals(SubtitleLanguageListAdapter.selectedLanguageRating) || (groupPosition == selectedPosition)))
            holder.rowView.setBackgroundColor(Color.parseColor("#665e5e5e"));
        else
            holder.rowView.setBackgroundResource(R.drawable.jagattraya_focus_background);

        // Each bind builds a new callback from this adapter, the group, the entry and the group
        // title, replacing whatever the reused holder held.
        holder.clickCallback = new OnlineSubtitleSelectListener(SubtitleLanguageAdapter.this, group, subtitle, title);
    }

    @Override
    public int getItemCount() {
        // Counts group headers plus the children of expanded groups: three groups with one of them
        // open on four entries give 7.
        return expandableList.getVisibleItemCount();
    }
}
