/*
 * FragmentPageAdapter built with a null title list, for pagers whose pages need no titles;
 * fragments and behaviour pass through unchanged.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 没有标题的 FragmentPageAdapter
 */
public class RankFragmentPageAdapter extends FragmentPageAdapter {

    public RankFragmentPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, int behavior) {
        super(fm, fragments, null, behavior);
    }
}
