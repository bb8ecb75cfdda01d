/*
 * Shows the universities of one city as pins on a MapKit map and opens a detail screen for a
 * tapped pin. onCreate builds the view, reads the university list, city, city index and coordinate
 * from the intent extras, and hands them to the presenter, which places the pins. A pin tap
 * returns to onMapObjectTap, which asks the presenter to fill an intent for the nearest
 * university.
 */
package com.company.univ_life_app.map;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.company.univ_life_app.R;
import com.company.univ_life_app.ui.search.specialty.InfoUnivActivity;
import com.company.univ_life_app.utils.UniversitiesInCity;
import com.company.univ_life_app.utils.university.contacts.Coordinate;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;

import java.util.ArrayList;

public class MapActivity extends AppCompatActivity implements MapObjectTapListener {
    private SearchMapView view;
    private SearchMapPresenter presenter;

    private ArrayList<UniversitiesInCity> universitiesInCities;
    private Coordinate coordinate;
    private String city;
    private int indexLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_activity);

        // The view is built before the extras are read because its constructor initializes MapKit;
        // the method reference makes this activity the tap listener on every pin.
        view = new SearchMapViewImpl(findViewById(R.id.mapView), this, this::onMapObjectTap);
        getDataFromIntent();

        if (universitiesInCities != null) {
            presenter = new SearchMapPresenterImpl(coordinate, universitiesInCities, city, view, indexLocation);
            presenter.setUniversitiesOnMap();
        } else {
            Toast.makeText(this, "Нет доступных университетов для отображения", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        view.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        view.onStop();
    }

    /**
     * Without extras the fields keep their defaults, so universitiesInCities stays null and
     * onCreate shows the toast instead of creating a presenter.
     */
    private void getDataFromIntent(){
        if(getIntent().getExtras() != null){
            universitiesInCities = getIntent().getExtras().getParcelableArrayList(getString(R.string.univMap));
            city = getIntent().getExtras().getString(getString(R.string.locMap));
            indexLocation = getIntent().getExtras().getInt(getString(R.string.indexLoc));
            coordinate = getIntent().getExtras().getParcelable(getString(R.string.locCoords));
        }
    }

    @Override
    public boolean onMapObjectTap(@NonNull MapObject mapObject, @NonNull Point point) {
            Intent goToInfoUniversity = new Intent(this, InfoUnivActivity.class);
            goToInfoUniversity = presenter.putExtras(goToInfoUniversity, point);
            // putExtras returns null when no university of the city has coordinates, so nothing is
            // started.
            if(goToInfoUniversity!=null){
                startActivity(goToInfoUniversity);
        }
        // Returning true marks the tap as handled.
        return true;
    }
}
