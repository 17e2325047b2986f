/*
 * Posted by GenresRefreshListener after a one-second delay. It replaces the activity's genre list
 * with an empty one, resets the page to 1 and asks the activity to fetch the genres again.
 */
package app.ui.listeners;

import com.calrevio.movieTAGlove.Jagattraya_View.Jagattraya_Activity.Jagattraya_GenresActivity;

import java.util.ArrayList;

public class GenresReloadTask implements Runnable {
    public final GenresRefreshListener listener;

    public GenresReloadTask(GenresRefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void run() {
        this.listener.activity.genres = new ArrayList();
        Jagattraya_GenresActivity.setCurrentPage(listener.activity, 1);
        Jagattraya_GenresActivity.refreshGenres(listener.activity);
    }
}
