/*
 * Keeps bookmarks as rows of bookmark_film in a SQLite database reached through one static
 * DatabaseHelper. Each row carries an alias and a trakt_key that buildTraktKey joins from the show
 * flag, Trakt id and season, plus title, poster and a create_at timestamp text. Deletion matches a
 * row by alias, by trakt_key, or by either one. Updates try alias first and fall back to
 * trakt_key. Inserts, single or batched, fill create_at with the current time when the entry has
 * none.
 */
package app.movie.storage;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Reads and writes rows of the bookmark_film table. helper is static: the first store opens it and
 * every later store shares it.
 */
public class BookmarkStore {

    public static DatabaseHelper helper;
    public SQLiteDatabase database;

    public BookmarkStore(Activity activity) {
        if (helper == null) {
            // Built from the application context, so the shared static helper keeps no reference
            // to the passed Activity.
            helper = new DatabaseHelper(activity.getApplicationContext());
        }
        database = helper.getWritableDatabase();
    }

    /**
     * isShow is compared as escaped text, so "1" gives WHERE is_show = '1'; create_at text in the
     * yyyy-MM-dd'T'... pattern sorts by time, so rows come newest first.
     */
    public Cursor queryByType(String isShow) {
        Cursor cursor = helper.rawQuery("SELECT * FROM bookmark_film" +
                " WHERE is_show = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(isShow))
                + " " +
                " ORDER BY create_at DESC" +
                " ;");
        // The cursor is left on the first row, or past the end when nothing matches; closing it is
        // up to the caller.
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Deletes rows matching the alias (only when it is longer than one character) or the Trakt key
     * (only when traktId is positive); with neither, nothing is deleted. traktId must parse as an
     * int, or NumberFormatException reaches the caller.
     */
    public boolean deleteBookmark(HistoryEntry historyEntry) {
        String alias = historyEntry.alias;
        String traktKey = buildTraktKey(historyEntry);
        StringBuilder whereClauseBuilder = new StringBuilder();
        if (alias != null && alias.length() > 1) {
            whereClauseBuilder.append("alias = ").append(DatabaseUtils.sqlEscapeString(historyEntry.alias));
        } else {
            whereClauseBuilder.append("");
        }
        int traktId = Integer.parseInt(historyEntry.traktId);
        if (traktId > 0) {
            // A length above five only holds once the alias clause is present, so the two clauses
            // join with OR; alias "ab", isShow "1", traktId "42", season "3" gives alias = 'ab' OR
            // trakt_key= '1423'.
            if (whereClauseBuilder.length() > 5) {
                whereClauseBuilder.append(" OR trakt_key= ").append(DatabaseUtils.sqlEscapeString(traktKey));
            } else {
                whereClauseBuilder.append("trakt_key= ").append(DatabaseUtils.sqlEscapeString(traktKey));
            }
        }

        String whereClause = whereClauseBuilder.toString();
        // Neither condition held, so the database is not touched.
        if (whereClause.isEmpty()) {
            return false;
        }
        try {
            database = helper.getWritableDatabase();
            // Any delete error is caught and reported as false, the same as zero rows deleted.
            int countDeleted = database.delete("bookmark_film", whereClause, null);
            return countDeleted > 0;
        } catch (Exception e) {
            return false;
        }
    }

    // Key made of the show flag, the Trakt id and the season.
    public String buildTraktKey(HistoryEntry historyEntry) {
        // Plain concatenation: isShow "1", traktId "42", season "3" gives "1423".
        return historyEntry.isShow + historyEntry.traktId + historyEntry.season;
    }

    /**
     * String.valueOf turns a null alias into the text "null", which is then matched literally.
     */
    public Cursor queryByAlias(HistoryEntry historyEntry) {
        Cursor cursor = helper.rawQuery("SELECT * FROM bookmark_film" +
                " WHERE alias = "
                + DatabaseUtils.sqlEscapeString(String.valueOf(historyEntry.alias))
                + " ;");
        cursor.moveToFirst();
        return cursor;
    }

    public boolean updateBookmark(HistoryEntry historyEntry) {
        ContentValues contentValues = new ContentValues();
        String traktKey = buildTraktKey(historyEntry);
        // The alias match comes first; a hit returns true without reaching the Trakt path.
        if (historyEntry.alias != null && historyEntry.alias.length() > 0) {
            contentValues.put("trakt_key", traktKey);
            contentValues.put("is_show", historyEntry.isShow);
            contentValues.put("trakt_id", historyEntry.traktId);
            contentValues.put("season", historyEntry.season);
            contentValues.put("poster", historyEntry.poster);
            int countChanged = database.update("bookmark_film",
                    contentValues,
                    "alias = ?",
                    new String[]{historyEntry.alias});

            if (countChanged > 0) {
                return true;
            }
        }

        // Reached when alias is empty or matched no row; contentValues still holds what the alias
        // branch put, so this update also writes trakt_key, is_show, trakt_id and season. A
        // non-numeric traktId throws NumberFormatException to the caller.
        int traktId = Integer.parseInt(historyEntry.traktId);
        if (traktId > 0) {
            contentValues.put("alias", historyEntry.alias);
            contentValues.put("poster", historyEntry.poster);
            int countChanged = database.update("bookmark_film",
                    contentValues,
                    "trakt_key = ?",
                    new String[]{traktKey});
            return countChanged > 0;
        }
        return false;
    }

    public boolean insertBookmark(HistoryEntry historyEntry) {
        String traktKey = buildTraktKey(historyEntry);
        ContentValues contentValues = new ContentValues();
        contentValues.put("alias", historyEntry.alias);
        contentValues.put("trakt_key", traktKey);
        contentValues.put("is_show", historyEntry.isShow);
        contentValues.put("trakt_id", historyEntry.traktId);
        contentValues.put("season", historyEntry.season);
        contentValues.put("title", historyEntry.title);
        contentValues.put("poster", historyEntry.poster);
        // A createAt longer than five characters is stored as given; otherwise the current time is
        // written in the same pattern insertBookmarks uses.
        if (historyEntry.createAt != null && historyEntry.createAt.length() > 5) {
            try {
                contentValues.put("create_at", historyEntry.createAt);
            } catch (Exception e) {
            }
        } else {
            contentValues.put("create_at", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date()));
        }
        long inserted = 0;
        try {
            database = helper.getWritableDatabase();
            // insert returns -1 on a database error and exceptions are swallowed, so both end as
            // false.
            inserted = database.insert("bookmark_film", null, contentValues);
        } catch (Exception e) {
        }
        return inserted > 0;
    }

