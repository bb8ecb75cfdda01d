// Stand-in for MapKit, the map renderer and service that the registries do not serve: it keeps
// what it is given and draws nothing.
package com.yandex.mapkit;

import android.content.Context;

public class MapKitFactory {
    private static String apiKey;
    private static final MapKitFactory instance = new MapKitFactory();

    private MapKitFactory() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }

    /**
     * Like the real service, it needs a key first; the key itself is not checked.
     */
    public static void initialize(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("MapKitFactory.setApiKey must be called before initialize");
        }
    }

    public static MapKitFactory getInstance() {
        return instance;
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
