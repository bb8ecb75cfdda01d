// Stand-in for MapKit's camera position: it only holds its values.
package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Point;

public class CameraPosition {
    private final Point target;

    public CameraPosition(Point target, float zoom, float azimuth, float tilt) {
        this.target = target;
    }

    public Point getTarget() {
        return target;
    }
}
