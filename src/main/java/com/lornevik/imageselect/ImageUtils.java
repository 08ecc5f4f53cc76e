/*
 * Reads, crops and re-encodes local image files. decode() samples a file down near a target size
 * in two passes and is shared by cropCenter() and compress(). cropCenter() cuts a centered region
 * of a given ratio. compress() rotates by EXIF orientation, scales to fit, lowers JPEG quality
 * until a size limit is met and writes a new file. copy() streams bytes into a file.
 */
package com.lornevik.imageselect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.lornevik.imageselect.options.CompressOptions;
import com.lornevik.utils.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 描述：图片复制、裁剪、压缩
 */
class ImageUtils {

    static void copy(InputStream in, File out) throws IOException {
        // Both streams are closed when the copy ends, including the one passed in; an existing
        // output file is overwritten.
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] bytes = new byte[8192];
            int read;
            while ((read = input.read(bytes)) != -1) {
                output.write(bytes, 0, read);
            }
        }
    }

    //按 maxWidth/maxHeight 取样解码
    static Bitmap decode(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The bounds-only pass allocates no pixels; a missing or non-image file leaves the size at
        // zero or below and yields null.
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;
        int sampleSize = 1;
        // Doubles the sample size while both halved sides still reach the limit: 4000x3000 with
        // limits 1000x1000 gives 2, decoding about 2000x1500, since the next step would make 750,
        // below 1000.
        while (options.outWidth / (sampleSize * 2) >= maxWidth && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    //居中裁剪为 aspectX:aspectY，存为 JPEG
    static boolean cropCenter(String path, int aspectX, int aspectY, File out) {
        Bitmap bitmap = decode(path, 2048, 2048);
        if (bitmap == null) return false;
        if (aspectX <= 0 || aspectY <= 0) {
            aspectX = 1;
            aspectY = 1;
        }
        int width = bitmap.getWidth();
        // With 1000x800 and ratio 16:9, height becomes min(800, 562) = 562 and width 562*16/9 =
        // 999, integer division trimming a pixel; a 1:1 ratio gives 800x800.
        int height = Math.min(bitmap.getHeight(), width * aspectY / aspectX);
        width = height * aspectX / aspectY;
        Bitmap crop = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
        try (OutputStream output = new FileOutputStream(out)) {
            return crop.compress(Bitmap.CompressFormat.JPEG, 90, output);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 压缩到 compressPath 下
     *
     * @return 压缩后的路径，不是图片或失败时返回原路径
     */
    static String compress(String path, CompressOptions options, int index) {
        int maxWidth = options.getMaxWidth() > 0 ? options.getMaxWidth() : Integer.MAX_VALUE;
        int maxHeight = options.getMaxHeight() > 0 ? options.getMaxHeight() : Integer.MAX_VALUE;
        // Sampling uses the smaller limit for both sides, and the exact fit is done by the scaling
        // below; with no limits set the sample size stays 1.
        Bitmap bitmap = decode(path, Math.min(maxWidth, maxHeight), Math.min(maxWidth, maxHeight));
        // A file that cannot be decoded keeps its original path.
        if (bitmap == null) return path;
        if (options.isRotate()) {
            int degree = readDegree(path) + options.getRotateDegree();
            // EXIF 90 plus an extra 270 gives 360, a full turn, so no rotation is made.
            if (degree % 360 != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degree);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        }
        // Scale never exceeds 1, so small images are not enlarged: 2000x1500 within 1080x1080
        // gives min(0.54, 0.72) = 0.54 and 1080x810; Math.max keeps each side at least 1 pixel.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        // maxSize is in KB; quality steps 90, 80 and on down to 10 and stops there even if the
        // data is still larger.
        while (options.getMaxSize() > 0 && stream.size() > options.getMaxSize() * 1024 && quality > 10) {
            quality -= 10;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        String dir = options.getCompressPath() != null ? options.getCompressPath() : new File(path).getParent();
        FileUtils.createPath(dir);
        // The index keeps names apart when several images are written in the same millisecond.
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream output = new FileOutputStream(out)) {
            stream.writeTo(output);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    //照片 EXIF 方向角度
    private static int readDegree(String path) {
        try {
            // Only the three plain rotation values map to angles; mirrored orientations, a missing
            // tag or a read error give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
