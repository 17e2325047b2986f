/*
 * Callback that receives a loaded list of genres in one call.
 */
package app.callback;

import app.model.Genre;

import java.util.ArrayList;

public interface GenresListener {
    void onGenresLoaded(ArrayList<Genre> genres);
}
