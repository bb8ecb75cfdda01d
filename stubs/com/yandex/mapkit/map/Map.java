// Stand-in for MapKit's map: it keeps its map objects and the camera position it was moved to.
package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;

public class Map {
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapObjectCollection mapObjects = new MapObjectCollection();
    private CameraPosition cameraPosition;

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        cameraPosition = position;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
