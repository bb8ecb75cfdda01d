// Stand-in for MapKit's camera animation: the stand-in map moves at once.
package com.yandex.mapkit;

public class Animation {
    public enum Type { SMOOTH }

    public Animation(Type type, float duration) {
    }
}
