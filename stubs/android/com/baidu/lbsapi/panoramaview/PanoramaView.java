/* Stand-in for Baidu's panorama SDK (a renderer and a server, not served): a plain view that
 * draws a sky and a ground and writes the point it was asked for (also its content description),
 * in place of the street panorama. setPanorama reports begin and end to the listener. Only the
 * members that the app calls. */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

public class PanoramaView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PanoramaViewListener listener;
    private String label;

    public PanoramaView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    /** The panorama nearest to a point (longitude, latitude); type names the coordinate kind. */
    public void setPanorama(double lon, double lat, int type) {
        if (listener != null) {
            listener.onLoadPanoramaBegin();
        }
        label = String.format(Locale.US, "%.6f, %.6f", lat, lon);
        setContentDescription(label);
        invalidate();
        if (listener != null) {
            listener.onLoadPanoramaEnd(String.format(Locale.US,
                    "{\"X\":%.6f,\"Y\":%.6f,\"type\":%d}", lon, lat, type));
        }
    }

    public void destroy() {
        listener = null;
        label = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        paint.setColor(Color.rgb(135, 190, 235));
        canvas.drawRect(0, 0, w, h / 2f, paint);
        paint.setColor(Color.rgb(120, 120, 110));
        canvas.drawRect(0, h / 2f, w, h, paint);
        if (label != null) {
            paint.setColor(Color.WHITE);
            canvas.drawText(label, w / 2f, h / 2f - paint.getTextSize(), paint);
        }
    }
}
