// Stand-in for play-services-maps (the served 17-19 never call onMapReady without Play services): a map that holds
// its shapes, camera and listeners and draws nothing; touches on its view become clicks and marker drags.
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

/**
 * Unlike the Maps SDK, this stub renders no tiles or shapes and has no pan, zoom or rotate
 * gestures, so the camera changes only through moveCamera, animateCamera and the compass view.
 */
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
    private OnMarkerDragListener markerDragListener;
    private OnPolylineClickListener polylineClickListener;
    private float downX;
    private float downY;
    private Marker pressed;
    private Marker dragged;
    private final Runnable startDrag = () -> {
        dragged = pressed;
        if (markerDragListener != null) markerDragListener.onMarkerDragStart(dragged);
    };

    private View lastView;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    /** The fragment's view, or the last one it had once the screen is gone (a map keeps its size). */
    View view() {
        if (fragment.getView() != null) lastView = fragment.getView();
        return lastView;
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
                // The window view is measured and laid out but attached to nothing, so it is never
                // shown on screen.
                View window = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(this);
                if (infoWindowAdapter != null && window == null) window = infoWindowAdapter.getInfoContents(this);
                if (window != null) { // rendered at its own size, as the map does
                    window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
                }
            }
        };
        shapes.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options) {
            @Override
            public void remove() {
                shapes.remove(this);
            }
        };
        shapes.add(polyline);
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        // The options are not passed on, so the polygon keeps none of them.
        Polygon polygon = new Polygon() {
            @Override
            public void remove() {
                shapes.remove(this);
            }
        };
        shapes.add(polygon);
        return polygon;
    }

    /**
     * Only the options' centre is kept, because CircleOptions drops radius, colours and stroke
     * width.
     */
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

    /** Moves at once, then tells the move and idle listeners from the main looper; a camera already there does not move. */
    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply.apply(this);
        CameraPosition last = camera;
        camera = CameraUpdateFactory.position(next.target, Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.bearing);
        if (camera.target.equals(last.target) && camera.zoom == last.zoom && camera.bearing == last.bearing) return;
        main.post(() -> {
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    /**
     * There is no animation here: the camera jumps at once, exactly as moveCamera does.
     */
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

    /**
     * The type is only stored, and nothing on screen changes with it.
     */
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

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    /** The map counts as loaded once the main looper runs. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // No tiles are loaded, so the callback is not tied to rendering as it is in the Maps SDK.
        main.post(callback::onMapLoaded);
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        polylineClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /**
     * The bitmap holds only what the fragment's view draws, which is the compass image and no map
     * imagery.
     */
    public void snapshot(SnapshotReadyCallback callback) {
        View view = view();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        main.post(() -> callback.onSnapshotReady(bitmap));
    }

    private Marker markerAt(Projection projection, float x, float y, float reach) {
        for (int i = shapes.size() - 1; i >= 0; i--) {
            if (!(shapes.get(i) instanceof Marker) || !((Marker) shapes.get(i)).isVisible()) continue;
            Point point = projection.toScreenLocation(((Marker) shapes.get(i)).getPosition());
            // A hit is a circle of the given reach around the marker's position, not the bounds of
            // its icon.
            if (Math.hypot(point.x - x, point.y - y) <= reach) return (Marker) shapes.get(i);
        }
        return null;
    }

    private Polyline polylineAt(Projection projection, float x, float y, float reach) {
        for (int i = shapes.size() - 1; i >= 0; i--) {
            if (!(shapes.get(i) instanceof Polyline)) continue;
            Polyline polyline = (Polyline) shapes.get(i);
            if (!polyline.isClickable() || !polyline.isVisible()) continue;
            for (int k = 1; k < polyline.getPoints().size(); k++) {
                Point a = projection.toScreenLocation(polyline.getPoints().get(k - 1));
                Point b = projection.toScreenLocation(polyline.getPoints().get(k));
                double dx = b.x - a.x;
                double dy = b.y - a.y;
                double t = dx == 0 && dy == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / (dx * dx + dy * dy)));
                if (Math.hypot(a.x + t * dx - x, a.y + t * dy - y) <= reach) return polyline;
            }
        }
        return null;
    }

    /**
     * On the map's view: a long press on a draggable marker drags it; a tap within 24 dp of a visible marker clicks
     * the topmost one, else of a clickable line clicks it, else clicks the map.
     */
    boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float reach = 24 * view.getResources().getDisplayMetrics().density;
        boolean moved = Math.hypot(x - downX, y - downY) >= ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                pressed = markerAt(getProjection(), x, y, reach);
                if (pressed != null && pressed.isDraggable()) main.postDelayed(startDrag, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.setPosition(getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
                    if (markerDragListener != null) markerDragListener.onMarkerDrag(dragged);
                } else if (moved) {
                    main.removeCallbacks(startDrag);
                }
                break;
            case MotionEvent.ACTION_UP:
                main.removeCallbacks(startDrag);
                if (dragged != null) {
                    if (markerDragListener != null) markerDragListener.onMarkerDragEnd(dragged);
                    dragged = null;
                } else if (!moved) {
                    tap(x, y, reach);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void tap(float x, float y, float reach) {
        Projection projection = getProjection();
        Marker marker = markerAt(projection, x, y, reach);
        Polyline polyline = polylineAt(projection, x, y, reach);
        if (marker != null) {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                marker.showInfoWindow();
            }
        } else if (polyline != null) {
            if (polylineClickListener != null) polylineClickListener.onPolylineClick(polyline);
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }
}
