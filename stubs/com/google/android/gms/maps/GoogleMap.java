// Stand-in for play-services-maps (the served 17-19 never call onMapReady without Play services): a map that holds
// its shapes, camera and listeners and draws nothing; taps on its view become marker and map clicks.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final SupportMapFragment fragment;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Object> shapes = new ArrayList<>();
    private CameraPosition camera = CameraUpdateFactory.position(new LatLng(0, 0), 2, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private float minZoom = 2;
    private float maxZoom = 21;
    private OnCameraIdleListener cameraIdleListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private float downX;
    private float downY;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    View view() {
        return fragment.getView();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options) {
            @Override
            public void remove() {
                shapes.remove(this);
            }

            @Override
            public void showInfoWindow() {
                super.showInfoWindow();
                if (infoWindowAdapter != null && infoWindowAdapter.getInfoWindow(this) == null) infoWindowAdapter.getInfoContents(this);
            }
        };
        shapes.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline() {
            @Override
            public void remove() {
                shapes.remove(this);
            }
        };
        shapes.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon() {
            @Override
            public void remove() {
                shapes.remove(this);
            }
        };
        shapes.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options) {
            @Override
            public void remove() {
                shapes.remove(this);
            }
        };
        shapes.add(circle);
        return circle;
    }

    public void clear() {
        shapes.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Moves at once, then tells the move and idle listeners from the main looper. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply.apply(this);
        camera = CameraUpdateFactory.position(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.bearing);
        main.post(() -> {
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Projection getProjection() {
        View view = view();
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Markers are not dragged on the stand-in. */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The map counts as loaded once the main looper runs. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        main.post(callback::onMapLoaded);
    }

    /** Lines are not tapped on the stand-in. */
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        View view = view();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        main.post(() -> callback.onSnapshotReady(bitmap));
    }

    /** A tap within 24 dp of a visible marker clicks the topmost one; elsewhere it clicks the map. */
    boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
            Projection projection = getProjection();
            float reach = 24 * view.getResources().getDisplayMetrics().density;
            for (int i = shapes.size() - 1; i >= 0; i--) {
                if (!(shapes.get(i) instanceof Marker) || !((Marker) shapes.get(i)).isVisible()) continue;
                Marker marker = (Marker) shapes.get(i);
                Point point = projection.toScreenLocation(marker.getPosition());
                if (Math.hypot(point.x - event.getX(), point.y - event.getY()) > reach) continue;
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    marker.showInfoWindow();
                }
                return true;
            }
            if (mapClickListener != null) {
                mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(event.getX()), Math.round(event.getY()))));
            }
        }
        return true;
    }
}
