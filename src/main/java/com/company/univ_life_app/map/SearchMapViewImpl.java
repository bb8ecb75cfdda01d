/*
 * Draws on a MapKit MapView: each pin is a layout inflated with the university abbreviation,
 * rendered to a bitmap and added as a placemark icon with the shared tap listener. The constructor
 * initializes MapKit and creates the collection the pins go into; onStart and onStop forward to
 * the MapView and MapKit, and the camera moves with a smooth animation.
 */
package com.company.univ_life_app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.company.univ_life_app.R;
import com.company.univ_life_app.utils.university.contacts.Coordinate;
import com.yandex.mapkit.Animation;
import com.yandex.mapkit.MapKitFactory;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PlacemarkMapObject;
import com.yandex.mapkit.mapview.MapView;
import com.yandex.runtime.image.ImageProvider;

class SearchMapViewImpl implements SearchMapView {
    private final MapView mapView;
    private final Context context;
    /**
     * Fallback camera target used when setCoordinatesLocation gets null.
     */
    private final Point central = new Point(55.753709, 37.619810);
    private final MapObjectTapListener listener;

    /**
     * Collection that addPin fills and onStop clears; onStart replaces it.
     */
    private MapObjectCollection mapObjects;


    public SearchMapViewImpl(MapView mapView, Context context, MapObjectTapListener listener) {
        this.mapView = mapView;
        this.context = context;
        this.listener = listener;

        mapInitialize();
    }

    private void mapInitialize() {
        MapKitFactory.initialize(context);
        mapObjects = mapView.getMap().getMapObjects().addCollection();
    }

    @Override
    public void onStart() {
        mapView.onStart();
        MapKitFactory.getInstance().onStart();
        // This points mapObjects at a new empty collection. Pins added earlier stay in the previous
        // one, and later addPin calls go here.
        mapObjects = mapView.getMap().getMapObjects().addCollection();
    }

    @Override
    public void onStop() {
        // Clears only the collection mapObjects refers to at this moment.
        mapObjects.clear();
        mapView.onStop();
        MapKitFactory.getInstance().onStop();
    }

    @Override
    public void addPin(Coordinate coordinates, String abb) {
        // Inflated without a parent, so the layout is sized only by the measure pass in toBitmap.
        View pin = LayoutInflater.from(context).inflate(R.layout.pin_on_map, null);
        Drawable drawable = context.getDrawable(R.drawable.pin_green);
        pin.setBackground(drawable);

        TextView title = pin.findViewById(R.id.title);
        title.setText(abb);

        Bitmap bitmap = toBitmap(pin);
        // The pin is measured and laid out in toBitmap, then drawn onto a transparent bitmap of
        // exactly its measured size.
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(bitmap);
        pin.draw(canvas);

        // Coordinates are narrowed to float here; putExtras narrows them the same way, so the
        // nearest-pin search compares like values.
        Point point = new Point(coordinates.latitude.floatValue(), coordinates.longitude.floatValue());
        PlacemarkMapObject placemark = mapObjects.addPlacemark(point);
        placemark.setOpacity(1f);
        placemark.setIcon(ImageProvider.fromBitmap(bitmap));
        placemark.addTapListener(listener);
    }

    @Override
    public void setCoordinatesLocation(Coordinate coordinates) {
        Point point;
        if (coordinates == null) {
            point = central;
        } else {
            point = new Point(coordinates.latitude.floatValue(), coordinates.longitude.floatValue());
        }
        // Zoom 10 with no azimuth or tilt, animated smoothly over a duration of 5; the null
        // callback means no completion notice.
        mapView.getMap().move(
                new CameraPosition(point, 10.0f, 0.0f, 0.0f),
                new Animation(Animation.Type.SMOOTH, 5),
                null);
    }

    private Bitmap toBitmap(View view) {
        // An UNSPECIFIED spec lets the view take its own wanted size in both directions; layout
        // has to follow measure before draw can paint the children.
        int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(specWidth, specWidth);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
    }
}
