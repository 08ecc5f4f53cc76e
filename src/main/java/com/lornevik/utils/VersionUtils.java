/*
 * Returns the app's own versionName from the package manager, or an empty string when the package
 * lookup fails.
 */
package com.lornevik.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * 版本名 versionName
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
