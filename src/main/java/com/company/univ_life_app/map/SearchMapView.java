/*
 * View contract: forwards lifecycle to the map, adds labelled pins and moves the camera.
 */
package com.company.univ_life_app.map;

import com.company.univ_life_app.utils.university.contacts.Coordinate;

interface SearchMapView {

    void onStart();

    void onStop();

    void addPin(Coordinate coordinates, String name);

    void setCoordinatesLocation(Coordinate coordinates);
}
