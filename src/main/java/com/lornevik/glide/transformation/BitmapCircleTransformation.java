/*
 * Glide transformation that crops to a circle or rounds the corners, depending on radius. The
 * cache key, equals and hashCode all depend on ID and radius, so Glide keeps results for different
 * radii apart and reuses equal ones.
 */
package com.lornevik.glide.transformation;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 描述：Glide 变换，无参为圆形裁剪；radius(px) 为圆角，radius 为 0 时同样是圆形
 */
public class BitmapCircleTransformation extends BitmapTransformation {
    private static final String ID = "com.lornevik.glide.transformation.BitmapCircleTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public BitmapCircleTransformation() {
        this(0);
    }

    public BitmapCircleTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (radius == 0) {
            // A circle crop fits the requested output size, while rounded corners keep the source
            // size and round by radius pixels.
            return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        }
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius follows the ID as 4 big-endian bytes, so radius 8 and radius 16 produce
        // different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapCircleTransformation && ((BitmapCircleTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For example, radius 8 gives ID.hashCode() * 31 + 8, which is consistent with equals
        // comparing radius only.
        return ID.hashCode() * 31 + radius;
    }
}
