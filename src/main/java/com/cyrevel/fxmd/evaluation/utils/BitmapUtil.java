/*
 * Image helpers for camera frames: converting NV21 preview bytes to an ARGB bitmap, cropping to
 * clamped bounds, and saving a bitmap as a PNG in the app cache. The methods share no state.
 */
package com.cyrevel.fxmd.evaluation.utils;

import android.graphics.Bitmap;

import com.lornevik.utils.FileUtils;
import com.cyrevel.fxmd.evaluation.application.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * NV21 预览数据转 Bitmap（逐像素按 BT.601 换算）
     */
    public static Bitmap data2Bitmap(int width, int height, byte[] data) {
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Luma below 16 is floored to 0 and then scaled by 1024, the fixed point that
                // channel shifts back out. For example, luma 235 gives 219 × 1192 = 261048.
                int lum = Math.max(0, (data[y * width + x] & 0xff) - 16) * 1192;
                // The interleaved V/U plane follows the luma plane, with one pair per 2×2 block.
                // For width 4 and height 2, pixel (3,1) reads V at 8 + 0 + 2 = 10 and U at 11.
                int uv = width * height + (y >> 1) * width + (x & ~1);
                int v = (data[uv] & 0xff) - 128, u = (data[uv + 1] & 0xff) - 128;
                argb[y * width + x] = 0xff000000 | channel(lum + 1634 * v) << 16
                        | channel(lum - 833 * v - 400 * u) << 8 | channel(lum + 2066 * u);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int channel(int value) {
        // Shifts right 10 bits to undo the fixed-point scale and clamps to 0..255, e.g. 261048
        // becomes 254 and any negative sum becomes 0.
        return Math.min(255, Math.max(0, value >> 10));
    }

    /**
     * 按上下左右边界裁剪(超出图片的部分截掉)
     *
     * @param recycle 是否回收原图
     */
    public static Bitmap cropBitmapCustom(Bitmap bitmap, int top, int left, int right, int bottom, boolean recycle) {
        left = Math.max(0, left);
        top = Math.max(0, top);
        right = Math.min(bitmap.getWidth(), right);
        bottom = Math.min(bitmap.getHeight(), bottom);
        // If the clamped box is empty, the original bitmap comes back unchanged and is not
        // recycled, even when recycle is true.
        if (right <= left || bottom <= top) return bitmap;
        Bitmap crop = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        // createBitmap can return the source itself for a full-size crop, so recycling is skipped
        // in that case to keep the result usable.
        if (recycle && crop != bitmap) bitmap.recycle();
        return crop;
    }

    /**
     * 存为 PNG
     *
     * @return 文件路径，失败返回 null
     */
    public static String getSaveBitmapPath(Bitmap bitmap) {
        File file = new File(FileUtils.getCache(MyApp.Companion.getInstance(), 1, 2), "face_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
