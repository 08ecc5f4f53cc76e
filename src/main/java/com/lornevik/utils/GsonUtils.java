/*
 * Serializes any object to JSON through one shared Gson instance.
 */
package com.lornevik.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }
}
