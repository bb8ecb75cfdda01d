/*
 * Builds the main screen, starts the download into this activity's private preferences, and swaps
 * a newly made Home, Search or Favourites fragment into one container each time a bottom-bar item
 * is picked.
 */
package com.company.univ_life_app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.company.univ_life_app.retrofit.Controller;
import com.company.univ_life_app.ui.favourites.FavouritesFragment;
import com.company.univ_life_app.ui.home.HomeFragment;
import com.company.univ_life_app.ui.search.SearchFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Starts the universities download into this activity's own preferences, where SearchFragment
 * and FavouritesFragment read, and shows Home, Search or Favourites from the bottom bar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on every creation, a recreation included, so each one starts its own download.
        new Controller(getPreferences(MODE_PRIVATE)).start();

        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnItemSelectedListener(item -> showFragment(item.getItemId()));
        // After a recreation the fragment manager restores the fragment that was shown, so Home is
        // only put in on a fresh start.
        if (savedInstanceState == null) {
            showFragment(R.id.navigation_home);
        }
    }

    /**
     * Any id other than Search or Favourites gives Home, and returning true lets the bar mark the
     * item as selected.
     */
    private boolean showFragment(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_search) {
            fragment = new SearchFragment();
        } else if (itemId == R.id.navigation_favourites) {
            fragment = new FavouritesFragment();
        } else {
            fragment = new HomeFragment();
        }
        // There is no back stack and a fresh instance each time, so a tab's state is lost when it
        // is left. The commit runs later on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
        return true;
    }
}
