/*
 * Lists the subtitles stored offline for the player's current movieAlias in a RecyclerView,
 * grouped by language. All state is static, and showSubtitles and loadSubtitles are static methods
 * that depend on onCreateView having set instance, the database helper and the views.
 * loadSubtitles reads the matching rows from the subtitleoffline table and groups them into
 * SubtitleGroup entries in sorted language order. It mirrors each row into the shared MatrixCursor
 * and builds a SubtitleLanguageListAdapter over both. onDestroy clears the view and adapter
 * fields.
 */
package app.ui.library;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_VideoPlayerActivity;
import com.calrevio.movieTAGlove.R;

import app.list.adapter.SubtitleLanguageListAdapter;
import app.model.SubtitleGroup;
import app.model.SubtitleInfo;
import app.model.SubtitleItem;
import app.movie.storage.DatabaseHelper;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class OfflineSubtitleFragment extends Fragment {

    public static String[] columnNames = {"language", "title", "rating", "subtitleId"};
    /**
     * Shared by every load; rows are appended in the same sorted language order as the groups.
     */
    public static MatrixCursor cursor = new MatrixCursor(columnNames);

    public static DatabaseHelper subtitleDatabase;
    public static List<SubtitleItem> languageGroup;
    public static List<SubtitleItem> subtitles;
    /**
     * After a load, holds the alias of the last row read, and every SubtitleInfo built in that
     * load receives it.
     */
    public static String alias = "";

    public static List<SubtitleGroup> groups;
    public static RecyclerView recyclerView;
    public static SubtitleLanguageListAdapter expandableAdapter;
    public static RecyclerView.LayoutManager layoutManager;

    public static OfflineSubtitleFragment instance; // Set in onCreateView
    public static TextView emptyView;

    /**
     * When an adapter exists, nothing is queried: the existing adapter goes back on the list with
     * a fresh LinearLayoutManager. After onDestroy the adapter is null, so the next call loads
     * again.
     */
    public static void showSubtitles() {
        if (expandableAdapter == null) {
            loadSubtitles();
        } else {
            layoutManager = new LinearLayoutManager(instance.getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(expandableAdapter);
            expandableAdapter.notifyDataSetChanged();
        }
    }

    public static void loadSubtitles() {
        subtitles = new ArrayList();

        languageGroup = new ArrayList();
        // Escape quotes so the alias cannot break out of the SQL string literal
        String escapedAlias = String.valueOf(Jagattraya_VideoPlayerActivity.movieAlias).replace("'", "''");
        // For example, an alias O'Neil is sent as O''Neil; String.valueOf turns a null alias into
        // the text "null".
        Cursor subtitleCursor = subtitleDatabase.rawQuery(StringUtils.startStatement("SELECT * FROM subtitleoffline WHERE alias ='")
                .append(escapedAlias)
                .append("' ORDER BY ")
                .append("_id")
                .append(" ASC")
                .toString()
        );
        if (subtitleCursor != null && subtitleCursor.getCount() > 0) {
            while (subtitleCursor.moveToNext()) {
                // Columns are read by position: 1 to 4 and 6 feed SubtitleItem and 5 is the alias,
                // so the table's column order must match.
                alias = subtitleCursor.getString(5);
                // A row is kept only if its alias is exactly equal to movieAlias.
                if (alias.equals(Jagattraya_VideoPlayerActivity.movieAlias)) {
                    subtitles.add(new SubtitleItem(subtitleCursor.getString(1), subtitleCursor.getString(2), subtitleCursor.getString(3), subtitleCursor.getString(4), subtitleCursor.getString(6)));
                }
            }
            if (subtitles.size() > 0) {
                // The empty text is hidden only when at least one row matched.
                emptyView.setVisibility(View.INVISIBLE);
            }
            // Groups and the adapter are rebuilt only when the query returned rows; otherwise the
            // list and empty text keep their previous state.
            groups = new ArrayList();
            // Group the subtitles by language
            HashMap<String, List<SubtitleItem>> byLanguage = new HashMap();
            for (SubtitleItem subtitle : subtitles) {
                String key = subtitle.language;
                if (byLanguage.get(key) == null) {
                    byLanguage.put(key, new ArrayList());
                }
                byLanguage.get(key).add(subtitle);
            }
            // Sorting the keys fixes the group order, e.g. rows en, fr, en yield group en with two
            // items, then fr with one.
            Object[] keySetArray = byLanguage.keySet().toArray();
            Arrays.sort(keySetArray);
            for (Object language : keySetArray) {
                List<SubtitleInfo> infos = new ArrayList();
                // languageGroup is reused for each language in turn, so after the loop it holds
                // the last group.
                languageGroup = byLanguage.get(language);
                for (int i = 0; i < languageGroup.size(); i++) {
                    infos.add(new SubtitleInfo(languageGroup.get(i).title, languageGroup.get(i).rating, languageGroup.get(i).subtitleId, alias, languageGroup.get(i).fileName));
                    cursor.addRow(new Object[]{language.toString(), languageGroup.get(i).title, languageGroup.get(i).rating, languageGroup.get(i).subtitleId});
                }
                groups.add(new SubtitleGroup(language.toString(), infos));
            }
            // instance.getContext() needs the fragment attached; each load that finds rows
            // replaces the adapter with a new one.
            expandableAdapter = new SubtitleLanguageListAdapter(groups, cursor, instance.getContext());
            layoutManager = new LinearLayoutManager(instance.getContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(expandableAdapter);
            expandableAdapter.notifyDataSetChanged();
        }
        if (subtitleCursor != null) {
            subtitleCursor.close();
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.jagattraya_fragment_subtitle_offline, container, false);

        // instance must be set before loadSubtitles, which takes its context from it.
        instance = this;

        ProgressDialog progressDialog = new ProgressDialog(instance.getActivity());
        // The helper is created before loading because loadSubtitles queries it.
        subtitleDatabase = new DatabaseHelper(getContext());

        recyclerView = rootView.findViewById(R.id.rccSubtitleOffline);
        emptyView = rootView.findViewById(R.id.tv_nothing);
        loadSubtitles();

        return rootView;
    }

    // The static views, adapter and fragment are let go with the player, so the next player builds
    // its own list.
    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
        recyclerView = null;
        emptyView = null;
        expandableAdapter = null;
        layoutManager = null;
    }

}
