package com.lannebex.android.common;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double lat, double lon) {
        latitude = lat;
        longitude = lon;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
