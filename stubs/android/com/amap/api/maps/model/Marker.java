/* Stand-in for the AMap map SDK (a renderer, not served): a marker on the map; the map view draws
   it as its image (or a dot), anchored at the bottom centre, in z-index order. */
package com.amap.api.maps.model;

public final class Marker {
    private final MapHost host;
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;
    private float zIndex;
    private float rotateAngle;
    private Object object;

    public Marker(MarkerOptions options, MapHost host) {
        this.host = host;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
        this.zIndex = options.getZIndex();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        host.onOverlayChanged();
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        host.onOverlayChanged();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        host.onOverlayChanged();
    }

    /** Degrees, counter-clockwise, about the anchor. */
    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        host.onOverlayChanged();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public void remove() {
        host.onOverlayRemoved(this);
    }

    public void destroy() {
        remove();
    }
}
