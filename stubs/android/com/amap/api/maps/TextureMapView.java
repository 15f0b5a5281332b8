/* Stand-in for the AMap map SDK's TextureMapView (a renderer, not served): a plain FrameLayout that
   draws its AMap without tiles: a background per map type with a tile grid, the lines, and the
   markers as their images (or a dot), projected in Web Mercator around the camera's target at its
   zoom (tilt and bearing are not drawn). A marker's info window is a child view above it. Taps on
   a marker reach the map's OnMarkerClickListener, a long press its OnMapLongClickListener; a drag
   pans and a pinch zooms. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TextureMapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.TextureMapView.camera";
    private static final String KEY_TYPE = "com.amap.api.maps.TextureMapView.type";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMap map;
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    private View infoView;
    private Marker infoMarker;

    public TextureMapView(Context context) {
        super(context);
        init(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        map = new AMap(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                if (marker != null) {
                    map.onMarkerTapped(marker);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.onLongPress(fromScreen(e.getX(), e.getY()));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                CameraPosition c = map.getCameraPosition();
                LatLng target = fromScreen(getWidth() / 2f + dx, getHeight() / 2f + dy);
                map.setCamera(new CameraPosition(target, c.zoom, c.tilt, c.bearing));
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                CameraPosition c = map.getCameraPosition();
                float zoom = c.zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2));
                map.setCamera(new CameraPosition(c.target, zoom, c.tilt, c.bearing));
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    /** Takes back the camera and map type that onSaveInstanceState kept. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CAMERA)) {
            double[] c = savedInstanceState.getDoubleArray(KEY_CAMERA);
            map.setCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0));
            map.setMapType(savedInstanceState.getInt(KEY_TYPE, AMap.MAP_TYPE_NORMAL));
        }
    }

    /** Nothing runs between draws, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom});
        outState.putInt(KEY_TYPE, map.getMapType());
    }

    float density() {
        return getResources().getDisplayMetrics().density;
    }

    /** Draws again (and places the info window), from any thread. */
    void refresh() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                invalidate();
                if (infoView != null) {
                    requestLayout();
                }
            }
        });
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    void showInfoWindow(final Marker marker) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                View window = null;
                AMap.InfoWindowAdapter adapter = map.getInfoWindowAdapter();
                if (adapter != null) {
                    window = adapter.getInfoWindow(marker);
                    if (window == null) {
                        View contents = adapter.getInfoContents(marker);
                        if (contents != null) {
                            window = frame(contents);
                        }
                    }
                }
                if (window == null && marker.getTitle() != null && marker.getTitle().length() > 0) {
                    TextView title = new TextView(getContext());
                    title.setText(marker.getTitle());
                    title.setTextColor(Color.BLACK);
                    window = frame(title);
                }
                setInfoWindow(marker, window);
            }
        });
    }

    /** Hides the info window of this marker (of any marker when null). */
    void hideInfoWindow(final Marker marker) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (marker == null || marker == infoMarker) {
                    setInfoWindow(null, null);
                }
            }
        });
    }

    private View frame(View contents) {
        FrameLayout box = new FrameLayout(getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setStroke(Math.round(density()), Color.GRAY);
        bg.setCornerRadius(4 * density());
        box.setBackground(bg);
        int pad = Math.round(8 * density());
        box.setPadding(pad, pad, pad, pad);
        if (contents.getParent() != null) {
            ((ViewGroup) contents.getParent()).removeView(contents);
        }
        box.addView(contents);
        return box;
    }

    private void setInfoWindow(Marker marker, View window) {
        if (infoView != null && infoView != window) {
            removeView(infoView);
        }
        if (window != null && window.getParent() != this) {
            if (window.getParent() != null) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        infoView = window;
        infoMarker = window == null ? null : marker;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.onSized();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoView != null && infoMarker != null && infoMarker.getPosition() != null) {
            float[] p = toScreen(infoMarker.getPosition());
            Bitmap icon = icon(infoMarker);
            float markerTop = p[1] - (icon != null ? icon.getHeight() : 16 * density());
            int w = infoView.getMeasuredWidth();
            int h = infoView.getMeasuredHeight();
            int l = Math.round(p[0] - w / 2f);
            int t = Math.round(markerTop - h);
            infoView.layout(l, t, l + w, t + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    /** Screen position (px in this view) of a geographic position. */
    private float[] toScreen(LatLng latLng) {
        CameraPosition c = map.getCameraPosition();
        double size = MapMath.worldSize(c.zoom, density());
        double x = MapMath.x(latLng.longitude, size) - MapMath.x(c.target.longitude, size);
        double y = MapMath.y(latLng.latitude, size) - MapMath.y(c.target.latitude, size);
        return new float[]{(float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y)};
    }

    private LatLng fromScreen(float sx, float sy) {
        CameraPosition c = map.getCameraPosition();
        double size = MapMath.worldSize(c.zoom, density());
        double x = MapMath.x(c.target.longitude, size) + sx - getWidth() / 2.0;
        double y = MapMath.y(c.target.latitude, size) + sy - getHeight() / 2.0;
        return MapMath.latLng(x, y, size);
    }

    private Bitmap icon(Marker marker) {
        BitmapDescriptor descriptor = marker.getIcon();
        return descriptor == null ? null : descriptor.getBitmap(getContext());
    }

    /** The markers, lowest z-index first (drawing order). */
    private List<Marker> sortedMarkers() {
        List<Marker> list = new ArrayList<Marker>(map.markers);
        Collections.sort(list, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) {
                return Float.compare(a.getZIndex(), b.getZIndex());
            }
        });
        return list;
    }

    /** Where a marker shows: its image with the bottom centre on the position, or the dot. */
    private RectF markerBounds(Marker marker) {
        float[] p = toScreen(marker.getPosition());
        Bitmap icon = icon(marker);
        float w = icon != null ? icon.getWidth() : 16 * density();
        float h = icon != null ? icon.getHeight() : 16 * density();
        return new RectF(p[0] - w / 2, p[1] - h, p[0] + w / 2, p[1]);
    }

    /** The top marker under a point of the view (at least a finger's width around small ones). */
    private Marker markerAt(float x, float y) {
        List<Marker> list = sortedMarkers();
        float slop = 12 * density();
        for (int i = list.size() - 1; i >= 0; i--) {
            Marker marker = list.get(i);
            if (marker.getPosition() == null) {
                continue;
            }
            RectF r = markerBounds(marker);
            float cx = r.centerX();
            float cy = r.centerY();
            r.union(cx - slop, cy - slop);
            r.union(cx + slop, cy + slop);
            if (r.contains(x, y)) {
                return marker;
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int background;
        int grid;
        switch (map.getMapType()) {
            case AMap.MAP_TYPE_NORMAL:
                background = 0xFFF1EEE8;
                grid = 0xFFDCD6CA;
                break;
            case AMap.MAP_TYPE_SATELLITE:
                background = 0xFF3A4A3C;
                grid = 0xFF51654F;
                break;
            default:
                background = 0xFF2E3440;
                grid = 0xFF434C5E;
                break;
        }
        canvas.drawColor(background);

        // tile grid, so that panning and zooming show
        CameraPosition c = map.getCameraPosition();
        double size = MapMath.worldSize(c.zoom, density());
        double tile = 256 * density();
        double left = MapMath.x(c.target.longitude, size) - getWidth() / 2.0;
        double top = MapMath.y(c.target.latitude, size) - getHeight() / 2.0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(grid);
        for (double x = Math.ceil(left / tile) * tile - left; x < getWidth(); x += tile) {
            canvas.drawLine((float) x, 0, (float) x, getHeight(), paint);
        }
        for (double y = Math.ceil(top / tile) * tile - top; y < getHeight(); y += tile) {
            canvas.drawLine(0, (float) y, getWidth(), (float) y, paint);
        }

        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline line : map.polylines) {
            List<LatLng> points = line.getPoints();
            if (!line.isVisible() || points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float[] p = toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }

        for (Marker marker : sortedMarkers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            float[] p = toScreen(marker.getPosition());
            Bitmap icon = icon(marker);
            canvas.save();
            canvas.rotate(-marker.getRotateAngle(), p[0], p[1]);
            if (icon != null) {
                canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), null);
            } else {
                float r = 8 * density();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFE53935);
                canvas.drawCircle(p[0], p[1] - r, r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(2 * density());
                paint.setColor(Color.WHITE);
                canvas.drawCircle(p[0], p[1] - r, r, paint);
            }
            canvas.restore();
        }
    }
}
