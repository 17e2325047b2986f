package com.calrevio.movieTAGlove.Vidhatre_YtMv;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import app.ads.AppConfig;
import app.ads.InterstitialManager;
import app.movies.MainAdListener;
import app.movies.MovieAdapter;
import app.movies.MusicDbHelper;

import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.calrevio.movieTAGlove.R;

/**
 * Home screen listing the fixed movie categories.
 */
public class Vidhatre_Main extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    public AdView adView;
    public RelativeLayout adContainer;
    public MovieAdapter adapter;
    public MusicDbHelper dbHelper;
    public RecyclerView recyclerView;
    public String[] movieCategories;

    /**
     * The 15 entries are passed to MovieAdapter unchanged and in this order.
     */
    public Vidhatre_Main() {
        this.movieCategories = new String[]{
                "manoj tiwari's movies", "ravi kishan's movies", "dinesh lal yadav (nirahua)'s movies",
                "pawan singh's movies", "khesari lal yadavs movies", "Viraj Bhatt's movies",
                "comedy movies", "action movies", "love movies",
                "Rani Chatterjee's movies", "Kajal Raghwani's movies", "Amrapali dubey's movies",
                "Anjana Singh's movies", "Monalisa's movies", "Priyanka Pandit's movies"
        };
    }

    /**
     * Both choices finish this screen after starting the next one. Choosing Home therefore
     * recreates this screen rather than stacking a copy.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_camera) {
            startActivity(new Intent(this,Vidhatre_Main.class));
            finish();
        } else if (id == R.id.nav_gallery) {
            startActivity(new Intent(this, Vidhatre_Favourite.class));
            finish();
        }
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    public void loadAd() {
        adContainer=(RelativeLayout)findViewById(R.id.adView);
        adView=new AdView(getApplicationContext(),AppConfig.BANNER_PLACEMENT_ID,
                com.facebook.ads.AdSize.BANNER_320_50);
        adContainer.addView(adView);
        adView.loadAd();
        adView.setAdListener(new MainAdListener(this));
        InterstitialManager.showInterstitialIfDue(getApplicationContext());
    }

    /**
     * Back closes an open drawer first, and leaves the screen only when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must precede setContentView, because features cannot be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vidhatre_activitymain);
        loadAd();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle drawerToggle =
                new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                        R.string.navigation_drawer_open,
                        R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view))
                .setNavigationItemSelectedListener(this);
        // The shared MusicDbHelper is created once, but initialize() runs on every onCreate.
        if (MusicDbHelper.instance == null)
            MusicDbHelper.instance = new MusicDbHelper(this);
        dbHelper = MusicDbHelper.instance;
        dbHelper.initialize();
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.adapter = new MovieAdapter(this, this.movieCategories);
        this.recyclerView.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.adapter);
        // This is set before the first layout pass, so the fall-down animation plays when the rows
        // first appear.
        this.recyclerView.
                setLayoutAnimation(AnimationUtils.loadLayoutAnimation
                        (this, R.anim.vidhatre_layoutanimationfalldown));
    }
}
