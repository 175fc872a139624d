package com.lannebex.android.common;

/**
 * A reference ellipsoid and the Transverse Mercator projection on it (Snyder, "Map Projections -
 * A Working Manual", USGS PP 1395, series to e^6), shared by UTM, MGRS and the British grid.
 */
public class Ellipsoid {
    public static final Ellipsoid WGS_84 = new Ellipsoid(6378137.0, 6378137.0 * (1 - 1 / 298.257223563));
    public static final Ellipsoid AIRY_1830 = new Ellipsoid(6377563.396, 6356256.909);

    /** Semi-major axis in metres. */
    public final double radius;
    /** First eccentricity squared. */
    public final double eccsq;

    public Ellipsoid(double semiMajor, double semiMinor) {
        radius = semiMajor;
        eccsq = 1 - semiMinor * semiMinor / (semiMajor * semiMajor);
    }

    private double meridianArc(double phi) {
        double e2 = eccsq, e4 = e2 * e2, e6 = e4 * e2;
        return radius * ((1 - e2 / 4 - 3 * e4 / 64 - 5 * e6 / 256) * phi
                - (3 * e2 / 8 + 3 * e4 / 32 + 45 * e6 / 1024) * Math.sin(2 * phi)
                + (15 * e4 / 256 + 45 * e6 / 1024) * Math.sin(4 * phi)
                - (35 * e6 / 3072) * Math.sin(6 * phi));
    }

    /**
     * Projects lat/lon (degrees) on a Transverse Mercator with origin lat0/lon0 and scale k0.
     * Returns {x, y} in metres from the origin, before any false easting or northing.
     */
    public double[] toTM(double lat, double lon, double lat0, double lon0, double k0) {
        double phi = Math.toRadians(lat);
        double ep2 = eccsq / (1 - eccsq);
        double sin = Math.sin(phi), cos = Math.cos(phi), tan = Math.tan(phi);
        double n = radius / Math.sqrt(1 - eccsq * sin * sin);
        double t = tan * tan, c = ep2 * cos * cos;
        double a = cos * Math.toRadians(lon - lon0);
        double x = k0 * n * (a + (1 - t + c) * a * a * a / 6
                + (5 - 18 * t + t * t + 72 * c - 58 * ep2) * Math.pow(a, 5) / 120);
        double y = k0 * (meridianArc(phi) - meridianArc(Math.toRadians(lat0)) + n * tan * (a * a / 2
                + (5 - t + 9 * c + 4 * c * c) * Math.pow(a, 4) / 24
                + (61 - 58 * t + t * t + 600 * c - 330 * ep2) * Math.pow(a, 6) / 720));
        return new double[]{x, y};
    }

    /** Inverse of {@link #toTM}: returns {lat, lon} in degrees. */
    public double[] fromTM(double x, double y, double lat0, double lon0, double k0) {
        double e2 = eccsq, e4 = e2 * e2, e6 = e4 * e2;
        double ep2 = e2 / (1 - e2);
        double mu = (meridianArc(Math.toRadians(lat0)) + y / k0)
                / (radius * (1 - e2 / 4 - 3 * e4 / 64 - 5 * e6 / 256));
        double e1 = (1 - Math.sqrt(1 - e2)) / (1 + Math.sqrt(1 - e2));
        double phi1 = mu + (3 * e1 / 2 - 27 * Math.pow(e1, 3) / 32) * Math.sin(2 * mu)
                + (21 * e1 * e1 / 16 - 55 * Math.pow(e1, 4) / 32) * Math.sin(4 * mu)
                + (151 * Math.pow(e1, 3) / 96) * Math.sin(6 * mu)
                + (1097 * Math.pow(e1, 4) / 512) * Math.sin(8 * mu);
        double sin = Math.sin(phi1), cos = Math.cos(phi1), tan = Math.tan(phi1);
        double c1 = ep2 * cos * cos, t1 = tan * tan;
        double n1 = radius / Math.sqrt(1 - e2 * sin * sin);
        double r1 = radius * (1 - e2) / Math.pow(1 - e2 * sin * sin, 1.5);
        double d = x / (n1 * k0);
        double lat = phi1 - (n1 * tan / r1) * (d * d / 2
                - (5 + 3 * t1 + 10 * c1 - 4 * c1 * c1 - 9 * ep2) * Math.pow(d, 4) / 24
                + (61 + 90 * t1 + 298 * c1 + 45 * t1 * t1 - 252 * ep2 - 3 * c1 * c1) * Math.pow(d, 6) / 720);
        double lon = (d - (1 + 2 * t1 + c1) * Math.pow(d, 3) / 6
                + (5 - 2 * c1 + 28 * t1 - 3 * c1 * c1 + 8 * ep2 + 24 * t1 * t1) * Math.pow(d, 5) / 120) / cos;
        return new double[]{Math.toDegrees(lat), lon0 + Math.toDegrees(lon)};
    }
}
