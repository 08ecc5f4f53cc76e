/*
 * Keeps the activities that have been created and not yet destroyed, as a lazily made single
 * instance. Adding happens in onActivityCreated and removal in onActivityDestroyed, while the
 * other callbacks do nothing.
 */
package com.lornevik.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录存活的 Activity（按创建顺序），在 Application 中注册
 */
public class BackGroundTool implements Application.ActivityLifecycleCallbacks {
    private static BackGroundTool instance;
    private final List<Activity> activities = new ArrayList<>();

    public static BackGroundTool getInstance() {
        if (instance == null) instance = new BackGroundTool();
        return instance;
    }

    public List<Activity> getActivities() {
        // Returns a copy, so callers can iterate or finish activities while the live list changes.
        return new ArrayList<>(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes by equality; an activity created before registration was never added, so
        // removing it changes nothing.
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
