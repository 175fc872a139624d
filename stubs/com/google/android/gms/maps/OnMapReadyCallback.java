// Stand-in for play-services-maps (see model/LatLng.java): receives the map from getMapAsync.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
