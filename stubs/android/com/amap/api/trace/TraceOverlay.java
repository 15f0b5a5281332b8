/* Stand-in for the AMap trace SDK's TraceOverlay (a renderer, not served): a corrected track drawn
   on the map as one line that grows as points are added, with the track's status, distance and
   waiting time. */
package com.amap.api.trace;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TraceOverlay {
    private final AMap map;
    private final List<LatLng> points = new ArrayList<LatLng>();
    private Polyline polyline;
    private int traceStatus;
    private int distance;
    private int waitTime;

    public TraceOverlay(AMap map) {
        this.map = map;
    }

    public void add(List<LatLng> segments) {
        if (segments == null) {
            return;
        }
        points.addAll(segments);
        if (polyline == null) {
            polyline = map.addPolyline(new PolylineOptions().addAll(points).color(0xFF3F7BF7).width(12f));
        } else {
            polyline.setPoints(points);
        }
    }

    /** The SDK's 1 = processing, 2 = finished, 3 = failed. */
    public void setTraceStatus(int traceStatus) {
        this.traceStatus = traceStatus;
    }

    /** Metres. */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    /** Seconds. */
    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }
}
