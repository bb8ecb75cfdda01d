// Stand-in for MapKit's map object: the common type of placemarks and collections.
package com.yandex.mapkit.map;

public abstract class MapObject {
}
