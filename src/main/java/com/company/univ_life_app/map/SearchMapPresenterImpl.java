/*
 * Puts the universities of the city at indexLocation onto the view and maps a tapped point back to
 * one of them. setUniversitiesOnMap centres the camera and adds a pin for each university with
 * coordinates; putExtras picks the university nearest the tapped point and copies its details into
 * an intent.
 */
package com.company.univ_life_app.map;

import android.content.Intent;

import com.company.univ_life_app.utils.UniversitiesInCity;
import com.company.univ_life_app.utils.university.University;
import com.company.univ_life_app.utils.university.UniversityStats;
import com.company.univ_life_app.utils.university.contacts.Coordinate;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;

class SearchMapPresenterImpl implements SearchMapPresenter {
    private final ArrayList<UniversitiesInCity> universitiesInCities;
    private final SearchMapView view;
    private  final Coordinate coordinate;

    private final int indexLocation;
    private final String city;

    /**
     * indexLocation has to be a valid index into universitiesInCities, since both methods look the
     * city up with get.
     */
    public SearchMapPresenterImpl(Coordinate coordinate, ArrayList<UniversitiesInCity> universitiesInCities, String city, SearchMapView view, int indexLocation){
        this.coordinate = coordinate;
        this.universitiesInCities = universitiesInCities;
        this.city = city;
        this.view = view;

        this.indexLocation = indexLocation;
    }

    @Override
    public void setUniversitiesOnMap() {
        ArrayList<University> university = universitiesInCities.get(indexLocation).university;

        // An empty list leaves the map untouched, including the camera.
        if(university.size() != 0) {
            if (coordinate != null) {
                view.setCoordinatesLocation(coordinate);
            }

            for (int i = 0; i < university.size(); i++) {
                // This local shadows the coordinate field; universities without coordinates get no
                // pin.
                Coordinate coordinate = university.get(i).data.universityStats.contacts.coordinate;

                if (coordinate != null) {
                    view.addPin(coordinate, university.get(i).data.universityStats.abbreviation);
                }
            }
        }
    }

    @Override
    public Intent putExtras(Intent childIntent, Point point) {

        ArrayList<University> university = universitiesInCities.get(indexLocation).university;

        // Find the university whose coordinates are closest to the tapped point
        int nearestIndex = 0;
        // 1000 in both differences marks that no candidate has been found yet; its hypot, about
        // 1414, exceeds any gap between coordinates in degree range, so the first university with
        // coordinates wins the first comparison.
        double latDif = 1000, longDif = 1000;
        for(int i = 0; i<university.size(); i++){
            Coordinate contact = university.get(i).data.universityStats.contacts.coordinate;
            if (contact == null) {
                continue;
            }

            // A candidate must be nearer by distance, so one that is nearer in one axis but farther
            // away loses. Ties keep the earlier index. Both sides use floatValue, as addPin does.
            if(Math.hypot(contact.latitude.floatValue() - point.getLatitude(), contact.longitude.floatValue() - point.getLongitude()) < Math.hypot(latDif, longDif)){
                // Example: a tap at (55.750, 37.620); a university at (55.760, 37.600) gives about
                // 0.022 and is taken, then one at (55.751, 37.630) gives about 0.010 and replaces
                // it.
                latDif = Math.abs(contact.latitude.floatValue() - point.getLatitude());
                longDif = Math.abs(contact.longitude.floatValue() - point.getLongitude());

                nearestIndex = i;
            }
        }

        // The differences are still 1000 only if the list was empty or every university lacked
        // coordinates, and then the caller gets null.
        if(latDif != 1000 && longDif != 1000) {
            UniversityStats universityStats = universitiesInCities.get(indexLocation).university.get(nearestIndex).data.universityStats;
            childIntent.putExtra(TITLE, universityStats.name);
            childIntent.putExtra(CITY, city);
            // String.valueOf turns a null field into the text null and a collection into its
            // toString form.
            childIntent.putExtra(SHORT, String.valueOf(universityStats.abbreviation));
            childIntent.putExtra(CONTACT, String.valueOf(universityStats.contacts.phones));
            childIntent.putExtra(ADDRESS, String.valueOf(universityStats.contacts.addresses));
            childIntent.putExtra(POST, String.valueOf(universityStats.contacts.mails));
            childIntent.putExtra(HTML, String.valueOf(universityStats.links.url));
            childIntent.putExtra(DORMITORY, universityStats.hasDormitory);


            return childIntent;
        } else{
            return null;
        }

    }

    /**
     * Extra keys written by putExtras; whoever reads the intent has to use the same strings.
     */
    public final String TITLE = "titleUniv";
    public final String SHORT = "abbrev";
    public final String CONTACT = "phones";
    public final String ADDRESS = "addresses";
    public final String POST = "mails";
    public final String HTML = "url";
    public final String CITY = "locationIndex";
    public final String DORMITORY = "dorm";

}
