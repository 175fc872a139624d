// Stand-in for play-services-maps (see LatLng.java): an area the map holds; the map supplies removal.
package com.google.android.gms.maps.model;

public abstract class Polygon {
    public abstract void remove();
}
