// Stand-in for play-services-maps (see LatLng.java): a gap in a stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
    }
}
