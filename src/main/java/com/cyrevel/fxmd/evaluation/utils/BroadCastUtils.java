/*
 * Holds the broadcast action names built by appending a suffix to one shared prefix.
 */
package com.cyrevel.fxmd.evaluation.utils;

public class BroadCastUtils {
    public static final String BASE_BROAD = "com.cyrevel.fjyfx.evaluation.broadcast";
    public static final String UPDATE_USER_INFO = BASE_BROAD + ".UPDATE_USER_INFO";
    public static final String UPDATE_CLASS_INFO = BASE_BROAD + ".UPDATE_CLASS_INFO";
    public static final String UPDATE_ORDER = BASE_BROAD + ".UPDATE_ORDER";
}
