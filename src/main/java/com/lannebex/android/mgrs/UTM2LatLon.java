/*
 * Parses a whitespace-separated UTM string and converts it to a WGS-84 LatLng.
 */
package com.lannebex.android.mgrs;

import com.google.android.gms.maps.model.LatLng;
import com.lannebex.android.common.Ellipsoid;
import com.lannebex.android.common.LatLonPoint;
import com.lannebex.android.common.UTMPoint;

import java.util.Locale;

public class UTM2LatLon {

    /** Takes "zone hemisphere easting northing", e.g. "33 N 500000.0 4649776.0"; S is south. */
    public static LatLng convertUTMToLatLongs(String utm) {
        String[] parts = utm.trim().split("\\s+");
        // Only a first letter S or s means south; "north", "X" or anything else becomes N.
        char hemisphere = parts[1].toUpperCase(Locale.US).charAt(0) == 'S' ? 'S' : 'N';
        // parts[3], the northing, is passed before parts[2], the easting.
        LatLonPoint ll = UTMPoint.UTMtoLL(Ellipsoid.WGS_84, Double.parseDouble(parts[3]),
                Double.parseDouble(parts[2]), Integer.parseInt(parts[0]), hemisphere, null);
        return new LatLng(ll.getLatitude(), ll.getLongitude());
    }
}
