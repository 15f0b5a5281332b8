/* Stand-in for the AMap map SDK (a renderer, not served): makes camera changes. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height, float density) {
                return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate changeLatLng(final LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height, float density) {
                return new CameraPosition(latLng, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height, float density) {
                return new CameraPosition(latLng, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height, float density) {
                return position;
            }
        };
    }

    /** Centres the box and takes the largest zoom that shows it inside the view less padding px. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int width, int height, float density) {
                if (width <= 0 || height <= 0) {
                    return null;
                }
                double size = MapMath.worldSize(0, density);
                double left = MapMath.x(bounds.southwest.longitude, size);
                double right = MapMath.x(bounds.northeast.longitude, size);
                double top = MapMath.y(bounds.northeast.latitude, size);
                double bottom = MapMath.y(bounds.southwest.latitude, size);
                LatLng centre = MapMath.latLng((left + right) / 2, (top + bottom) / 2, size);
                double w = Math.max(1, width - 2 * padding);
                double h = Math.max(1, height - 2 * padding);
                double dx = Math.max(right - left, 1e-9);
                double dy = Math.max(bottom - top, 1e-9);
                float zoom = (float) (Math.log(Math.min(w / dx, h / dy)) / Math.log(2));
                return new CameraPosition(centre, zoom, c.tilt, c.bearing);
            }
        };
    }
}
