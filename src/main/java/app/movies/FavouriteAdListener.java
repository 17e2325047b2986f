package app.movies;

import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Favourite;

/**
 * Listener of the Favourites screen's Audience Network banner: the same fallback as the main
 * screen's.
 */
public class FavouriteAdListener extends MainAdListener {
    public FavouriteAdListener(Vidhatre_Favourite activity) {
        super(activity);
    }
}
