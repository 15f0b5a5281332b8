/* Stand-in for the AMap map SDK (a renderer, not served): a line on the map, drawn through its
   points with its colour and width. */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final MapHost host;
    private List<LatLng> points;
    private int color;
    private float width;
    private boolean visible = true;

    public Polyline(PolylineOptions options, MapHost host) {
        this.host = host;
        take(options);
    }

    private void take(PolylineOptions options) {
        points = new ArrayList<LatLng>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    public void setOptions(PolylineOptions options) {
        take(options);
        host.onOverlayChanged();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<LatLng>(points);
        host.onOverlayChanged();
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        host.onOverlayChanged();
    }

    public void remove() {
        host.onOverlayRemoved(this);
    }
}
