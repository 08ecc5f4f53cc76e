/*
 * Builds a request signature. The parameter keys are sorted together with an extra "token" key,
 * each key is concatenated with its value (the app token for "token"), the whole string is
 * MD5-hashed and the middle of the digest is returned. A null map gives null.
 */
package com.cyrevel.fxmd.evaluation.manager;

import android.text.TextUtils;

import com.lornevik.utils.MD5Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class TokenManger {

    private static final String TAG = "TokenManger";

    public static String createToken(HashMap<String, String> paramMap, String appToken) {
        if (paramMap == null) return null;
        //获取所有关键字
        ArrayList<String> keyList = new ArrayList<>();
        keyList.add("token");
        // A parameter map that already has a "token" key puts it in twice, and both copies take
        // appToken.
        keyList.addAll(paramMap.keySet());
        Collections.sort(keyList);
        StringBuilder sBuilder = new StringBuilder();
        for (String key : keyList) {
            String value;
            if (TextUtils.equals(key, "token")) {
                value = appToken;
            } else {
                // A null map value is appended as the text "null".
                value = paramMap.get(key);
            }
            sBuilder.append(key).append(value);
        }
        String secKey = MD5Utils.getMD5Code(sBuilder.toString());
        // Drops eight characters from each end; a 32-character hex digest leaves the 16 characters
        // at positions 8 to 23.
        return secKey.substring(8, secKey.length() - 8);
    }
}
