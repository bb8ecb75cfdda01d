/*
 * Runs the search, details, specialty and favourites screens through MainActivity with the sample
 * data served, starting a fresh server and activity before every test. Robolectric records started
 * activities without launching them. The helpers therefore build each started activity from its
 * intent, click in it, and hand its result back to MainActivity themselves. Favourites are checked
 * by parsing the JSON that MainActivity keeps in its private preferences, and rows are read
 * through the list's layout manager.
 */
package com.company.univ_life_app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.company.univ_life_app.AppRunner;
import com.company.univ_life_app.MainActivity;
import com.company.univ_life_app.R;
import com.company.univ_life_app.ui.search.specialty.InfoSpecialtyActivity;
import com.company.univ_life_app.ui.search.specialty.InfoUnivActivity;
import com.company.univ_life_app.utils.specialties.Faculties;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import okhttp3.mockwebserver.MockWebServer;

/**
 * Jobs 4 to 8, each run through MainActivity on the served sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    /**
     * The text colour a Budget or Paid label takes when the profile's points reach that minimum,
     * as with 265 points against Журналистика's 260.
     */
    private static final int GREEN = Color.parseColor("#b5e5c0");
    private MockWebServer server;
    /**
     * Set up before each test, and every helper works on this same activity.
     */
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        server = AppRunner.serve(true);
        main = AppRunner.startMain(server);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Idling lets the fragment transaction commit and the list lay out its rows before they are
     * read.
     */
    private void showTab(int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        AppRunner.idle();
    }

    /**
     * findViewByPosition returns null for a position that is not laid out, so only rows on screen
     * can be read.
     */
    private static View row(Activity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Taps a Search row's counts and opens the specialty list that it starts.
     */
    private InfoSpecialtyActivity openSpecialties(int position) {
        // The counts view starts the specialty list for a result. The started intent is built into
        // a real activity and idled so that its rows exist.
        row(main, R.id.recycler_view, position).findViewById(R.id.specialty).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        InfoSpecialtyActivity activity = Robolectric.buildActivity(InfoSpecialtyActivity.class, started.intent).setup().get();
        AppRunner.idle();
        return activity;
    }

    /**
     * Taps the heart on one specialty row, presses back, and delivers the result to MainActivity,
     * after which savedFavourites finds the admission in MainActivity's preferences.
     */
    private void addFavouriteAndGoBack(int searchRow, int specialtyRow) {
        InfoSpecialtyActivity activity = openSpecialties(searchRow);
        row(activity, R.id.recycler_view_specialty, specialtyRow).findViewById(R.id.favourite).performClick();
        activity.onBackPressed();
        // Robolectric does not pass results back by itself, so the finished activity's code and
        // intent are given to main here.
        shadowOf(main).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }

    private Faculties savedFavourites() {
        // The "null" default makes Gson return null when nothing has been saved yet.
        String json = main.getPreferences(Context.MODE_PRIVATE).getString(main.getString(R.string.keyFavourite), "null");
        return new Gson().fromJson(json, Faculties.class);
    }

    @Test
    public void searchAsksForSettingsUntilTheProfileIsComplete() {
        // A city of "не указано" counts as unset, so Search asks for settings instead of showing a
        // list.
        AppRunner.setProfile(main, "255", "не указано", "Математика", "Русский язык", "Информатика и ИКТ");
        showTab(R.id.navigation_search);
        assertEquals(main.getString(R.string.notHaveSettings), ((TextView) main.findViewById(R.id.text)).getText().toString());

        AppRunner.setProfile(main, "235", "Казань", "Математика", "Русский язык", "Физика");
        // Leaving Search and opening it again builds a new fragment, which reads the changed
        // profile.
        showTab(R.id.navigation_home);
        showTab(R.id.navigation_search);
        View kazan = row(main, R.id.recycler_view, 0);
        // In Kazan, with physics and 235 points, exactly one university is listed.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Казанский физико-технический институт", text(kazan, R.id.univName));
        assertEquals("Доступно 1 специальность на бюджет", text(kazan, R.id.specialtyBudget));
    }

    @Test
    public void universityTitleOpensItsDetailsWithLinkAndPhone() {
        AppRunner.setProfile(main, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ");
        showTab(R.id.navigation_search);
        // Tapping the university title opens InfoUnivActivity with that university's details.
        row(main, R.id.recycler_view, 0).findViewById(R.id.univName).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        InfoUnivActivity info = Robolectric.buildActivity(InfoUnivActivity.class, intent).setup().get();
        View screen = info.findViewById(android.R.id.content);

        assertEquals("Московский технический университет", text(screen, R.id.titleUniv));
        assertEquals("Москва", text(screen, R.id.city));
        assertEquals("Москва, ул. Бауманская, 5", text(screen, R.id.address));
        assertEquals("info@mtu.example.org", text(screen, R.id.mail));
        assertEquals("есть", text(screen, R.id.dormitory));
        info.findViewById(R.id.http).performClick();
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The site link opens with ACTION_VIEW on the url as given.
        assertEquals(Uri.parse("https://mtu.example.org"), view.getData());
        info.findViewById(R.id.number).performClick();
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number as a tel: URI with +7 in front.
        assertEquals(Uri.parse("tel:+74950000001"), dial.getData());
        assertTrue((info.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), info.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void countsOpenTheSuitableSpecialtiesOrSayThereAreNone() {
        // With humanities subjects and 265 points, the humanities institute at Search row 1 has
        // one suitable specialty and the technical university at row 0 has none.
        AppRunner.setProfile(main, "265", "Москва", "Русский язык", "Литература", "Обществознание");
        showTab(R.id.navigation_search);

        InfoSpecialtyActivity humanities = openSpecialties(1);
        assertEquals(1, ((RecyclerView) humanities.findViewById(R.id.recycler_view_specialty)).getAdapter().getItemCount());
        View journalism = row(humanities, R.id.recycler_view_specialty, 0);
        assertEquals("Журналистика", text(journalism, R.id.specialty));
        assertEquals("бакалавриат", text(journalism, R.id.typeSpecialty));
        assertEquals("260", text(journalism, R.id.pointsBudget));
        assertEquals("15", text(journalism, R.id.placesBudget));
        assertEquals("190", text(journalism, R.id.pointsPaid));
        // 265 reaches the budget minimum of 260, so the Budget label is green.
        assertEquals(GREEN, ((TextView) journalism.findViewById(R.id.Budget)).getCurrentTextColor());
        assertEquals(View.VISIBLE, journalism.findViewById(R.id.subjectsCompetitions).getVisibility());
        // Creative competitions are shown joined with ", ", along with their own points, 10.
        assertEquals("Творческий конкурс, Собеседование", text(journalism, R.id.subjectsCompetitions));
        assertEquals("10", text(journalism, R.id.pointsCompetitions));

        InfoSpecialtyActivity none = openSpecialties(0);
        // With nothing suitable, the no-specialty text is shown and the list has no rows.
        assertEquals(View.VISIBLE, none.findViewById(R.id.text_no_specialty).getVisibility());
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.recycler_view_specialty)).getChildCount());
    }

    @Test
    public void pointsBelowAMinimumLeaveItUncoloured() {
        AppRunner.setProfile(main, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ");
        showTab(R.id.navigation_search);
        InfoSpecialtyActivity it = openSpecialties(0);
        View security = row(it, R.id.recycler_view_specialty, 1);
        assertEquals("Информационная безопасность", text(security, R.id.specialty));
        assertEquals("специалитет", text(security, R.id.typeSpecialty));
        // A "-" shows that there is no budget minimum or budget places. Budget is then not green,
        // while Paid is green for 255 points.
        assertEquals("-", text(security, R.id.pointsBudget));
        assertEquals("-", text(security, R.id.placesBudget));
        assertNotEquals(GREEN, ((TextView) security.findViewById(R.id.Budget)).getCurrentTextColor());
        assertEquals(GREEN, ((TextView) security.findViewById(R.id.Paid)).getCurrentTextColor());
        // There are no creative competitions, so their view is hidden.
        assertEquals(View.GONE, security.findViewById(R.id.subjectsCompetitions).getVisibility());
    }

    @Test
    public void heartThenBackSavesTheFavouriteThatTheListThenMarks() {
        AppRunner.setProfile(main, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ");
        showTab(R.id.navigation_search);

        addFavouriteAndGoBack(0, 0);
        // The first saved admission keeps its specialty title, plus the university and city it
        // came from.
        Faculties saved = savedFavourites();
        assertEquals(1, saved.admissions.size());
        assertEquals("Программная инженерия", saved.admissions.get(0).specialties.get(0).title);
        assertEquals("Московский технический университет", saved.admissions.get(0).titleUniv);
        assertEquals("Москва", saved.admissions.get(0).city);

        addFavouriteAndGoBack(0, 1);
        saved = savedFavourites();
        // A second favourite is added after the first, so the order of adding is kept.
        assertEquals(2, saved.admissions.size());
        assertEquals("Информационная безопасность", saved.admissions.get(1).specialties.get(0).title);

        // The Search tab is built anew and hands the saved favourites to the specialty list.
        showTab(R.id.navigation_home);
        // Both saved specialties' hearts are then drawn from R.drawable.favourite.
        showTab(R.id.navigation_search);
        InfoSpecialtyActivity again = openSpecialties(0);
        for (int position = 0; position < 2; position++) {
            ImageView heart = row(again, R.id.recycler_view_specialty, position).findViewById(R.id.favourite);
            assertEquals(R.drawable.favourite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void favouritesListTheSavedAdmissionsAndTheHeartDeletesOne() {
        showTab(R.id.navigation_favourites);
        // With nothing saved, Favourites shows its empty text.
        assertEquals(View.VISIBLE, main.findViewById(R.id.text).getVisibility());

        AppRunner.setProfile(main, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ");
        showTab(R.id.navigation_search);
        addFavouriteAndGoBack(0, 0);
        addFavouriteAndGoBack(0, 1);
        showTab(R.id.navigation_favourites);

        View first = row(main, R.id.recycler_viewFav, 0);
        assertEquals("Программная инженерия", text(first, R.id.specialty));
        assertEquals("Московский технический университет", text(first, R.id.titleUniv));
        assertEquals("Москва", text(first, R.id.city));
        // Subjects are listed one per line, in the same format the presenter test checks.
        assertEquals("Математика\nРусский язык\nИнформатика и ИКТ", text(first, R.id.subjects));
        assertEquals("250", text(first, R.id.pointsBudget));
        // 250 is the budget minimum and 60 the paid places of Программная инженерия.
        assertEquals("60", text(first, R.id.placesPaid));

        first.findViewById(R.id.favourite).performClick();
        AppRunner.idle();
        // The heart deletes only the tapped admission. The next one moves up to row 0 and shows
        // its own "-" budget minimum.
        assertEquals(1, savedFavourites().admissions.size());
        assertEquals("Информационная безопасность", savedFavourites().admissions.get(0).specialties.get(0).title);
        assertEquals("-", text(row(main, R.id.recycler_viewFav, 0), R.id.pointsBudget));
        row(main, R.id.recycler_viewFav, 0).findViewById(R.id.favourite).performClick();
        AppRunner.idle();
        // The second tap removes the last admission, which leaves an empty saved list rather than
        // no entry at all.
        assertTrue(savedFavourites().admissions.isEmpty());

        showTab(R.id.navigation_home);
        showTab(R.id.navigation_favourites);
        // A rebuilt Favourites tab with an empty saved list shows the empty text again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.text).getVisibility());
    }

    @Test
    public void quickHeartTapsDeleteOnlyTheTappedFavouritesAndShiftedRowsShowTheirOwnData() {
        AppRunner.setProfile(main, "265", "Москва", "Русский язык", "Литература", "Обществознание");
        showTab(R.id.navigation_search);
        // The order saved is Журналистика from the humanities profile, then, with four subjects,
        // the two technical specialties, and last the first specialty of row 1.
        addFavouriteAndGoBack(1, 0);
        AppRunner.setProfile(main, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ", "Обществознание");
        showTab(R.id.navigation_home);
        showTab(R.id.navigation_search);
        addFavouriteAndGoBack(0, 0);
        addFavouriteAndGoBack(0, 1);
        addFavouriteAndGoBack(1, 0);
        showTab(R.id.navigation_favourites);
        // Row 0 is Журналистика, the one favourite whose creative competitions are shown.
        assertEquals(View.VISIBLE, row(main, R.id.recycler_viewFav, 0).findViewById(R.id.subjectsCompetitions).getVisibility());

        // A second tap on a row that is being removed deletes nothing more.
        View journalism = row(main, R.id.recycler_viewFav, 0).findViewById(R.id.favourite);
        journalism.performClick();
        journalism.performClick();
        AppRunner.idle();
        // Four favourites, minus the one tapped twice, leaves three.
        assertEquals(3, savedFavourites().admissions.size());

        // The next row moves up into a place whose row showed competitions.
        row(main, R.id.recycler_viewFav, 0).findViewById(R.id.favourite).performClick();
        AppRunner.idle();
        // Row 0 held Программная инженерия, so deleting it leaves Информационная безопасность
        // first, with two favourites saved.
        View security = row(main, R.id.recycler_viewFav, 0);
        assertEquals("Информационная безопасность", text(security, R.id.specialty));
        // Информационная безопасность has no competitions, so the rebound row must hide that view.
        assertEquals(View.GONE, security.findViewById(R.id.subjectsCompetitions).getVisibility());

        // With two rows on screen, a tap on each before they are rebound deletes both.
        ((RecyclerView) main.findViewById(R.id.recycler_viewFav)).scrollBy(0, 400);
        // After the scroll, idling lays out row 1 so that findViewByPosition returns it too.
        AppRunner.idle();
        View advertising = row(main, R.id.recycler_viewFav, 1).findViewById(R.id.favourite);
        security.findViewById(R.id.favourite).performClick();
        advertising.performClick();
        AppRunner.idle();
        // Both taps land before the rows are rebound, and both admissions are gone.
        assertTrue(savedFavourites().admissions.isEmpty());
    }
}
