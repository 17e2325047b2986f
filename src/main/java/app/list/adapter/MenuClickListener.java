/*
 * Turns a tap on a menu row into a screen change. The entry's index string picks the target
 * activity, and the adapter's selectedIndex suppresses the start when the tapped entry is the
 * screen already shown. Home, search, genres, downloads and settings use
 * FLAG_ACTIVITY_REORDER_TO_FRONT, bringing an existing instance forward. Bookmarks and history
 * both open the history activity and are told apart by title and index extras. When the current
 * context is the history activity, it is finished after the next screen starts.
 */
package app.list.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_CategoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_DownloadActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_GenresActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HistoryActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_HomeActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SearchActivity;
import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_SettingActivity;
import com.calrevio.movieTAGlove.R;

import app.entity.MenuEntry;

public class MenuClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final MenuEntry menuItem;
    public MenuClickListener(MenuAdapter adapter,MenuEntry menuItem){
        this.adapter = adapter;
        this.menuItem = menuItem;
    }
    @Override
    public void onClick(View v) {
        // This intent is never started as built; each case makes its own, and an index string with
        // no case, such as "6", leaves the tap without effect.
        Intent intent = new Intent(adapter.context,Jagattraya_CategoryActivity.class);
        // The current screen's simple class name decides below whether that screen is closed after
        // navigating.
        String currentActivityName = adapter.context.getClass().getSimpleName();
        switch (menuItem.index) {
            case "0":
                if (adapter.selectedIndex != 0) {
                    intent = new Intent(adapter.context, Jagattraya_HomeActivity.class);
                    // The menu index goes along as a string extra.
                    intent.putExtra("index", "0");
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    adapter.context.startActivity(intent);
                    // Only the history screen closes itself; other screens stay behind the one
                    // brought forward.
                    if(currentActivityName.equals("Jagattraya_HistoryActivity")) {
                        ((Activity) adapter.context).finish();
                    }
                }
                break;
            case "1":
                if (adapter.selectedIndex != 1) {
                    intent = new Intent(adapter.context, Jagattraya_SearchActivity.class);
                    intent.putExtra("index", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    adapter.context.startActivity(intent);
                    if(currentActivityName.equals("Jagattraya_HistoryActivity")) {
                        ((Activity) adapter.context).finish();
                    }
                }
                break;
            case "2":
                if (adapter.selectedIndex != 2) {
                    intent = new Intent(adapter.context, Jagattraya_GenresActivity.class);
                    intent.putExtra("index", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    adapter.context.startActivity(intent);
                    if(currentActivityName.equals("Jagattraya_HistoryActivity")) {
                        ((Activity) adapter.context).finish();
                    }
                }
                break;
            case "3":
                if (adapter.selectedIndex != 3) {
                    intent = new Intent(adapter.context, Jagattraya_DownloadActivity.class);
                    intent.putExtra("index", "3");
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    adapter.context.startActivity(intent);
                    if(currentActivityName.equals("Jagattraya_HistoryActivity")) {
                        ((Activity) adapter.context).finish();
                    }
                }
                break;
            case "4":
                if (adapter.selectedIndex != 4) {
                    intent = new Intent(adapter.context, Jagattraya_HistoryActivity.class);
                    // Bookmarks and history share one activity; the title extra tells it which
                    // list to show, and no reorder flag is set for either.
                    intent.putExtra("title", "Bookmarks");
                    intent.putExtra("index", "4");
                    adapter.context.startActivity(intent);
                    if(currentActivityName.equals("Jagattraya_HistoryActivity")) {
                        ((Activity) adapter.context).finish();
                    }
                }
                break;
            case "5":
                if (adapter.selectedIndex != 5) {
                    intent = new Intent(adapter.context, Jagattraya_HistoryActivity.class);
                    intent.putExtra("title", "History");
                    intent.putExtra("index", "5");
                    adapter.context.startActivity(intent);
                    if(currentActivityName.equals("Jagattraya_HistoryActivity")) {
                        ((Activity) adapter.context).finish();
                    }
                }
                break;
            case "7":
                // The settings case is skipped when selectedIndex is 6.
                if (adapter.selectedIndex != 6) {
                    intent = new Intent(adapter.context, Jagattraya_SettingActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    Context context = adapter.context;
                    // Settings is the only target started with custom fade-in and fade-out
                    // animations, passed as ActivityOptions.
                    context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.jagattraya_fadein, R.anim.jagattraya_fadeout).toBundle());
                    if(currentActivityName.equals("Jagattraya_HistoryActivity")) {
                        ((Activity) adapter.context).finish();
                    }
                }
                break;
        }
    }
}
