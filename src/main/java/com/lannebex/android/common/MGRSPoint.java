package com.lannebex.android.common;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An MGRS reference ("33U XP 04000 00070"), kept as the full UTM easting and northing it
 * stands for. 100 km squares use the WGS84 lettering: column letters A-H, J-R, S-Z in turn by
 * zone, row letters A-V (no I, O) starting at A in odd zones and F in even zones.
 */
public class MGRSPoint extends UTMPoint {
    private static final String COLUMNS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String ROWS = "ABCDEFGHJKLMNPQRSTUV";
    private static final Pattern FORMAT = Pattern.compile(
            "(\\d{1,2})\\s*([C-HJ-NP-X])\\s*([A-HJ-NP-Z])([A-HJ-NP-V])\\s*(\\d*)\\s*(\\d*)");

    /** Digits per coordinate that toString writes, 0 (100 km) to 5 (1 m). */
    private int digits = 5;

    private MGRSPoint() {
    }

    /**
     * Accepts the zone, band, square letters and digits with or without spaces. Easting and
     * northing written apart may differ in length; each is padded to metres on the right. Written
     * together, the digits are split in half.
     */
    public MGRSPoint(String mgrs) {
        Matcher m = FORMAT.matcher(mgrs.trim().toUpperCase(Locale.US));
        if (!m.matches()) throw new IllegalArgumentException("Invalid MGRS: " + mgrs);
        String e = m.group(5), n = m.group(6);
        if (n.isEmpty()) {
            n = e.substring(e.length() / 2);
            e = e.substring(0, e.length() / 2);
        }
        zone_number = Integer.parseInt(m.group(1));
        zone_letter = m.group(2).charAt(0);
        // Letters past the zone's own eight columns (the grid walk crossing a zone edge) go on
        // counting eastings either side of it
        int column = (COLUMNS.indexOf(m.group(3)) - (zone_number - 1) % 3 * 8 + 28) % 24 - 4;
        easting = (column + 1) * 100000 + metres(e);
        int row = (ROWS.indexOf(m.group(4)) - (zone_number % 2 == 0 ? 5 : 0) + 20) % 20;
        double north = row * 100000 + metres(n);
        // The row letters repeat every 2000 km: take the first repeat that reaches the band, less
        // 100 km for squares that straddle its southern edge
        double lat = BANDS.indexOf(zone_letter) * 8 - 80;
        double bandSouth = Ellipsoid.WGS_84.toTM(lat, 0, 0, 0, K0)[1] + (lat < 0 ? 10000000 : 0);
        northing = north + Math.max(0, Math.ceil((bandSouth - 100000 - north) / 2000000)) * 2000000;
    }

    private static int metres(String digits) {
        String d = (digits + "00000").substring(0, 5);
        return Integer.parseInt(d);
    }

    public static MGRSPoint LLtoMGRS(LatLonPoint ll) {
        return LLtoUTM(ll, new MGRSPoint());
    }

    public static LatLonPoint MGRStoLL(MGRSPoint mgrs, Ellipsoid ellipsoid, LatLonPoint llpoint) {
        return UTMtoLL(ellipsoid, mgrs.northing, mgrs.easting, mgrs.zone_number, mgrs.getHemisphere(), llpoint);
    }

    /** The hemisphere, 'N' or 'S', of a band letter. */
    public static char MGRSZoneToUTMZone(char mgrsZoneLetter) {
        return mgrsZoneLetter >= 'N' ? 'N' : 'S';
    }

    public void resolve(int digits) {
        this.digits = digits;
    }

    /** The reference to the given digits per coordinate, truncated as MGRS requires. */
    public String format(int digits) {
        long e = (long) Math.floor(easting), n = (long) Math.floor(northing);
        char column = COLUMNS.charAt((zone_number - 1) % 3 * 8 + (int) (e / 100000) - 1);
        char row = ROWS.charAt((int) ((n / 100000 + (zone_number % 2 == 0 ? 5 : 0)) % 20));
        String text = String.format(Locale.US, "%d%c %c%c", zone_number, zone_letter, column, row);
        if (digits == 0) return text;
        int div = (int) Math.pow(10, 5 - digits);
        return text + String.format(Locale.US, " %0" + digits + "d %0" + digits + "d", e % 100000 / div, n % 100000 / div);
    }

    @Override
    public String toString() {
        return format(digits);
    }
}
