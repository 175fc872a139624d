// Stand-in for play-services-maps (see LatLng.java): an icon handle; the stand-in draws no icons.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
}
