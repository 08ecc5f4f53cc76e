/*
 * Wraps permission checks and requests. The Activity forwards its permission result to
 * onRequestPermissionListResult, which reports each permission to one static listener. Setting a
 * listener replaces the previous one, and the listener stays referenced until replaced.
 */
package com.lornevik.utils;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {
    private static OnRequestPermissionListListener sListener;

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void setRequestPermissionListListener(OnRequestPermissionListListener listener) {
        sListener = listener;
    }

    public static void requestPermissionList(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 在 Activity.onRequestPermissionsResult 中调用，逐个回调授权结果
     */
    public static void onRequestPermissionListResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sListener == null) return;
        // Stops at the shorter array; an interrupted request gives empty arrays and so no calls.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            sListener.onRequestPermission(permissions[i], grantResults[i]);
        }
    }

    public interface OnRequestPermissionListListener {
        void onRequestPermission(String permission, int grantResult);
    }
}
