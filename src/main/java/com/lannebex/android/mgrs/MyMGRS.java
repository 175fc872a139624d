/*
 * Converts between map LatLng values and MGRS text, and parses an MGRS string into an MgrsModel;
 * instances come only from from(), as the constructor is private.
 */
package com.lannebex.android.mgrs;

import com.google.android.gms.maps.model.LatLng;
import com.lannebex.android.common.LatLonPoint;
import com.lannebex.android.common.MGRSPoint;
import com.lannebex.android.mvp.models.MgrsModel;

public class MyMGRS {
    private final MGRSPoint point;

    private MyMGRS(MGRSPoint point) {
        this.point = point;
    }

    public static MyMGRS from(LatLng latLng) {
        return new MyMGRS(MGRSPoint.LLtoMGRS(new LatLonPoint(latLng.latitude, latLng.longitude)));
    }

    /** E.g. "33U XP 04000 00070" for 5 digits (1 m), as MgrsModel.toString writes it. */
    public String format(int digits) {
        return point.format(digits);
    }

    public static MgrsModel getMgrsModel(String mgrs) {
        // Reformatting at 5 digits gives four space-separated tokens; "33U XP 04000 00070" yields
        // zone 33, band U, letters X and P, easting 4000 and northing 70, because parseInt drops
        // leading zeros.
        String[] parts = new MGRSPoint(mgrs).format(5).split(" ");
        MgrsModel model = new MgrsModel();
        model.zone = Integer.parseInt(parts[0].substring(0, parts[0].length() - 1));
        model.band = parts[0].charAt(parts[0].length() - 1);
        model.easting100k = parts[1].charAt(0);
        model.northing100k = parts[1].charAt(1);
        model.easting = Integer.parseInt(parts[2]);
        model.northing = Integer.parseInt(parts[3]);
        return model;
    }
}
