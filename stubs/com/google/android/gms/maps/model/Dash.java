// Stand-in for play-services-maps (see LatLng.java): a dash in a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
    }
}
