/*
 * Rounds chosen corners of an image as a Glide transformation. transform draws the source through
 * a clamped BitmapShader into a pooled ARGB_8888 bitmap of the source's size, filling only a
 * rounded rectangle. updateDiskCacheKey folds the radius and the four corner flags into the cache
 * key, so different settings never share a cached result. Call setNeedCorner before the
 * transformation is used, since both the drawing and the key read the flags.
 */
package com.ixsalix.huixinxuan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of an image by a radius in pixels; setNeedCorner picks which corners.
 */
public class RoundRadiusTransform extends BitmapTransformation {
    private final int radius;
    /**
     * All four corners are rounded unless setNeedCorner turns some of them off.
     */
    private boolean leftTop = true, rightTop = true, leftBottom = true, rightBottom = true;

    public RoundRadiusTransform(int radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The result keeps the source's width and height, not outWidth by outHeight.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // A corner that is off gets radius 0, which leaves it square; with radius 20 and only the
        // top two corners on, the radii are 20,20,20,20,0,0,0,0.
        float lt = leftTop ? radius : 0, rt = rightTop ? radius : 0, rb = rightBottom ? radius : 0, lb = leftBottom ? radius : 0;
        Path path = new Path();
        // The array gives an x and a y radius for each corner, going clockwise: top-left,
        // top-right, bottom-right, bottom-left.
        path.addRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 20 with only the top corners on, the key text is
        // "RoundRadiusTransform20truetruefalsefalse".
        messageDigest.update(("RoundRadiusTransform" + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(StandardCharsets.UTF_8));
    }
}
