/*
 * Builds music.db once from a bundled JSON asset and opens it afterwards. On the first open,
 * SQLiteOpenHelper calls onCreate, which creates music_list and inserts one row per video read
 * through readAsset. Later opens find the file and skip this step. initialize forces that first
 * open, and DbHelper shares one instance through the static field.
 */
package app.movies;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the database of the YouTube movies section. Its table music_list holds, per category
 * (category_id, the index in Vidhatre_Main's category list), the videos numbered 1, 2, ... by
 * song_no, with their like flag. The rows come from the asset music_list.json when the database
 * is created.
 */
public class MusicDbHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "music.db";
    public static final int DATABASE_VERSION = 1;
    public static final String ASSET_NAME = "music_list.json";

    public static MusicDbHelper instance;
    public final Context context;

    public MusicDbHelper(Context context) {
        // Holding the application context keeps the shared static instance from holding on to an
        // Activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context.getApplicationContext();
    }

    /**
     * Opens the database, creating and filling music_list on the first run.
     */
    public void initialize() {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // There is no primary key or unique constraint; DbHelper.updateLikes finds rows by song_no
        // together with category_id.
        db.execSQL("CREATE TABLE music_list (song_no INTEGER, category_id INTEGER, YoutubeCode TEXT, title TEXT, likes INTEGER DEFAULT 0)");
        try {
            JSONArray categories = new JSONArray(readAsset());
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                JSONArray videos = category.getJSONArray("videos");
                for (int j = 0; j < videos.length(); j++) {
                    JSONObject video = videos.getJSONObject(j);
                    ContentValues values = new ContentValues();
                    // song_no is the video's place in its category's array plus one, not a value
                    // from the JSON, so the third video gets 3.
                    values.put("song_no", j + 1);
                    values.put("category_id", category.getInt("category_id"));
                    values.put("YoutubeCode", video.getString("YoutubeCode"));
                    values.put("title", video.getString("title"));
                    values.put("likes", 0);
                    db.insert("music_list", null, values);
                }
            }
        } catch (Exception e) {
            // Throwing aborts onCreate, which SQLiteOpenHelper runs inside a transaction; the
            // table is rolled back and the next open tries again.
            throw new RuntimeException("Cannot load " + ASSET_NAME, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private String readAsset() throws IOException {
        InputStream input = context.getAssets().open(ASSET_NAME);
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            // The bytes are decoded only after the whole asset is read, so a UTF-8 character split
            // across two 4096-byte reads stays intact.
            return output.toString("UTF-8");
        } finally {
            input.close();
        }
    }
}
