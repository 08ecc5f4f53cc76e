/*
 * Stores evaluation option JSON per evaluation code in the private eva_share preferences file and
 * reads it back as an EvaGroupBean.
 */
package com.lornevik.widget.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cyrevel.fxmd.evaluation.application.MyApp;
import com.cyrevel.fxmd.evaluation.bean.EvaGroupBean;

public class EvaShareUtils {
    private static final String EVAL_OPTIONS = "eva_options";

    public static SharedPreferences getShare() {
        return MyApp.myApp.getSharedPreferences("eva_share", Context.MODE_PRIVATE);
    }

    /**
     * Clears the whole eva_share file, not only the option entries.
     */
    public static void clearEvalOptions() {
        getShare().edit().clear().apply();
    }

    public static void saveEvalOptions(String evaCode, String options) {
        Log.i("evaShare", "saveEvalOptions: " + evaCode);
        getShare().edit().putString(EVAL_OPTIONS + "_" + evaCode, options).apply();
    }

    /**
     * Keys are eva_options_ plus the code. Returns null when nothing is stored or the JSON fails
     * to parse.
     */
    public static EvaGroupBean getEvalOptions(String evaCode) {
        String optionsString = getShare().getString(EVAL_OPTIONS + "_" + evaCode, "");
        if (TextUtils.isEmpty(optionsString)) return null;
        try {
            return new Gson().fromJson(optionsString, EvaGroupBean.class);
        } catch (Exception e) {
            return null;
        }
    }


}
