package app.movies;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes music_list in the database that MusicDbHelper opens. Callers open
 * database from openHelper before using the other methods.
 */
public class DbHelper {

    public static DbHelper instance;
    public SQLiteOpenHelper openHelper;
    public SQLiteDatabase database;

    public DbHelper(Context context) {
        if (MusicDbHelper.instance == null) {
            MusicDbHelper.instance = new MusicDbHelper(context);
        }
        openHelper = MusicDbHelper.instance;
    }

    // The first column of every row, as text.
    public List<String> getStringList(String sql) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // The first column of every row, as a number.
    public List<Integer> getIntList(String sql) {
        ArrayList<Integer> list = new ArrayList<>();
        Cursor cursor = database.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Sets the like flag of video songNo in category catId. A video with no row yet is added
     * with its YouTube code and title.
     */
    public void updateLikes(int songNo, int likes, int catId, String youtubeCode, String title) {
        ContentValues values = new ContentValues();
        values.put("likes", likes);
        int countChanged = database.update("music_list", values, "song_no = ? AND category_id = ?",
                new String[]{String.valueOf(songNo), String.valueOf(catId)});
        if (countChanged == 0) {
            values.put("song_no", songNo);
            values.put("category_id", catId);
            values.put("YoutubeCode", youtubeCode);
            values.put("title", title);
            database.insert("music_list", null, values);
        }
    }
}
