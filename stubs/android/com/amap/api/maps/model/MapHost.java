/* Stand-in for the AMap map SDK (a renderer, not served): how a marker or line reaches the map that
   holds it (the SDK keeps such a delegate inside; the app does not use it). */
package com.amap.api.maps.model;

public interface MapHost {
    /** Something drawn has changed: draw again. */
    void onOverlayChanged();

    void onOverlayRemoved(Object overlay);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);
}
