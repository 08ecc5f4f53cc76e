/*
 * Small helpers for unit conversion, transition animation ids and normalizing sex labels.
 */
package com.cyrevel.fxmd.evaluation.utils;

import android.text.TextUtils;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.application.MyApp;

public class DataTransUtils {

    public static int getPX(int dp) {
        // The dp value is scaled by the screen density and truncated toward zero, so 16 dp at
        // density 2.0 gives 32 px, and 3 dp at density 1.5 gives 4.5, which becomes 4.
        return (int) (1.0f * dp * MyApp.Companion.getInstance().getResources().getDisplayMetrics().density);

    }

    public static int[] getTransitionAnimRes() {
        // The order is right-in, right-out, left-in, left-out, and callers index the array by
        // position.
        return new int[]{R.anim.right_in, R.anim.right_out, R.anim.left_in, R.anim.left_out};
    }

    public static int getSchemeColorsKT() {
        return 0;
    }

    public static String getSexFromCode(String sexCode) {
        if (!TextUtils.isEmpty(sexCode)) {
            if ("男".equals(sexCode)) {
                return "男";
            } else if ("女".equals(sexCode)) {
                return "女";
            } else {
                // Any non-empty code other than the two known labels is returned unchanged.
                return sexCode;
            }
        } else {
            // Null and empty input both get this fixed "not set" label.
            return "性别未设置";
        }

    }

    public static String getSexFromName(String sex) {
        if (!TextUtils.isEmpty(sex)) {
            if ("女".equals(sex)) {
                return "女";
            } else if ("男".equals(sex)) {
                return "男";
            }
        }
        // Unlike getSexFromCode, null or empty input is returned as it came, with no fallback
        // label.
        return sex;
    }

}
