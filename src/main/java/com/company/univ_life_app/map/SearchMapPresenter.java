/*
 * Contract for placing a city's universities on the map and filling a detail intent.
 */
package com.company.univ_life_app.map;

import android.content.Intent;

import com.yandex.mapkit.geometry.Point;

interface SearchMapPresenter {

    void setUniversitiesOnMap();

    Intent putExtras(Intent childIntent, Point point);
}
