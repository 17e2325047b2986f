package com.calrevio.movieTAGlove;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.movie.storage.DatabaseHelper;
import app.ui.MovieUtils;

import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import standin.StandIns;

/** What the History, Settings and Detail tests share: the stand-ins, a wait on the main looper, and Trakt calls. */
final class AccountSupport {

    static StandIns start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.calrevio.movieTAGlove.com.squareup.picasso");
        // A process opens the bookmark and history helpers once; each test is a new process.
        app.movie.storage.BookmarkStore.helper = null;
        app.movie.storage.BookmarkHost.helper = null;
        return StandIns.start();
    }

    /** Runs the main looper until the condition holds (at most 20 s). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** A token the Trakt stand-in granted through its device flow: access_token, refresh_token, ... */
    static JSONObject grantToken() throws Exception {
        JSONObject code = new JSONObject(call("POST", "/oauth/device/code", null, "client_id=" + MovieUtils.traktApiKey)[1]);
        return new JSONObject(call("POST", "/oauth/device/token", null, "code=" + code.getString("device_code"))[1]);
    }

    /** {status, body} of a Trakt call; a JSON body when the token is given. */
    static String[] call(String method, String path, String token, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.trakt.tv" + path).openConnection();
        connection.setRequestMethod(method);
        if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
        connection.setRequestProperty("Content-Type", token != null ? "application/json" : "application/x-www-form-urlencoded");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) { out.write(body.getBytes("UTF-8")); }
        }
        int status = connection.getResponseCode();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            if (in != null) in.transferTo(bytes);
        }
        return new String[]{String.valueOf(status), bytes.toString("UTF-8")};
    }

    /** Adds a row to history_film or bookmark_film as the app stores it. */
    static void addRow(String table, String isShow, String traktId, String season, String title, String createAt) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("INSERT INTO " + table + "(alias,trakt_key,is_show,trakt_id,season,title,poster,create_at) VALUES(?,?,?,?,?,?,?,?)",
                new Object[]{"", isShow + traktId + season, isShow, traktId, season, title, "", createAt});
    }

    static int count(String table, String where) {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        android.database.Cursor cursor = db.rawQuery("SELECT * FROM " + table + " WHERE " + where, null);
        int rows = cursor.getCount();
        cursor.close();
        return rows;
    }
}
