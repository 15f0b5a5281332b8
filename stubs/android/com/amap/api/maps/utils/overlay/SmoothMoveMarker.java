/* Stand-in for the AMap map SDK's SmoothMoveMarker (a renderer, not served): a marker that moves
   along its points at an even speed, over the total duration, on the main thread. */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private static final long FRAME_MS = 40;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BitmapDescriptor descriptor;
    private Marker marker;
    private List<LatLng> points = new ArrayList<LatLng>();
    private double[] distances = new double[0];
    private long totalDurationMs = 10000;
    private long startTime;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - startTime;
            double fraction = totalDurationMs <= 0 ? 1 : Math.min(1.0, elapsed / (double) totalDurationMs);
            marker.setPosition(positionAt(fraction));
            if (fraction < 1) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /** The path; stops a move under way and puts the marker on the first point. */
    public void setPoints(List<LatLng> points) {
        handler.removeCallbacks(step);
        this.points = new ArrayList<LatLng>(points);
        distances = new double[this.points.size()];
        for (int i = 1; i < this.points.size(); i++) {
            distances[i] = distances[i - 1] + AMapUtils.calculateLineDistance(this.points.get(i - 1), this.points.get(i));
        }
        if (this.points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(this.points.get(0)).icon(descriptor));
        } else {
            marker.setPosition(this.points.get(0));
        }
    }

    /** Seconds for the whole path. */
    public void setTotalDuration(int seconds) {
        totalDurationMs = seconds * 1000L;
    }

    public void startSmoothMove() {
        if (marker == null || points.isEmpty()) {
            return;
        }
        handler.removeCallbacks(step);
        startTime = SystemClock.uptimeMillis();
        handler.post(step);
    }

    public void removeMarker() {
        handler.removeCallbacks(step);
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    /** The point that lies the given fraction of the path's length along it. */
    private LatLng positionAt(double fraction) {
        int n = points.size();
        double total = distances[n - 1];
        if (n == 1 || total <= 0) {
            return points.get(n - 1);
        }
        double at = fraction * total;
        int i = 1;
        while (i < n - 1 && distances[i] < at) {
            i++;
        }
        LatLng a = points.get(i - 1);
        LatLng b = points.get(i);
        double seg = distances[i] - distances[i - 1];
        double t = seg <= 0 ? 1 : (at - distances[i - 1]) / seg;
        t = Math.max(0, Math.min(1, t));
        return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
    }
}
