/*
 * A FileProvider subclass whose fixed authority string callers use when they build content URIs.
 */
package com.cyrevel.fxmd.evaluation.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    public static String getAuthority() {
        return "com.cyrevel.fxmd.evaluation.provider";
    }
}
