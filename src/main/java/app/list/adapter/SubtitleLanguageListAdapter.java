/*
 * Expandable subtitle list for offline entries: language headers with an arrow icon, and
 * SubtitleInfo children showing type and rating. Each child bind picks the row background from the
 * player's subtitle checkbox, SubtitleLanguageAdapter's static fields and this adapter's
 * selectedPosition, then hands the holder an OfflineSubtitleSelectListener. A click on the row or
 * its inner layout calls that listener, which stores the position here and, after a delay, lets
 * OfflineSubtitleSelectRunnable write the new selection and refresh this list.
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

import app.model.SubtitleInfo;
import app.ui.IndexCallback;
import app.util.StringUtils;

import java.util.List;

/**
 * Expandable list of SubtitleInfo rows. Its highlight reads SubtitleLanguageAdapter's static
 * fields, and that adapter reads selectedType and selectedLanguageRating in turn.
 */
public class SubtitleLanguageListAdapter extends ExpandableRecyclerViewAdapter {
    /**
     * An instance field, unlike SubtitleLanguageAdapter's static one;
     * OfflineSubtitleSelectListener writes the clicked holder's adapter position here, and the
     * highlight compares it with the group index.
     */
    public int selectedPosition = -1;
    /**
     * Set by OfflineSubtitleSelectRunnable to the chosen entry's languageType;
     * SubtitleLanguageAdapter's highlight compares against it.
     */
    public static String selectedType;
    /**
     * Set by OfflineSubtitleSelectRunnable; SubtitleLanguageAdapter's highlight reads it, while
     * this class's highlight reads SubtitleLanguageAdapter.selectedLanguageRating.
     */
    public static String selectedLanguageRating;

    public static class HeaderViewHolder extends GroupViewHolder {
        public TextView language;
        public ImageView arrow;

        public HeaderViewHolder(View v) {
            super(v);

            language = v.findViewById(R.id.txtlanguage);

            arrow = v.findViewById(R.id.imgarrow);
        }

        @Override
        public void expand() {
            arrow.setImageResource(R.drawable.ic_group_expand_00);
        }

        @Override
        public void collapse() {
            arrow.setImageResource(R.drawable.ic_group_collapse_00);
        }
    }

    public static class ChildRowViewHolder extends ChildViewHolder {
        public TextView type, rating;
        public IndexCallback clickCallback;
        public RelativeLayout childLayout;
        public final View rowView;

        public ChildRowViewHolder(View v) {
            super(v);
            rowView = v;
            type = v.findViewById(R.id.languagetype);
            rating = v.findViewById(R.id.languagerating);

            v.setClickable(true);
            v.setOnClickListener(new OfflineSubtitleRowClickListener(ChildRowViewHolder.this));

            childLayout = v.findViewById(R.id.rlt_Child);
            childLayout.setClickable(true);
            // The whole row and its inner layout both forward to the same clickCallback, so either
            // target selects the entry.
            childLayout.setOnClickListener(new OfflineSubtitleLayoutClickListener(ChildRowViewHolder.this));
        }

        public static IndexCallback getClickCallback(ChildRowViewHolder holder) {
            return holder.clickCallback;
        }
    }

    public SubtitleLanguageListAdapter(List<? extends ExpandableGroup> groups, Cursor cursor, Context context) {
        super(groups);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(StringUtils.inflate(parent, R.layout.jagattraya_list_parent_recyclerview, parent, false));
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildRowViewHolder(StringUtils.inflate(parent, R.layout.jagattraya_list_child_recyclerview, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder groupViewHolder, int groupPosition, ExpandableGroup group) {
        ((HeaderViewHolder) groupViewHolder).language.setText(group.getTitle());
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder childViewHolder, final int groupPosition, ExpandableGroup group, final int childPosition) {
        ChildRowViewHolder holder = (ChildRowViewHolder) childViewHolder;
        // Items in each group must be SubtitleInfo, or the cast throws ClassCastException.
        SubtitleInfo subtitle = (SubtitleInfo) group.getItems().get(childPosition);

        holder.rating.setText(subtitle.languageRating.toString());
        holder.type.setText(subtitle.languageType.toString());

        // Every branch sets a background, so a reused row never keeps another row's highlight;
        // subtitle.fileName must be non-null because equals is called on it. For example, with the
        // checkbox checked, selectedFileName "a.srt" and
        // SubtitleLanguageAdapter.selectedLanguageRating equal to the row's rating, the row for
        // "a.srt" is highlighted.
        if (!Jagattraya_VideoPlayerActivity.subtitleCheckBox.isChecked())
            holder.rowView.setBackgroundColor(Color.TRANSPARENT);

        else if (subtitle.fileName.equals(SubtitleLanguageAdapter.selectedFileName)  && (subtitle.languageRating.equals(SubtitleLanguageAdapter.selectedLanguageRating) || (groupPosition == selectedPosition)))
            holder.rowView.setBackgroundColor(Color.parseColor("#665e5e5e"));

        else
            holder.rowView.setBackgroundColor(Color.TRANSPARENT);


        // Each bind creates a new OfflineSubtitleSelectListener carrying this adapter, the entry
        // and its group, replacing the reused holder's earlier callback.
        holder.clickCallback = new OfflineSubtitleSelectListener(SubtitleLanguageListAdapter.this, subtitle, group);
    }

    @Override
    public int getItemCount() {
        // Counts headers plus the children of expanded groups, e.g. two groups with one open on
        // three files give 5.
        return expandableList.getVisibleItemCount();
    }

}
