/*
 * Confirm callback for signing out from the settings screen. It empties the local bookmark and
 * history tables and revokes the token. It then clears the token, its expiry and the last-sync
 * markers in shared preferences, and rebuilds the settings list.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import app.movie.storage.BookmarkStore;
import app.movie.storage.DatabaseHelper;

public class SettingsLogoutCallback implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    public final TraktOptionClickListener owner;

    public SettingsLogoutCallback(TraktOptionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
        // A new DatabaseHelper built on the application context replaces the static
        // BookmarkStore.helper.
        BookmarkStore.helper = new DatabaseHelper(owner.activity.activity.getApplicationContext());
        BookmarkStore.helper.getWritableDatabase();
        try {
            SQLiteDatabase db = BookmarkStore.helper.getWritableDatabase();
            // An empty where clause with null arguments deletes every row. Any database error is
            // ignored, and logout continues.
            db.delete("bookmark_film", "", null);
            db.delete("history_film", "", null);
        }
        catch (Exception ignored)
        {

        }
        owner.activity.revokeToken();
        owner.activity.accessToken="";
        owner.activity.prefsEditor.putString("tokenTrakt", "");
        // An empty token with expiry 0 is what this code stores for a signed-out state.
        owner.activity.prefsEditor.putLong("expires_date", 0);
        SharedPreferences.Editor traktPref = owner.activity.activity.getSharedPreferences("lastTraktActivity", Context.MODE_PRIVATE).edit();
        traktPref.putString("lasttrakthis", "");
        traktPref.putString("lasttraktbookmark", "");
        // Both editors are committed synchronously before setupSettingsList runs.
        traktPref.commit();
        owner.activity.prefsEditor.commit();
        owner.activity.setupSettingsList();
    }
}
