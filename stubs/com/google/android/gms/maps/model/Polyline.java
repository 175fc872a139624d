// Stand-in for play-services-maps (see LatLng.java): a line the map holds; the map supplies removal.
package com.google.android.gms.maps.model;

public abstract class Polyline {
    private boolean visible = true;
    private Object tag;

    public abstract void remove();

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
