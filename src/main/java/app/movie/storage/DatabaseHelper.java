/*
 * Creates and opens movies.db, the app's SQLite store. The first time the file is opened,
 * SQLiteOpenHelper calls onCreate, which builds all eight tables at once. Three tables have their
 * column names written out here. The other five take their table and column names from
 * DownloadContract and MovieContract, so MovieProvider and its callers use the same names. After
 * that, rawQuery and executeSql run SQL text as given, with no bound arguments, on the writable
 * database.
 */
package app.movie.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.movie.core.data.storage.DownloadContract;
import app.movie.core.data.storage.MovieContract;

/**
 * The app's own database: bookmarks, history and offline subtitles, and the tables served by
 * MovieProvider (downloads, links, streams, legacy ids, movies).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The file name of the database; the helper creates the file on its first open.
     */
    public static final String DATABASE_NAME = "movies.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file, and only a higher number
     * here leads to onUpgrade.
     */
    public static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // bookmark_film and history_film share one column layout in which every value is text, so
        // the same row shape serves both; _id grows with each insert.
        db.execSQL("CREATE TABLE bookmark_film (_id INTEGER PRIMARY KEY AUTOINCREMENT, alias TEXT, trakt_key TEXT, is_show TEXT, trakt_id TEXT, season TEXT, title TEXT, poster TEXT, create_at TEXT)");
        db.execSQL("CREATE TABLE history_film (_id INTEGER PRIMARY KEY AUTOINCREMENT, alias TEXT, trakt_key TEXT, is_show TEXT, trakt_id TEXT, season TEXT, title TEXT, poster TEXT, create_at TEXT)");
        // Rows are written with INSERT ... VALUES(null, ...), so the column order is fixed.
        db.execSQL("CREATE TABLE subtitleoffline (_id INTEGER PRIMARY KEY AUTOINCREMENT, language TEXT, title TEXT, rating TEXT, subtitle_id TEXT, alias TEXT, file_name TEXT, url TEXT)");
        // Every download column, including the numeric-looking id and status, is stored as TEXT.
        db.execSQL("CREATE TABLE " + DownloadContract.DownloadEntry.TABLE_NAME + " ("
                + DownloadContract.DownloadEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DownloadContract.DownloadEntry.COLUMN_ID_DOWNLOAD + " TEXT, "
                + DownloadContract.DownloadEntry.COLUMN_STATUS + " TEXT, "
                + DownloadContract.DownloadEntry.COLUMN_FILE_PATH + " TEXT, "
                + DownloadContract.DownloadEntry.COLUMN_TITLE + " TEXT, "
                + DownloadContract.DownloadEntry.COLUMN_THUMB + " TEXT, "
                + DownloadContract.DownloadEntry.COLUMN_SERIAL_ID + " TEXT, "
                + DownloadContract.DownloadEntry.COLUMN_EPISODE_ALIAS + " TEXT, "
                + DownloadContract.DownloadEntry.COLUMN_IMDB + " TEXT)");
        // The link, stream and legacy id tables each hold only _id and one text column.
        db.execSQL("CREATE TABLE " + MovieContract.LinkEntry.TABLE_NAME + " ("
                + MovieContract.LinkEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MovieContract.LinkEntry.COLUMN_MOVIE_ID + " TEXT)");
        db.execSQL("CREATE TABLE " + MovieContract.StreamEntry.TABLE_NAME + " ("
                + MovieContract.StreamEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MovieContract.StreamEntry.COLUMN_MOVIE_ID + " TEXT)");
        db.execSQL("CREATE TABLE " + MovieContract.LegacyIdEntry.TABLE_NAME + " ("
                + MovieContract.LegacyIdEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MovieContract.LegacyIdEntry.COLUMN_ID_OLD + " TEXT)");
        db.execSQL("CREATE TABLE " + MovieContract.MovieEntry.TABLE_NAME + " ("
                + MovieContract.MovieEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MovieContract.MovieEntry.COLUMN_ALIAS + " TEXT, "
                + MovieContract.MovieEntry.COLUMN_IMAGE + " TEXT, "
                + MovieContract.MovieEntry.COLUMN_ID + " TEXT, "
                + MovieContract.MovieEntry.COLUMN_QUALITY + " TEXT, "
                + MovieContract.MovieEntry.COLUMN_TITLE + " TEXT, "
                + MovieContract.MovieEntry.COLUMN_YEAR + " TEXT, "
                + MovieContract.MovieEntry.COLUMN_RATING + " TEXT, "
                + MovieContract.MovieEntry.COLUMN_DESCRIPTION + " TEXT, "
                + MovieContract.MovieEntry.COLUMN_GENRE + " TEXT)");
    }

    /**
     * onCreate runs only when the file does not exist yet, so while this stays version 1, edits to
     * the CREATE statements reach no database that is already installed.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs a SELECT and returns its cursor, positioned before the first row.
     */
    public Cursor rawQuery(String sql) {
        // getWritableDatabase opens the database, creating it on first use; the caller owns the
        // returned cursor and must close it.
        return getWritableDatabase().rawQuery(sql, null);
    }

    /**
     * Runs one statement that returns no rows (INSERT, UPDATE, DELETE).
     */
    public void executeSql(String sql) {
        // The statement must carry its values inline, since no bind arguments are passed.
        getWritableDatabase().execSQL(sql);
    }
}
