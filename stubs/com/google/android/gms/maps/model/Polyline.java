// Stand-in for play-services-maps (see LatLng.java): a line the map holds; the map supplies removal.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public abstract class Polyline {
    private final List<LatLng> points;
    private final boolean clickable;
    private boolean visible = true;
    private Object tag;

    /**
     * Keeps only points and clickable, unlike the maps library, which also applies color, width
     * and pattern.
     */
    protected Polyline(PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        clickable = options.clickable;
    }

    public abstract void remove();

    public List<LatLng> getPoints() {
        return points;
    }

    public boolean isClickable() {
        return clickable;
    }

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
