/*
 * Keeps watch-history rows in the history_film table through one static DatabaseHelper. Rows are
 * matched either by alias or by a trakt_key string joined from the show flag, the Trakt id and the
 * season. Each write fetches the writable database again before using it, so the database field
 * only holds the latest handle. Single-row writes and the delete methods catch any exception and
 * answer false. insertBookmarks instead lets a failure escape after its transaction rolls back.
 */
package app.movie.storage;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reads and writes rows of the history_film table, the watch history twin of BookmarkStore.
 * helper is static: the first host opens it and every later host shares it.
 */
public class BookmarkHost {

    public static DatabaseHelper helper;
    public SQLiteDatabase database;

    public BookmarkHost(Activity activity) {
        // Only the first instance creates the helper, using the application context. Every later
        // instance reuses it, whatever activity it is given.
        if (helper == null) {
            helper = new DatabaseHelper(activity.getApplicationContext());
        }
        database = helper.getWritableDatabase();
    }

    /**
     * The context argument is not used; this only fetches the writable handle again from the
     * shared helper.
     */
    public void open(Context context) {
        database = helper.getWritableDatabase();
    }

    /**
     * The caller owns the returned cursor and should close it. moveToFirst leaves it on the first
     * row, or past the end when nothing matches. String.valueOf turns a null flag into the text
     * "null".
     */
    public Cursor queryByType(String isShow) {
        Cursor cursor = helper.getWritableDatabase().rawQuery(
                "SELECT * FROM history_film WHERE is_show = ? ORDER BY create_at DESC",
                new String[]{String.valueOf(isShow)});
        cursor.moveToFirst();
        return cursor;
    }

    // Key made of the show flag, the Trakt id and the season, as in BookmarkStore.
    public String buildTraktKey(HistoryEntry historyEntry) {
        // No separator is put between the parts, so is_show "1", trakt id "123" and season "2"
        // give "11232". A null part becomes "null".
        return historyEntry.isShow + historyEntry.traktId + historyEntry.season;
    }

