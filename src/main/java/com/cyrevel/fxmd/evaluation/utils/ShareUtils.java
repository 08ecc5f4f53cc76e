/*
 * Stores login state, credentials, the user bean, a device id and per-host tokens in one private
 * SharedPreferences file. All writes use apply, so they are asynchronous. The user bean is also
 * cached in a static field that is filled lazily.
 */
package com.cyrevel.fxmd.evaluation.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.lornevik.utils.GsonUtils;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.bean.UserBean;

import java.util.UUID;

/**
 * 保存到缓存的数据
 */
public class ShareUtils {
    private static final String SHARE_NAME = "setting";
    private static final String PASS_WORD = "pass_word";
    private static final String USER_NAME = "user_name";
    private static final String SAVE_PASSWORD = "save_password";
    private static final String DEVICE_ID = "device_id";
    private static final String TOKEN = "token";
    private static final String SHARE_USER_BEAN = "user_bean";
    private static final String SHARE_IS_LOGIN = "is_login";

    /**
     * Cache for getUserBean, kept in step with the stored JSON by saveUserBean and clearUserBean.
     */
    private static UserBean sUserBean;

    public static SharedPreferences getShare() {
        return MyApp.Companion.getInstance().getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveLoginState(boolean isLogin) {
        if (isLogin) {
            // The analytics sign-in uses the stored user name, so saveUserName should run before
            // saveLoginState(true).
            MobclickAgent.onProfileSignIn(getUserName());
        } else {
            MobclickAgent.onProfileSignOff();
        }
        getShare().edit().putBoolean(SHARE_IS_LOGIN, isLogin).apply();
    }

    public static boolean isLogin() {
        return getShare().getBoolean(SHARE_IS_LOGIN, false);
    }

    public static void saveUserName(String userName) {
        getShare().edit().putString(USER_NAME, userName).apply();
    }

    public static void savePassword(String password) {
        getShare().edit().putString(PASS_WORD, password).apply();
    }

    public static String getPassWord() {
        return getShare().getString(PASS_WORD, "");
    }

    public static String getUserName() {
        return getShare().getString(USER_NAME, "");
    }

    public static void saveUserBean(@NonNull UserBean userBean) {
        getShare().edit().putString(SHARE_USER_BEAN, GsonUtils.objectToJson(userBean)).apply();
        sUserBean = userBean;
    }

    public static UserBean getUserBean() {
        // The stored JSON is parsed only once, on the first read after start-up or after
        // clearUserBean.
        if (sUserBean == null) {
            String userBeanStr = getShare().getString(SHARE_USER_BEAN, null);
            if (TextUtils.isEmpty(userBeanStr)) {
                // When nothing is stored, an empty UserBean is cached and returned, so callers get
                // a non-null object that has no data.
                sUserBean = new UserBean();
            } else {
                sUserBean = new Gson().fromJson(userBeanStr, UserBean.class);
            }
        }
        return sUserBean;
    }

    public static void saveSavePWState(boolean isSave) {
        getShare().edit().putBoolean(SAVE_PASSWORD, isSave).apply();
    }

    public static boolean getSavePWState() {
        return getShare().getBoolean(SAVE_PASSWORD, false);
    }

    public static String getDeviceId() {
        String deviceId = getShare().getString(DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            // A random UUID is made on first use and stored, so later calls return the same id
            // until the app data is cleared.
            deviceId = UUID.randomUUID().toString();
            getShare().edit().putString(DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }


    public static void saveToken(String host, String token) {
        // The key is the token prefix followed by the host, so host "h1" is stored under "tokenh1"
        // and each host keeps its own token.
        getShare().edit().putString(TOKEN + host, token).apply();
    }

    public static String getToken(String host) {
        return getShare().getString(TOKEN + host, "");
    }

    public static void clearUserBean() {
        // Putting null is the same as removing the key; clearing the cache makes the next
        // getUserBean return a new empty bean.
        getShare().edit().putString(SHARE_USER_BEAN, null).apply();
        sUserBean = null;
    }
}
