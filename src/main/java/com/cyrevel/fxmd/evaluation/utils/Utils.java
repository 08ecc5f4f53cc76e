package com.cyrevel.fxmd.evaluation.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Utils {
    /**
     * 复制assets中的文件到sd卡
     */
    public static void copyAssets(Context context, String fileName) {
        File file1 = new File(fileName);
        File filesDir = new File(Environment.getExternalStorageDirectory(),file1.getName());
        if (filesDir.exists()){
            filesDir.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(filesDir);
             InputStream open = context.getAssets().open(fileName)) {
            byte[] bytes = new byte[2048];
            int read;
            while ((read = open.read(bytes)) != -1){
                fos.write(bytes,0,read);
            }

        } catch (Exception e) {
            e.printStackTrace();
            //复制失败时不留下不完整的文件
            filesDir.delete();
        }
    }
}
