// Stand-in for play-services-maps (see LatLng.java): a marker the map holds; the map supplies removal and the info window.
package com.google.android.gms.maps.model;

/**
 * Abstract here, unlike the maps library's final Marker, so a subclass must supply remove.
 */
public abstract class Marker {
    private LatLng position;
    private final String title;
    private final String snippet;
    private Object tag;
    private boolean visible;
    private final boolean draggable;
    private float rotation;
    private float zIndex;
    private boolean infoWindowShown;

    protected Marker(MarkerOptions options) {
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        visible = options.visible;
        draggable = options.draggable;
    }

    public abstract void remove();

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** The stand-in map draws no icons. */
    public void setIcon(BitmapDescriptor icon) {
    }

    public boolean isDraggable() {
        return draggable;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
