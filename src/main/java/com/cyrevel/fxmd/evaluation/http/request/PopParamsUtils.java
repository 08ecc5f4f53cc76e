/*
 * Builds the shared parameter map for HTTP requests from device facts, client version and package,
 * and the logged-in user's id and school code. Each call makes a fresh map and stamps the current
 * time.
 */
package com.cyrevel.fxmd.evaluation.http.request;

import android.os.Build;

import com.lornevik.utils.DateUtils;
import com.lornevik.utils.VersionUtils;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.Date;
import java.util.HashMap;

public class PopParamsUtils {
    public static HashMap<String, String> getPopParams() {
        HashMap<String, String> map = new HashMap<>();
        // The user bean must already be set on MyApp. A null user id is stored as is, since
        // HashMap allows null values.
        String userId = MyApp.Companion.getInstance().getUserBean().getUserId();
        map.put("appType", "android");
        map.put("clientVersion", VersionUtils.getVersion(MyApp.Companion.getInstance()));
        map.put("systemVersion", Build.VERSION.SDK_INT + "");
        map.put("clientPackage", MyApp.Companion.getInstance().getPackageName());
        map.put("accessKey", "mfl-client-mobile");
        map.put("deviceId", ShareUtils.getDeviceId());
        map.put("rdmTime", DateUtils.getDateStr(new Date(), "yyyy-MM-dd HH:mm:ss"));
        map.put("operatorId", userId);
        map.put("schoolCode", MyApp.Companion.getInstance().getUserBean().getSchoolCode() + "");
        return map;
    }

}
