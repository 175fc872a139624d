// Stand-in for play-services-maps (see LatLng.java): a stroke pattern element; the stand-in draws no strokes.
package com.google.android.gms.maps.model;

public class PatternItem {
}
