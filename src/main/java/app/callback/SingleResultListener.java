package app.callback;

import app.model.MovieItem;

import java.util.ArrayList;

/**
 * Callback for results that return a single movie list.
 */
public interface SingleResultListener {
    void onSuccess(ArrayList<MovieItem> result);

    void onFailure(String error);
}
