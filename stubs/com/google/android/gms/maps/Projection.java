// Stand-in for play-services-maps (see model/LatLng.java): Web-Mercator conversion between the view's pixels and
// positions, for the camera and view size at the time it was taken.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Unlike the Maps SDK projection, this one ignores tilt: it rotates by the bearing about the view
 * centre and scales a 256 dp world by two to the power of the zoom.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final double scale;
    private final double cos;
    private final double sin;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        scale = 256 * density * Math.pow(2, camera.zoom);
        cos = Math.cos(Math.toRadians(camera.bearing));
        sin = Math.sin(Math.toRadians(camera.bearing));
    }

    /** World x in [0, 1), east from the antimeridian. */
    static double x(LatLng position) {
        return (position.longitude + 180) / 360;
    }

    /** World y, 0 at the north edge and 1 at the south edge of the square world. */
    static double y(LatLng position) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(position.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    public LatLng fromScreenLocation(Point point) {
        double dx = point.x - width / 2.0;
        double dy = point.y - height / 2.0;
        return latLng(x(camera.target) + (dx * cos - dy * sin) / scale, y(camera.target) + (dx * sin + dy * cos) / scale);
    }

    public Point toScreenLocation(LatLng position) {
        double dx = x(position) - x(camera.target);
        dx = (dx - Math.round(dx)) * scale;
        double dy = (y(position) - y(camera.target)) * scale;
        return new Point((int) Math.round(width / 2.0 + dx * cos + dy * sin), (int) Math.round(height / 2.0 - dx * sin + dy * cos));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = LatLngBounds.builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
