/*
 * Tells whether the running app is a test build by comparing its package name.
 */
package com.cyrevel.fxmd.evaluation.utils;

import com.cyrevel.fxmd.evaluation.application.MyApp;

public class PackageUtils {

    private static final String PACKAGE_NAME = "com.cyrevel.fxmd.evaluation";
    private static final String PACKAGE_NAME_TEST = "com.cyrevel.fxmd.evaluation.test";

    public static boolean isTestRelease() {
        String packageName = MyApp.Companion.getInstance().getPackageName();
        // Any package name other than the exact main one counts as a test build, not only the
        // ".test" one.
        return !packageName.equals(PACKAGE_NAME);
    }
}
