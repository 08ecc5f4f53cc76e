/*
 * Copies a bundled asset to the root of external storage, streaming it in 2 KB chunks and deleting
 * the partial output if any step throws.
 */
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
        File assetFile = new File(fileName);
        // Only the last path segment is kept, so an asset named "models/a.bin" is written as
        // "a.bin" in the storage root.
        File outFile = new File(Environment.getExternalStorageDirectory(),assetFile.getName());
        if (outFile.exists()){
            outFile.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(outFile);
             InputStream in = context.getAssets().open(fileName)) {
            byte[] bytes = new byte[2048];
            int read;
            while ((read = in.read(bytes)) != -1){
                fos.write(bytes,0,read);
            }

        } catch (Exception e) {
            e.printStackTrace();
            //复制失败时不留下不完整的文件
            outFile.delete();
        }
    }
}
