package com.lannebex.android.mgrs;

import com.google.android.gms.maps.model.LatLng;
import com.lannebex.android.common.Ellipsoid;
import com.lannebex.android.common.LatLonPoint;
import com.lannebex.android.common.MGRSPoint;

public class MGRS2LatLon {

    /** The south-west corner of the square an MGRS reference names, e.g. "18S UJ 23371 06519". */
    public static LatLng convertMGRSToLatLong(String mgrs) {
        LatLonPoint ll = MGRSPoint.MGRStoLL(new MGRSPoint(mgrs), Ellipsoid.WGS_84, null);
        return new LatLng(ll.getLatitude(), ll.getLongitude());
    }
}
