// Stand-in for play-services-maps (see LatLng.java): a circle the map holds; the map supplies removal.
package com.google.android.gms.maps.model;

public abstract class Circle {
    private LatLng center;

    protected Circle(CircleOptions options) {
        center = options.center;
    }

    public abstract void remove();

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
    }
}
