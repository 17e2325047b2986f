/*
 * Exposes five tables of movies.db to other components as a ContentProvider. Each call matches the
 * URI to a code and picks the table as code / 2; for a row URI, rowSelection narrows the selection
 * to that _id. Every write that changes at least one row notifies observers of the URI, and query
 * registers its cursor for those notifications, so lists that are open can refresh. The database
 * helper is built in onCreate, before any other call.
 */
package app.movies.core.data.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import app.movie.core.data.storage.DownloadContract;
import app.movie.core.data.storage.MovieContract;
import app.movie.storage.DatabaseHelper;

/**
 * Serves the tables of DownloadContract and MovieContract from DatabaseHelper's database.
 * content://authority/table addresses the whole table, content://authority/table/id one row.
 */
public class MovieProvider extends ContentProvider {

    /**
     * Order matters: a table's index here fixes its match codes, and TABLES[code / 2] maps a code
     * back to the table, so the table at index 1 gets code 2 for the whole table and code 3 for a
     * row.
     */
    private static final String[] TABLES = {
            DownloadContract.DownloadEntry.TABLE_NAME,
            MovieContract.LinkEntry.TABLE_NAME,
            MovieContract.StreamEntry.TABLE_NAME,
            MovieContract.LegacyIdEntry.TABLE_NAME,
            MovieContract.MovieEntry.TABLE_NAME
    };

    // Match codes: 2 * table index for a table, 2 * table index + 1 for one row of it.
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            uriMatcher.addURI(MovieContract.CONTENT_AUTHORITY, TABLES[i], 2 * i);
            uriMatcher.addURI(MovieContract.CONTENT_AUTHORITY, TABLES[i] + "/#", 2 * i + 1);
        }
    }

    public DatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * Unknown URIs throw instead of being read as table 0, which would happen because NO_MATCH is
     * -1 and -1 / 2 is 0 in Java.
     */
    private static int match(Uri uri) {
        int code = uriMatcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return code;
    }

    // Adds "_id = <row>" to the selection when the URI names one row.
    private static String rowSelection(Uri uri, int code, String selection) {
        if (code % 2 == 0) {
            return selection;
        }
        String byId = "_id = " + ContentUris.parseId(uri);
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        Cursor cursor = helper.getReadableDatabase().query(TABLES[code / 2], projection,
                rowSelection(uri, code, selection), selectionArgs, null, null, sortOrder);
        // Lets the cursor learn of the changes that later writes report through notifyChange on
        // this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        // Even codes are whole tables (dir) and odd codes are single rows (item).
        String type = code % 2 == 0 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/";
        return type + MovieContract.CONTENT_AUTHORITY + "." + TABLES[code / 2];
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        long id = helper.getWritableDatabase().insert(TABLES[code / 2], null, values);
        // SQLiteDatabase.insert returns -1 on failure; the caller then gets null and no
        // notification is sent.
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int code = match(uri);
        SQLiteDatabase database = helper.getWritableDatabase();
        int count = 0;
        // All rows are committed together in one transaction; a row whose insert fails is skipped
        // and not counted, and the others are still committed.
        database.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (database.insert(TABLES[code / 2], null, value) >= 0) {
                    count++;
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // A batch in which nothing was inserted sends no notification.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = helper.getWritableDatabase().update(TABLES[code / 2], values,
                rowSelection(uri, code, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = helper.getWritableDatabase().delete(TABLES[code / 2],
                rowSelection(uri, code, selection), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
