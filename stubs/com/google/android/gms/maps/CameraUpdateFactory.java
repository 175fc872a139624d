// Stand-in for play-services-maps (see model/LatLng.java): makes camera changes.
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /**
     * Carries no tilt, so newLatLng, newLatLngZoom and zoomTo in this stub keep only the map's
     * zoom and bearing, unlike Google Maps, where these updates also keep the current tilt.
     */
    static CameraPosition position(LatLng target, float zoom, float bearing) {
        return CameraPosition.builder().target(target).zoom(zoom).bearing(bearing).build();
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> position(target, map.getCameraPosition().zoom, map.getCameraPosition().bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> position(target, zoom, map.getCameraPosition().bearing));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> position(map.getCameraPosition().target, zoom, map.getCameraPosition().bearing));
    }

    /** Centres the bounds, north up, at the zoom that fits them into the view less padding on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            View view = map.view();
            if (view.getWidth() == 0) throw new IllegalStateException("Map size can't be 0: the map view is not laid out yet");
            double west = Projection.x(bounds.southwest);
            double width = Projection.x(bounds.northeast) - west;
            if (width < 0) width += 1;
            double north = Projection.y(bounds.northeast);
            double height = Projection.y(bounds.southwest) - north;
            double tile = 256 * view.getResources().getDisplayMetrics().density;
            double fit = Math.min((view.getWidth() - 2 * padding) / (width * tile), (view.getHeight() - 2 * padding) / (height * tile));
            return position(Projection.latLng(west + width / 2, north + height / 2), (float) (Math.log(fit) / Math.log(2)), 0);
        });
    }
}
