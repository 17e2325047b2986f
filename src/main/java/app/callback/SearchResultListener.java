package app.callback;

import app.model.MovieItem;

import java.util.ArrayList;

/**
 * Callback for consumers that need two movie lists.
 */
public interface SearchResultListener {
    void onSuccess(ArrayList<MovieItem> primary, ArrayList<MovieItem> secondary);

    void onFailure(String message);
}
