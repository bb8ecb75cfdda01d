/*
 * Opens SettingsActivity from the Home menu and edits the profile through its preference screen.
 * It checks that Home's views, still on screen in MainActivity, change with each edit without the
 * tab being shown again.
 */
package com.company.univ_life_app.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.company.univ_life_app.AppRunner;
import com.company.univ_life_app.MainActivity;
import com.company.univ_life_app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    /**
     * Always started in the test, so stopServer shuts it down without a check.
     */
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void homeMenuOpensSettingsWhoseEditsShowOnHomeAtOnce() throws Exception {
        // The server answers 404, and startMain is skipped because only the Home tab is needed,
        // not any downloaded data.
        server = AppRunner.serve(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView name = main.findViewById(R.id.name);
        TextView sub4 = main.findViewById(R.id.sub4);
        // With no saved profile, Home shows "не указано" for the name and 0 for the points.
        assertEquals("не указано", name.getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.points)).getText().toString());

        // The menu item starts SettingsActivity. Robolectric only records the intent, so the test
        // builds that activity from it.
        shadowOf(main).clickMenuItem(R.id.fragment_menu_item);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // SettingsActivity puts its fragment into android.R.id.content, which is where it is
        // looked up.
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat)
                settings.getSupportFragmentManager().findFragmentById(android.R.id.content);

        ((EditTextPreference) screen.findPreference("name")).setText("Анна");
        ((EditTextPreference) screen.findPreference("points")).setText("255");
        ((ListPreference) screen.findPreference("subject1")).setValue("Математика");
        ListPreference city = screen.findPreference("city");
        // The city list offers exactly these four values, in this order.
        assertArrayEquals(new CharSequence[]{"Москва", "Уфа", "Санкт-Петербург", "Казань"}, city.getEntryValues());
        city.setValue("Казань");
        // There is no idle step between the edits and these checks, so Home updates as each
        // preference is written.
        assertEquals("Анна", name.getText().toString());
        assertEquals("255", ((TextView) main.findViewById(R.id.points)).getText().toString());
        assertEquals("Математика", ((TextView) main.findViewById(R.id.sub1)).getText().toString());
        assertEquals("Казань", ((TextView) main.findViewById(R.id.city)).getText().toString());
        // With no fourth subject saved, sub4 is hidden.
        assertEquals(View.GONE, sub4.getVisibility());

        ((ListPreference) screen.findPreference("subject4")).setValue("Обществознание");
        assertEquals(View.VISIBLE, sub4.getVisibility());
        assertEquals("Обществознание", sub4.getText().toString());
        ((ListPreference) screen.findPreference("subject4")).setValue("не указано");
        // The value "не указано" hides sub4 again, just as an unset key does.
        assertEquals(View.GONE, sub4.getVisibility());

        // The up arrow leads to the parent that the manifest names.
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), settings.getSupportParentActivityIntent().getComponent().getClassName());
    }
}
