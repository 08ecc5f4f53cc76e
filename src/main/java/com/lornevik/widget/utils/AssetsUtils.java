/*
 * Copies an asset into the app's files directory once and returns the copy's absolute path, or
 * null if the copy fails.
 */
package com.lornevik.widget.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 描述：assets 文件复制到本地
 */
public class AssetsUtils {

    /**
     * @param assetPath assets 下的路径，如 audio/eva_success.mp3
     * @return 本地文件路径，复制失败返回 null
     */
    public static String getFileLocal(Context context, String assetPath) {
        File file = new File(context.getFilesDir(), assetPath);
        // An existing non-empty copy is reused; an empty file is copied again.
        if (file.exists() && file.length() > 0) return file.getAbsolutePath();
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(file)) {
            byte[] bytes = new byte[4096];
            int read;
            while ((read = in.read(bytes)) != -1) {
                out.write(bytes, 0, read);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // Deletes a partial copy so the next call retries instead of returning a broken file.
            file.delete();
            return null;
        }
    }
}
