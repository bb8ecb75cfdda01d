// Stand-in for MapKit's collection of map objects: it keeps its placemarks and sub-collections.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.List;

public class MapObjectCollection extends MapObject {
    private final List<MapObject> children = new ArrayList<>();

    public MapObjectCollection addCollection() {
        MapObjectCollection collection = new MapObjectCollection();
        children.add(collection);
        return collection;
    }

    public PlacemarkMapObject addPlacemark(Point point) {
        PlacemarkMapObject placemark = new PlacemarkMapObject(point);
        children.add(placemark);
        return placemark;
    }

    public void clear() {
        children.clear();
    }

    /**
     * Every placemark of this collection and of its sub-collections, in the order they were added.
     */
    public List<PlacemarkMapObject> getPlacemarks() {
        List<PlacemarkMapObject> placemarks = new ArrayList<>();
        for (MapObject child : children) {
            if (child instanceof PlacemarkMapObject) {
                placemarks.add((PlacemarkMapObject) child);
            } else {
                placemarks.addAll(((MapObjectCollection) child).getPlacemarks());
            }
        }
        return placemarks;
    }
}
