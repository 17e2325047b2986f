/*
 * Volley error listener that ignores every error; the host argument is not kept.
 */
package app.movie.storage;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BookmarkSyncErrorListener implements Response.ErrorListener {

    public BookmarkSyncErrorListener(BookmarkHost host) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
