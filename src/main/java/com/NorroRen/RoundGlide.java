/*
 * Provides a Glide transformation that first centre-crops the source to the requested size. It
 * then repaints the crop through a clamped bitmap shader onto a new transparent bitmap. `Custom`
 * gives a rounded rectangle whose corner radius is the enum's value converted from dp. `UserHead`
 * gives a circle. Any other enum value returns a fully transparent bitmap of the same size.
 */
package com.NorroRen;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.QuavaTia.RoundEnum;
import com.RalveTra.ViewReset;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundGlide extends BitmapTransformation {

    /**
     * Static, so all instances share it; it is overwritten on every `Custom` transform.
     */
    private static float radius;
    private RoundEnum roundEnum;

    public RoundGlide(RoundEnum roundEnum) {
        this.roundEnum = roundEnum;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, source, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // `ARGB_8888` keeps an alpha channel so the corners outside the shape stay transparent.
        // The result is created directly rather than taken from `pool`.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        Shader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        if (roundEnum == RoundEnum.Custom) {
            radius = new ViewReset().dp2px(roundEnum.getRound());
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else if (roundEnum == RoundEnum.UserHead) {
            // The circle's radius is half the shorter side and it touches the top-left edges.
            // Example: 200×100 gives radius 50 centred at (50, 50), leaving the right half blank.
            // After `centerCrop`, the sides equal `outWidth`/`outHeight`.
            float min = Math.min(source.getWidth(), source.getHeight()) / 2f;
            canvas.drawCircle(min, min, min, paint);
        }

        return result;
    }

    public String getId() {
        return getClass().getName();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
