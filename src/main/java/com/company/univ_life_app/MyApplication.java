/*
 * Sets the MapKit API key when the application process starts, before any activity uses the map.
 */
package com.company.univ_life_app;

import android.app.Application;

import com.yandex.mapkit.MapKitFactory;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY");
    }
}
