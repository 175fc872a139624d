package com.lannebex.android.common;

/** A WGS84 UTM position: zone number, latitude band letter, easting and northing in metres. */
public class UTMPoint {
    static final double K0 = 0.9996;
    static final String BANDS = "CDEFGHJKLMNPQRSTUVWX";

    public double northing;
    public double easting;
    public int zone_number;
    /** The latitude band letter, C to X; N and above lie north of the equator. */
    public char zone_letter;

    public int getZoneNumber() {
        return zone_number;
    }

    /** 'N' or 'S'. */
    public char getHemisphere() {
        return zone_letter >= 'N' ? 'N' : 'S';
    }

    public static UTMPoint LLtoUTM(LatLonPoint ll) {
        return LLtoUTM(ll, new UTMPoint());
    }

    static <T extends UTMPoint> T LLtoUTM(LatLonPoint ll, T utm) {
        double lat = ll.getLatitude(), lon = ll.getLongitude();
        int zone = (int) Math.floor((lon + 180) / 6) % 60 + 1;
        // Norway's zone 32V and Svalbard's 31X-37X are widened
        if (lat >= 56 && lat < 64 && lon >= 3 && lon < 12) zone = 32;
        if (lat >= 72 && lat < 84 && lon >= 0 && lon < 42) zone = lon < 9 ? 31 : lon < 21 ? 33 : lon < 33 ? 35 : 37;
        double[] xy = Ellipsoid.WGS_84.toTM(lat, lon, 0, zone * 6 - 183, K0);
        utm.easting = xy[0] + 500000;
        utm.northing = lat < 0 ? xy[1] + 10000000 : xy[1];
        utm.zone_number = zone;
        // Band X runs 72 to 84, so 80-84 stays X; polar latitudes are clamped to C and X
        utm.zone_letter = BANDS.charAt(Math.max(0, Math.min(19, (int) Math.floor((lat + 80) / 8))));
        return utm;
    }

    /**
     * zoneLetter is the hemisphere, 'N' or 'S' (as MGRSPoint.MGRSZoneToUTMZone gives). A new point
     * is returned; llpoint is not reused.
     */
    public static LatLonPoint UTMtoLL(Ellipsoid ellipsoid, double northing, double easting,
                                      int zoneNumber, char zoneLetter, LatLonPoint llpoint) {
        double[] ll = ellipsoid.fromTM(easting - 500000, zoneLetter == 'S' ? northing - 10000000 : northing,
                0, zoneNumber * 6 - 183, K0);
        return new LatLonPoint(ll[0], ll[1]);
    }
}
