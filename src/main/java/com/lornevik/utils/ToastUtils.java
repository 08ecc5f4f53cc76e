/*
 * Shows short toasts from one shared Toast, built with the context that initToast must store
 * before any show call. Each show cancels the current toast first, so new messages replace old
 * ones instead of queueing.
 */
package com.lornevik.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    private static Toast mToast;

    private static Context mApplicationContext;

    public static void initToast(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    public static void show(int msgId) {
        show(mApplicationContext.getString(msgId));
    }

    public static void show(String msg) {
        cancel();
        mToast = Toast.makeText(mApplicationContext, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void cancel() {
        if (mToast != null) {
            mToast.cancel();
            // Clearing the field makes a second cancel do nothing.
            mToast = null;
        }
    }
}
