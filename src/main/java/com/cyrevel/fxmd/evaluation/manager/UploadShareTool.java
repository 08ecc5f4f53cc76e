/*
 * Keeps a mapping from uploaded url to local file path in the private "share_upload" preferences,
 * so a url can be turned back into a local file that still exists. Each static call builds a fresh
 * instance, so the cached SharedPreferences lives only for that call.
 */
package com.cyrevel.fxmd.evaluation.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cyrevel.fxmd.evaluation.application.MyApp;

import java.io.File;

public class UploadShareTool {
    private SharedPreferences share;

    private UploadShareTool() {
    }

    public static UploadShareTool newInstance() {
        return new UploadShareTool();
    }

    public static SharedPreferences getShare() {
        return newInstance().initShare();
    }

    private SharedPreferences initShare() {
        if (share == null) {
            share = MyApp.Companion.getInstance().getSharedPreferences("share_upload", Context.MODE_PRIVATE);
        }
        return share;
    }

    /**
     * Returns null for an empty url, for a url with no saved path, and for a saved path whose file
     * no longer exists.
     */
    public static String getPath(String url) {
        if (TextUtils.isEmpty(url)) return null;
        String path = getShare().getString(url, null);
        if (TextUtils.isEmpty(path)) return null;
        File file = new File(path);
        if (file.exists()) {
            return path;
        } else {
            return null;
        }
    }

    public static void saveUrl(String localPath, String url) {
        if (TextUtils.isEmpty(localPath) || TextUtils.isEmpty(url)) return;
        // Keyed by url, so saving the same url again overwrites the path. apply writes in the
        // background.
        getShare().edit().putString(url, localPath).apply();
    }
}
