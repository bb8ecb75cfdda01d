/*
 * Tests the map opened from the Search tab: the camera on Moscow's centre, its pins, a tap that
 * opens a university's details, a toast when there is no data, and the presenter's choice of
 * university for a point, called directly.
 */
package com.company.univ_life_app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.widget.TextView;

import com.company.univ_life_app.AppRunner;
import com.company.univ_life_app.MainActivity;
import com.company.univ_life_app.R;
import com.company.univ_life_app.ui.search.specialty.InfoUnivActivity;
import com.company.univ_life_app.utils.UniversitiesData;
import com.company.univ_life_app.utils.UniversitiesInCity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * Stays null in the test that starts no server, hence the check in stopServer.
     */
    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    /**
     * Opens the map from the Search tab's menu, with the intent written to a parcel and read back
     * as it is on its way to another activity.
     */
    private MapActivity openMapFromSearch(boolean withData) throws Exception {
        server = AppRunner.serve(withData);
        MainActivity main = AppRunner.startMain(server);
        // A Moscow profile, so the Search tab and then the map are for that city.
        AppRunner.setProfile(main, "255", "Москва", "Математика", "Русский язык", "Информатика и ИКТ");
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_search);
        AppRunner.idle();
        shadowOf(main).clickMenuItem(R.id.map_item);
        // This round trip runs every Parcelable extra's writeToParcel and Parcel constructor, as a
        // real activity start would.
        Parcel parcel = Parcel.obtain();
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel starts at the end of the
        // written data.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(MapActivity.class, intent).setup().get();
    }

    @Test
    public void mapShowsTheCityWithAPinPerUniversityAndATapOpensItsDetails() throws Exception {
        MapActivity map = openMapFromSearch(true);
        Map yandexMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // The camera target is Moscow's centre, compared within 1e-4 degrees.
        assertEquals(55.7558f, yandexMap.getCameraPosition().getTarget().getLatitude(), 1e-4);
        assertEquals(37.6173f, yandexMap.getCameraPosition().getTarget().getLongitude(), 1e-4);
        List<PlacemarkMapObject> pins = yandexMap.getMapObjects().getPlacemarks();
        // There are two pins, though the Search list for the same profile holds three Moscow
        // universities. pins.get(1) is the humanities institute at latitude 55.73.
        assertEquals(2, pins.size());
        // A positive width shows that an icon image was set on the pin.
        assertTrue(pins.get(0).getIcon().getImage().getWidth() > 0);

        PlacemarkMapObject humanities = pins.get(1);
        assertEquals(55.73f, humanities.getGeometry().getLatitude(), 1e-4);
        // The finger lands beside the pin: nearer МТУ's latitude, but nearer МГИ by distance.
        humanities.tap(new Point(55.755, 37.605));
        Intent details = shadowOf(map).getNextStartedActivity();
        // The intent the tap started is built into a real InfoUnivActivity, whose title, city and
        // "нет" dormitory text come from its extras.
        InfoUnivActivity info = Robolectric.buildActivity(InfoUnivActivity.class, details).setup().get();
        assertEquals("Московский гуманитарный институт", ((TextView) info.findViewById(R.id.titleUniv)).getText().toString());
        assertEquals("Москва", ((TextView) info.findViewById(R.id.city)).getText().toString());
        assertEquals("нет", ((TextView) info.findViewById(R.id.dormitory)).getText().toString());
    }

    @Test
    public void mapWithoutDataSaysSo() throws Exception {
        openMapFromSearch(false);
        // With no data the map shows this toast, and the returned activity is not needed.
        assertEquals("Нет доступных университетов для отображения", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsGoToTheNearestUniversityWithCoordinates() throws Exception {
        // No server is used here; the stub is parsed directly into the city list that the
        // presenter searches.
        String json = new String(Files.readAllBytes(Paths.get("stubs/unif.json")), StandardCharsets.UTF_8);
        ArrayList<UniversitiesInCity> cities = new Gson().fromJson(json, UniversitiesData.class).universitiesInCity;
        // putExtras runs with the other constructor arguments set to null or 0.
        SearchMapPresenterImpl presenter = new SearchMapPresenterImpl(null, cities, "Москва", null, 0);
        // The point (55.74, 37.64) gives the humanities institute, and (55.76, 37.67) gives the
        // technical university.
        Intent intent = presenter.putExtras(new Intent(), new Point(55.74, 37.64));
        assertEquals("Московский гуманитарный институт", intent.getStringExtra("titleUniv"));
        intent = presenter.putExtras(new Intent(), new Point(55.76, 37.67));
        assertEquals("Московский технический университет", intent.getStringExtra("titleUniv"));

        // Once the first two universities of the first city are dropped, putExtras returns null
        // instead of an intent.
        cities.get(0).university.subList(0, 2).clear();
        assertNull(presenter.putExtras(new Intent(), new Point(55.74, 37.64)));
    }
}
