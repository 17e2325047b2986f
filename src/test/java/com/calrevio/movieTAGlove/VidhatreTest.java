/*
 * Drives the YouTube-movies screens under Robolectric: Vidhatre_Main's category list, the video
 * screen Vidhatre_Second it opens, Vidhatre_Favourite, and the drawer moving between them. Helpers
 * build the main screen and bind one category row through its adapter without a layout pass.
 * Another clicks a video, checks the started intent and builds the video screen from that same
 * intent. Others read the video id the player is given and lay out the favourites list so its rows
 * exist. Favourites outlive a screen through the static database helpers, which are dropped before
 * each test.
 */
package com.calrevio.movieTAGlove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Favourite;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Main;
import com.calrevio.movieTAGlove.Vidhatre_YtMv.Vidhatre_Second;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.movies.DbHelper;
import app.movies.MovieAdapter;
import app.movies.MusicDbHelper;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.internal.YouTubePlayerImpl;

/** The YouTube-movies section: category list, video screen, favourites, drawer. */
@RunWith(RobolectricTestRunner.class)
public class VidhatreTest {

    @Before
    public void freshDatabase() {
        // The helpers are statics; each test has a fresh app and data directory.
        MusicDbHelper.instance = null;
        // Clearing both means no helper tied to an earlier test's app is reused.
        DbHelper.instance = null;
    }

    private static Vidhatre_Main main() {
        return Robolectric.buildActivity(Vidhatre_Main.class).setup().get();
    }

    private static MovieAdapter.CategoryViewHolder row(Vidhatre_Main main, int category) {
        // Creating and binding a holder directly, with view type 0, gives any of the 15 rows
        // without the list laying them out, whatever the screen height.
        MovieAdapter.CategoryViewHolder holder = main.adapter.createViewHolder(main.recyclerView, 0);
        main.adapter.bindViewHolder(holder, category);
        return holder;
    }

    /** Clicks the video, returns the intent it started and opens that screen. */
    private static Vidhatre_Second open(android.app.Activity from, android.view.View video) {
        video.performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Vidhatre_Second.class.getName(), intent.getComponent().getClassName());
        // Built from the exact intent the click started, so the screen gets whatever the click put
        // into it; idle then runs its posted work.
        Vidhatre_Second second = Robolectric.buildActivity(Vidhatre_Second.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return second;
    }

    private static String playing(Vidhatre_Second second) {
        // A one-element array lets the anonymous listener hand the player out; the callback only
        // runs once the looper is idled.
        final YouTubePlayerImpl[] player = new YouTubePlayerImpl[1];
        second.youTubePlayerView.initialize("key", new YouTubePlayer.OnInitializedListener() {
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) { player[0] = (YouTubePlayerImpl) youTubePlayer; }
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return player[0].getVideoId();
    }

    private static RecyclerView favourites() {
        Vidhatre_Favourite fav = Robolectric.buildActivity(Vidhatre_Favourite.class).setup().get();
        RecyclerView list = fav.findViewById(R.id.recycler_view);
        // Measuring and laying out at 480 × 800 makes the list create its visible rows, so
        // getChildAt returns them; before layout it has no children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void mainListsTheFifteenCategoriesWithTheirVideos() {
        Vidhatre_Main main = main();
        assertEquals(15, main.adapter.getItemCount());
        for (int i = 0; i < 15; i++) {
            MovieAdapter.CategoryViewHolder holder = row(main, i);
            // Each row's title is the name at the same index of movieCategories, and each row has
            // at least one video.
            assertEquals(main.movieCategories[i], holder.titleView.getText().toString());
            assertTrue(holder.videosView.getChildCount() > 0);
        }
        assertEquals("Manoj Tiwari Movie 2", ((TextView) row(main, 0).videosView.getChildAt(1)
                .findViewById(R.id.video_title)).getText().toString());
    }

    @Test
    public void tapOpensTheVideoScreenWhichPlaysIt() {
        Vidhatre_Main main = main();
        // Category 1, third video: position 2 and catId 1 come from the click, while the title
        // ends in "3", so titles count from 1 and positions from 0.
        Vidhatre_Second second = open(main, row(main, 1).videosView.getChildAt(2));
        assertEquals(2, second.position);
        assertEquals(1, second.catId);
        assertEquals("Ravi Kishan Movie 3", second.title);
        assertEquals("Y1jzIRlNQb0", playing(second));
    }

    @Test
    public void heartAddsToFavouritesAndASecondTapRemoves_FavouritesOpensTheVideo() {
        Vidhatre_Main main = main();
        Vidhatre_Second second = open(main, row(main, 4).videosView.getChildAt(0));
        second.findViewById(R.id.favoriteBtn).performClick();
        // The heart shows a favourite as selected.
        assertTrue(second.findViewById(R.id.favoriteBtn).isSelected());

        RecyclerView list = favourites();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Khesari Lal Yadav Movie 1",
                ((TextView) list.getChildAt(0).findViewById(R.id.fav_title)).getText().toString());
        // The list's context is the favourites activity, so its row click is checked like a click
        // on the main screen; the video reopens with position 0, category 4 and the heart already
        // selected.
        Vidhatre_Second again = open((android.app.Activity) list.getContext(), list.getChildAt(0));
        assertEquals(0, again.position);
        assertEquals(4, again.catId);
        assertTrue(again.findViewById(R.id.favoriteBtn).isSelected());
        assertEquals("EYG1-LwiqD8", playing(again));

        // A second tap removes it, and a new favourites screen lists nothing.
        again.findViewById(R.id.favoriteBtn).performClick();
        assertEquals(0, favourites().getAdapter().getItemCount());
    }

    @Test
    public void backIconLeavesTheVideoScreen() {
        Vidhatre_Main main = main();
        Vidhatre_Second second = open(main, row(main, 0).videosView.getChildAt(0));
        second.findViewById(R.id.backBtn).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void drawerSwitchesBetweenMainAndFavourites() {
        // nav_gallery opens favourites and finishes the main screen; nav_camera on the favourites
        // screen does the reverse.
        Vidhatre_Main main = main();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        assertEquals(Vidhatre_Favourite.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        Vidhatre_Favourite fav = Robolectric.buildActivity(Vidhatre_Favourite.class).setup().get();
        ((NavigationView) fav.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_camera, 0);
        assertEquals(Vidhatre_Main.class.getName(),
                shadowOf(fav).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fav.isFinishing());
    }
}
