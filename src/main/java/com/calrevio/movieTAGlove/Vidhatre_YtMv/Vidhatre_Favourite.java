package com.calrevio.movieTAGlove.Vidhatre_YtMv;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.movies.DbHelper;
import app.movies.MainAdListener;
import app.movies.FavouritesAdapter;

import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.calrevio.movieTAGlove.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the favourited rows of music_list, with the same drawer, toolbar and banner as the main
 * screen.
 */
public class Vidhatre_Favourite extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public AdView adView;
    public RelativeLayout adContainer;
    public FavouritesAdapter favouritesAdapter;
    public DbHelper dbHelper;
    public RecyclerView recyclerView;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each choice starts a fresh screen and finishes this one, so choosing Favourites here
        // rebuilds this screen. Any other id only closes the drawer.
        int id = item.getItemId();
        if (id == R.id.nav_camera) {
            startActivity(new Intent(this,Vidhatre_Main.class));
            finish();
        } else if (id == R.id.nav_gallery) {
            startActivity(new Intent(this,Vidhatre_Favourite.class));
            finish();
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    public void loadAd() {
        adContainer=(RelativeLayout)findViewById(R.id.adView);
        adView = new AdView(getApplicationContext(),AppConfig.BANNER_PLACEMENT_ID,
                com.facebook.ads.AdSize.BANNER_320_50);
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new MainAdListener(this));
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vidhatre_favlayout);
        loadAd();
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // One shared DbHelper is created on first use. The writable database is reopened on every
        // onCreate.
        if (DbHelper.instance == null) DbHelper.instance =
                new DbHelper(this);
        dbHelper = DbHelper.instance;
        dbHelper.database = dbHelper.openHelper.getWritableDatabase();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.app_title))
                .setText("Favourites");
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle =
                new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                        R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view))
                .setNavigationItemSelectedListener(this);
        // The four lists come from separate queries with the same filter and no ORDER BY. Any
        // pairing of them by index relies on each query returning rows in the same order.
        List<String> youtubeCodeList = dbHelper.getStringList
                ("SELECT YoutubeCode FROM music_list where likes=1");
        List<String> titleList = dbHelper.getStringList
                ("SELECT title FROM music_list where likes=1");
        Cursor cursor = dbHelper.database.rawQuery
                ("SELECT song_no FROM music_list where likes=1", null);
        // With no liked rows, moveToFirst fails and isAfterLast is already true, so the loop adds
        // nothing and the list stays empty.
        cursor.moveToFirst();
        ArrayList<Integer> songNumbers = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            songNumbers.add(Integer.valueOf(
                    cursor.getInt(
                            cursor.
                                    getColumnIndex("song_no"))));
            cursor.moveToNext();
        }
        cursor.close();
        List<Integer> catIdList =
                dbHelper.getIntList
                        ("SELECT category_id FROM music_list where likes=1");
        this.favouritesAdapter =
                new FavouritesAdapter(this, youtubeCodeList,
                        titleList, songNumbers,
                        catIdList);
        // A span count of 1 lays the favourites out as a single column.
        this.recyclerView.setLayoutManager(
                new GridLayoutManager(this, 1));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.favouritesAdapter);
    }
}
