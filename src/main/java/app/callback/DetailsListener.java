package app.callback;

import app.model.EpisodeEntry;
import app.model.MovieItem;

import java.util.ArrayList;

/**
 * Receives a title's details and its episode list; either may be null when loading failed.
 */
public interface DetailsListener {
    void onDetailsLoaded(MovieItem item, ArrayList<EpisodeEntry> episodes);
}
