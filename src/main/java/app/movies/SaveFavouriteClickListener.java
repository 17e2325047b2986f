package app.movies;

import android.view.View;
import android.widget.ImageView;

import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Second;

/**
 * The heart on the video screen: turns the like on or off and saves it at once.
 */
public class SaveFavouriteClickListener implements View.OnClickListener {
    public final Vidhatre_Second activity;
    public final ImageView favouriteView;

    public SaveFavouriteClickListener(Vidhatre_Second activity, ImageView favouriteView) {
        this.activity = activity;
        this.favouriteView = favouriteView;
    }

    @Override
    public void onClick(View view) {
        favouriteView.setSelected(!favouriteView.isSelected());
        Vidhatre_Second.saveFavouriteFor(activity);
    }
}