    public boolean insertBookmarks(ArrayList<HistoryEntry> bookmarks) {
        database = helper.getWritableDatabase();
        // Every row goes in through this one compiled statement, rebound for each entry inside a
        // single transaction.
        String sql = "INSERT INTO bookmark_film(`alias`,`trakt_key`,`is_show`,`trakt_id`,`season`,`title`,`poster`,`create_at`) VALUES(?,?,?,?,?,?,?,?)";
        SQLiteStatement statement = database.compileStatement(sql);
        database.beginTransaction();
        long id = 0;
        try {
            for (HistoryEntry bookmark : bookmarks) {
                String traktKey = buildTraktKey(bookmark);
                String createAt = "";
                if (bookmark.createAt != null && bookmark.createAt.length() > 5) {
                    try {
                        createAt = bookmark.createAt;
                    } catch (Exception e) {
                    }
                } else {
                    createAt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date());
                }
                statement.clearBindings();
                // bindString rejects null, so an entry with any null field throws; the transaction
                // then ends without setTransactionSuccessful, rolling back all rows, and the
                // exception reaches the caller.
                statement.bindString(1, bookmark.alias);
                statement.bindString(2, traktKey);
                statement.bindString(3, bookmark.isShow);
                statement.bindString(4, bookmark.traktId);
                statement.bindString(5, bookmark.season);
                statement.bindString(6, bookmark.title);
                statement.bindString(7, bookmark.poster);
                statement.bindString(8, createAt);
                id = statement.executeInsert();
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.close();
        }

        // Only the last insert's row id is checked; an empty list leaves id at 0 and returns
        // false.
        return !(id <= 0);
    }

    public boolean deleteTraktBookmarks() {
        int deletedCount = 0;
        try {
            database = helper.getWritableDatabase();
            // Removes every row with a nonzero trakt_id, so rows stored with trakt_id 0 stay.
            int count = database.delete("bookmark_film", "trakt_id != 0", null);
            if (count > 0) {
                deletedCount = count;
            }
            return deletedCount > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
