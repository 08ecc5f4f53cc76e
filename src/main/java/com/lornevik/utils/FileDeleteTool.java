/*
 * Deletes the given files on a background thread; null or missing entries are skipped, the delete
 * result is ignored, and a non-empty directory stays.
 */
package com.lornevik.utils;

import android.os.AsyncTask;

import java.io.File;

/**
 * 描述：后台删除文件
 */
public class FileDeleteTool extends AsyncTask<File, Void, Void> {

    @Override
    protected Void doInBackground(File... files) {
        for (File file : files) {
            if (file != null && file.exists()) file.delete();
        }
        return null;
    }
}
