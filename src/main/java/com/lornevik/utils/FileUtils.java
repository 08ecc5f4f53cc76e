package com.lornevik.utils;

import android.content.Context;

import java.io.File;

/**
 * 描述：缓存目录
 */
public class FileUtils {
    //缓存子目录：1 file 2 image 3 audio 4 video
    private static final String[] CACHE_DIRS = {"", "file", "image", "audio", "video"};

    /**
     * @param storage 1 内部缓存 2 外部缓存(不可用时用内部缓存)
     * @param type    子目录，见 CACHE_DIRS
     * @return 已创建的目录路径
     */
    public static String getCache(Context context, int storage, int type) {
        File root = storage == 2 ? context.getExternalCacheDir() : null;
        if (root == null) root = context.getCacheDir();
        File dir = type > 0 && type < CACHE_DIRS.length ? new File(root, CACHE_DIRS[type]) : root;
        createPath(dir.getAbsolutePath());
        return dir.getAbsolutePath();
    }

    //创建目录
    public static boolean createPath(String path) {
        File file = new File(path);
        return file.exists() || file.mkdirs();
    }
}
