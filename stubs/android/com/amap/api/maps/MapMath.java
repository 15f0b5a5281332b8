/* Stand-in for the AMap map SDK (a renderer, not served): Web Mercator sums shared by the camera
   and the map view (world size 256 px at zoom 0, times the screen density). */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

final class MapMath {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;
    private static final double MAX_LAT = 85.05112878;

    private MapMath() {
    }

    static double worldSize(double zoom, float density) {
        return 256.0 * density * Math.pow(2.0, zoom);
    }

    static double x(double longitude, double size) {
        return (longitude + 180.0) / 360.0 * size;
    }

    static double y(double latitude, double size) {
        double lat = Math.max(-MAX_LAT, Math.min(MAX_LAT, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size;
    }

    static LatLng latLng(double x, double y, double size) {
        double lon = x / size * 360.0 - 180.0;
        double n = Math.PI * (1 - 2 * y / size);
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lon);
    }
}
