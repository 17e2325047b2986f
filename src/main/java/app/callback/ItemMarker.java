package app.callback;

import app.model.Genre;

import java.util.ArrayList;

public interface ItemMarker {
    void onGenresLoaded(ArrayList<Genre> genres);
}
