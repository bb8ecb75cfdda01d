// Stand-in for MapKit's placemark: it keeps its point, icon and tap listeners, and a tap on it
// reaches the listeners as a user's tap on the map would.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

public class PlacemarkMapObject extends MapObject {
    private final Point geometry;
    private final List<MapObjectTapListener> tapListeners = new ArrayList<>();
    private ImageProvider icon;

    PlacemarkMapObject(Point geometry) {
        this.geometry = geometry;
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setOpacity(float opacity) {
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public void addTapListener(MapObjectTapListener listener) {
        tapListeners.add(listener);
    }

    public boolean tap(Point point) {
        for (MapObjectTapListener listener : tapListeners) {
            if (listener.onMapObjectTap(this, point)) {
                return true;
            }
        }
        return false;
    }
}
