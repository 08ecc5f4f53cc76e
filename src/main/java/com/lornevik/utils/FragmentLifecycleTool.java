/*
 * A lazily made single instance that the caller feeds with fragment lifecycle events. Only resume,
 * pause and detach change its list of resumed fragments, and getResumedFragments returns that live
 * list, not a copy.
 */
package com.lornevik.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：Fragment 生命周期记录(当前处于 resumed 的 Fragment)
 */
public class FragmentLifecycleTool {
    private static FragmentLifecycleTool instance;
    private final List<Fragment> resumedFragments = new ArrayList<>();

    public static FragmentLifecycleTool getInstance() {
        if (instance == null) instance = new FragmentLifecycleTool();
        return instance;
    }

    public List<Fragment> getResumedFragments() {
        return resumedFragments;
    }

    public void onFragmentAttach(Fragment fragment) {
    }

    public void onFragmentViewCreated(Fragment fragment, Bundle savedInstanceState) {
    }

    public void onFragmentStarted(Fragment fragment) {
    }

    public void onFragmentResumed(Fragment fragment) {
        // The contains check keeps a fragment from being listed twice if resume is reported again.
        if (!resumedFragments.contains(fragment)) resumedFragments.add(fragment);
    }

    public void onFragmentPaused(Fragment fragment) {
        resumedFragments.remove(fragment);
    }

    public void onFragmentStopped(Fragment fragment) {
    }

    public void onFragmentDestroyView(Fragment fragment) {
    }

    public void onFragmentDetach(Fragment fragment) {
        // Removal on detach also drops a fragment that leaves without a reported pause.
        resumedFragments.remove(fragment);
    }
}