    private static int traktIdOf(HistoryEntry historyEntry) {
        // Integer.parseInt throws on null or non-numeric text, so those give 0, which callers
        // treat as having no Trakt id.
        try {
            return Integer.parseInt(historyEntry.traktId);
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        // Fixed-width fields make these strings sort in time order, which the ORDER BY create_at
        // in queryByType relies on.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date());
    }

    /**
     * Records a watched title: its row (found by alias, or by Trakt key when the Trakt id is
     * positive) gets the entry's values and the current time, or a new row is added.
     */
    public boolean addEntry(HistoryEntry historyEntry) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("alias", historyEntry.alias);
        contentValues.put("trakt_key", buildTraktKey(historyEntry));
        contentValues.put("is_show", historyEntry.isShow);
        contentValues.put("trakt_id", historyEntry.traktId);
        contentValues.put("season", historyEntry.season);
        contentValues.put("title", historyEntry.title);
        contentValues.put("poster", historyEntry.poster);
        contentValues.put("create_at", now());
        try {
            database = helper.getWritableDatabase();
            int countChanged = 0;
            // The alias is tried first; an empty or null alias skips this step.
            if (historyEntry.alias != null && historyEntry.alias.length() > 0) {
                countChanged = database.update("history_film", contentValues,
                        "alias = ?", new String[]{historyEntry.alias});
            }
            // The Trakt key is tried only when no row matched by alias. For example, alias "" with
            // trakt id "55" updates by trakt_key, and a row is inserted if that matches nothing
            // too.
            if (countChanged == 0 && traktIdOf(historyEntry) > 0) {
                countChanged = database.update("history_film", contentValues,
                        "trakt_key = ?", new String[]{buildTraktKey(historyEntry)});
            }
            // An update may change several rows; any change counts as success.
            if (countChanged > 0) {
                return true;
            }
            // insert returns -1 on failure, which gives false.
            return database.insert("history_film", null, contentValues) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean insertBookmark(HistoryEntry historyEntry) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("alias", historyEntry.alias);
        contentValues.put("trakt_key", buildTraktKey(historyEntry));
        contentValues.put("is_show", historyEntry.isShow);
        contentValues.put("trakt_id", historyEntry.traktId);
        contentValues.put("season", historyEntry.season);
        contentValues.put("title", historyEntry.title);
        contentValues.put("poster", historyEntry.poster);
        // A stored time of five characters or fewer is replaced by the current time.
        if (historyEntry.createAt != null && historyEntry.createAt.length() > 5) {
            contentValues.put("create_at", historyEntry.createAt);
        } else {
            contentValues.put("create_at", now());
        }
        try {
            database = helper.getWritableDatabase();
            // Unlike addEntry, this always adds a new row and never looks for an existing one.
            return database.insert("history_film", null, contentValues) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deletes rows matching the alias (when it is longer than one character) or the Trakt key
     * (when the Trakt id is positive).
     */
    public boolean deleteBookmark(HistoryEntry historyEntry) {
        ArrayList<String> clauses = new ArrayList<>();
        ArrayList<String> args = new ArrayList<>();
        // Here the alias must be longer than one character, while addEntry accepts any non-empty
        // alias.
        if (historyEntry.alias != null && historyEntry.alias.length() > 1) {
            clauses.add("alias = ?");
            args.add(historyEntry.alias);
        }
        if (traktIdOf(historyEntry) > 0) {
            clauses.add("trakt_key = ?");
            args.add(buildTraktKey(historyEntry));
        }
        // With neither key usable, nothing is deleted; an empty where clause would delete every
        // row.
        if (clauses.isEmpty()) {
            return false;
        }
        try {
            database = helper.getWritableDatabase();
            int countDeleted = database.delete("history_film", String.join(" OR ", clauses),
                    args.toArray(new String[0]));
            return countDeleted > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * All rows go through one compiled statement inside one transaction. bindString rejects null,
     * so every field must be non-null.
     */
    public boolean insertBookmarks(ArrayList<HistoryEntry> entries) {
        database = helper.getWritableDatabase();
        String sql = "INSERT INTO history_film(`alias`,`trakt_key`,`is_show`,`trakt_id`,`season`,`title`,`poster`,`create_at`) VALUES(?,?,?,?,?,?,?,?)";
        SQLiteStatement statement = database.compileStatement(sql);
        database.beginTransaction();
        long id = 0;
        try {
            for (HistoryEntry entry : entries) {
                String createAt = entry.createAt != null && entry.createAt.length() > 5 ? entry.createAt : now();
                // clearBindings drops the previous row's values before the next binds.
                statement.clearBindings();
                // A null field makes bindString throw. The finally block then ends the transaction
                // without it being marked successful, which rolls back every row, and the
                // exception reaches the caller.
                statement.bindString(1, entry.alias);
                statement.bindString(2, buildTraktKey(entry));
                statement.bindString(3, entry.isShow);
                statement.bindString(4, entry.traktId);
                statement.bindString(5, entry.season);
                statement.bindString(6, entry.title);
                statement.bindString(7, entry.poster);
                statement.bindString(8, createAt);
                id = statement.executeInsert();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Only the last row's id is checked; an empty list returns false.
        return id > 0;
    }

    // Removes every row taken from Trakt (trakt_id other than 0), movies and shows alike.
    public boolean clearHistory() {
        try {
            database = helper.getWritableDatabase();
            // A successful delete that removes no rows also returns false.
            return database.delete("history_film", "trakt_id != 0", null) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean deleteEntries(String isShow) {
        try {
            database = helper.getWritableDatabase();
            // Removes every row with this flag, whether it came from Trakt or not.
            return database.delete("history_film", "is_show = ?", new String[]{String.valueOf(isShow)}) > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
