package com.cyrevel.fxmd.evaluation.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.lornevik.utils.FileUtils;
import com.cyrevel.fxmd.evaluation.application.MyApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * NV21 预览数据转 Bitmap
     */
    public static Bitmap data2Bitmap(int width, int height, byte[] data) {
        YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, width, height), 90, stream);
        byte[] jpeg = stream.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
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
        if (right <= left || bottom <= top) return bitmap;
        Bitmap crop = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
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
