/* Stand-in for the AMap map SDK (a renderer, not served): the map of a TextureMapView. It keeps what
   is put on it (markers, lines, camera, map type, listeners) and its view draws that plainly. */
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MapHost;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new CopyOnWriteArrayList<Marker>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<Polyline>();
    /** Camera changes that wait for the view's size (a box to fit), in order. */
    private final List<CameraUpdate> pending = new ArrayList<CameraUpdate>();
    // the SDK's starting view: Beijing at zoom 10
    private CameraPosition camera = new CameraPosition(new LatLng(39.924216, 116.3978653), 10, 0, 0);
    private float maxZoom = MapMath.MAX_ZOOM;
    private int mapType = MAP_TYPE_NORMAL;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean myLocationEnabled;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLongClickListener onMapLongClickListener;

    private final MapHost host = new MapHost() {
        @Override
        public void onOverlayChanged() {
            view.refresh();
        }

        @Override
        public void onOverlayRemoved(Object overlay) {
            if (overlay instanceof Marker) {
                markers.remove(overlay);
                view.hideInfoWindow((Marker) overlay);
            } else {
                polylines.remove(overlay);
            }
            view.refresh();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (markers.contains(marker)) {
                view.showInfoWindow(marker);
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            view.hideInfoWindow(marker);
        }
    };

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = Math.max(MapMath.MIN_ZOOM, Math.min(MapMath.MAX_ZOOM, zoom));
        setCamera(camera);
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
        view.refresh();
    }

    int getMapType() {
        return mapType;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        synchronized (pending) {
            if (!pending.isEmpty()) {
                pending.add(update);
                return;
            }
            CameraPosition next = update.apply(camera, view.getWidth(), view.getHeight(), view.density());
            if (next == null) {
                pending.add(update);
                return;
            }
            setCamera(next);
        }
    }

    /** The stand-in does not animate: the camera goes to its end at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, host);
        markers.add(marker);
        view.refresh();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, host);
        polylines.add(polyline);
        view.refresh();
        return polyline;
    }

    /** Removes every marker and line (and the info window). */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.hideInfoWindow(null);
        view.refresh();
    }

    /** Applies the camera changes that waited for the view's size. */
    void onSized() {
        synchronized (pending) {
            List<CameraUpdate> updates = new ArrayList<CameraUpdate>(pending);
            pending.clear();
            for (CameraUpdate update : updates) {
                CameraPosition next = update.apply(camera, view.getWidth(), view.getHeight(), view.density());
                if (next != null) {
                    setCamera(next);
                }
            }
        }
    }

    void setCamera(CameraPosition position) {
        float zoom = Math.max(MapMath.MIN_ZOOM, Math.min(maxZoom, position.zoom));
        camera = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        view.refresh();
    }

    /** A tap on a marker: its listener, and its info window unless the listener took the tap. */
    void onMarkerTapped(Marker marker) {
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed && markers.contains(marker)) {
            marker.showInfoWindow();
        }
    }

    void onLongPress(LatLng latLng) {
        if (onMapLongClickListener != null) {
            onMapLongClickListener.onMapLongClick(latLng);
        }
    }
}
