/* Stand-in for the AMap map SDK's SpatialRelationUtil (not served): the nearest point of a line. */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {
    private SpatialRelationUtil() {
    }

    /**
     * The point of the line through points nearest to point: the index of the start of its
     * segment and the point itself (the foot of the perpendicular, or a segment's end). Sums on a
     * local plane (longitude scaled by the cosine of the latitude). Null for an empty list.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty() || point == null) {
            return null;
        }
        if (points.size() == 1) {
            return new Pair<Integer, LatLng>(0, points.get(0));
        }
        double k = Math.cos(Math.toRadians(point.latitude));
        double px = point.longitude * k;
        double py = point.latitude;
        int bestIndex = 0;
        LatLng best = points.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double ax = a.longitude * k;
            double ay = a.latitude;
            double dx = b.longitude * k - ax;
            double dy = b.latitude - ay;
            double len = dx * dx + dy * dy;
            double t = len == 0 ? 0 : ((px - ax) * dx + (py - ay) * dy) / len;
            t = Math.max(0, Math.min(1, t));
            double fx = ax + t * dx;
            double fy = ay + t * dy;
            double d = (px - fx) * (px - fx) + (py - fy) * (py - fy);
            if (d < bestDistance) {
                bestDistance = d;
                bestIndex = i;
                best = new LatLng(fy, fx / k);
            }
        }
        return new Pair<Integer, LatLng>(bestIndex, best);
    }
}
