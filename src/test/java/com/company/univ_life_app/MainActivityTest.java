/*
 * Drives MainActivity under Robolectric against a local server, once with the sample data served
 * and once with every request answered 404, and checks the cache and the Search tab in each case.
 */
package com.company.univ_life_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Started in each test and shut down after it.
     */
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void startDownloadsDataThatTheSearchTabLists() throws Exception {
        server = AppRunner.serve(true);
        MainActivity activity = AppRunner.startMain(server);

        assertNotNull(activity.getSupportActionBar());
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        // Three bottom items and the Home view sub1 are present right after start, since Home is
        // the first tab shown.
        assertEquals(3, navView.getMenu().size());
        assertNotNull(activity.findViewById(R.id.sub1));
        // The download leaves its JSON under "data_universities" in the activity's private
        // preferences.
        assertNotNull(activity.getPreferences(Context.MODE_PRIVATE).getString("data_universities", null));

        // With 255 points in Moscow and three subjects, three universities match. The first offers
        // one budget and two paid specialties, and the expected text uses a different noun form
        // for 1 and for 2.
        AppRunner.setProfile(activity, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ");
        navView.setSelectedItemId(R.id.navigation_search);
        AppRunner.idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Московский технический университет", ((TextView) row.findViewById(R.id.univName)).getText().toString());
        assertEquals("Доступно 1 специальность на бюджет", ((TextView) row.findViewById(R.id.specialtyBudget)).getText().toString());
        assertEquals("Доступно 2 специальности на внебюджет", ((TextView) row.findViewById(R.id.specialtyPaid)).getText().toString());
    }

    @Test
    public void notFoundLeavesNothingCachedAndSearchWithoutData() throws Exception {
        server = AppRunner.serve(false);
        MainActivity activity = AppRunner.startMain(server);

        // With the 404 the key is never written, and the Search tab shows the no-data message
        // instead of a list.
        assertFalse(activity.getPreferences(Context.MODE_PRIVATE).contains("data_universities"));
        AppRunner.setProfile(activity, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ");
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        AppRunner.idle();
        TextView text = activity.findViewById(R.id.text);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(activity.getString(R.string.noInfoSearch), text.getText().toString());
    }
}
