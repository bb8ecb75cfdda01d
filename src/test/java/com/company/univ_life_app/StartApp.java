/*
 * Prints the profile and Search rows that a sample user sees, using the same server and activity
 * helpers as the tests and asserting nothing.
 */
package com.company.univ_life_app;

import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The start command of the README, not a test: serves stubs/unif.json, starts MainActivity with
 * the download pointed at it, sets a profile and prints what Home and Search show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        MockWebServer server = AppRunner.serve(true);
        MainActivity activity = AppRunner.startMain(server);
        // setProfile writes no name, so the name is put into the default preferences here.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(activity.getString(R.string.nameSet), "Анна").commit();
        // Four subjects fill all four subject keys, so sub4 is shown as well.
        AppRunner.setProfile(activity, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ", "Обществознание");
        AppRunner.idle();

        StringBuilder screen = new StringBuilder("\n=== Профиль\n");
        for (int id : new int[]{R.id.name, R.id.points, R.id.sub1, R.id.sub2, R.id.sub3, R.id.sub4, R.id.city}) {
            TextView view = activity.findViewById(id);
            // Hidden views are skipped, so an unset fourth subject would print nothing.
            if (view.getVisibility() == View.VISIBLE) {
                screen.append(view.getText()).append('\n');
            }
        }
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        // Lets the Search fragment commit and lay out its rows before they are read.
        AppRunner.idle();
        screen.append("=== Поиск\n");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Counts only the rows the RecyclerView has laid out, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            for (int id : new int[]{R.id.univName, R.id.specialtyBudget, R.id.specialtyPaid}) {
                screen.append(((TextView) row.findViewById(id)).getText()).append('\n');
            }
        }
        System.out.println(screen);
        // There is no @After here, so the server is shut down at the end of the run.
        server.shutdown();
    }
}
