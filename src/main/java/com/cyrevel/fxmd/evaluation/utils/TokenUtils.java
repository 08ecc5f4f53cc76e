/*
 * Handles an invalid token by sending the user back to login. It walks the activity list from
 * BackGroundTool and finishes every activity except the first LoginActivity it finds. If there is
 * no LoginActivity, it starts a new one from the application context.
 */
package com.cyrevel.fxmd.evaluation.utils;

import android.app.Activity;
import android.content.Intent;

import com.lornevik.utils.BackGroundTool;
import com.cyrevel.fxmd.evaluation.activity.LoginActivity;
import com.cyrevel.fxmd.evaluation.application.MyApp;

import java.util.List;

public class TokenUtils {

    /**
     * Synchronized so that two token failures reported at once cannot both start a LoginActivity.
     */
    public static synchronized void onTokenFault() {
        List<Activity> activities = BackGroundTool.getInstance().getActivities();
        boolean isOpenLoginActivity = false;
        if (activities != null) {
            // keep the first LoginActivity, finish everything else
            for (int i = 0; i < activities.size(); i++) {
                Activity activity = activities.get(i);
                if (activity instanceof LoginActivity) {
                    if (!isOpenLoginActivity) {
                        isOpenLoginActivity = true;
                        // The first LoginActivity found is kept open, and any later ones are
                        // finished.
                        continue;
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
            }
        }

        if (!isOpenLoginActivity) {
            Intent intent = new Intent(MyApp.Companion.getInstance(), LoginActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
            // context, not from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.Companion.getInstance().startActivity(intent);

        }
    }


}
