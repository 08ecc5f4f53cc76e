/*
 * Backs a ViewPager with a list of fragments and a parallel list of tab titles, matched index for
 * index.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> titleList;

    /**
     * behavior is passed to FragmentPagerAdapter unchanged; titleList needs an entry for each
     * fragment index, or getPageTitle throws.
     */
    public FragmentPageAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titleList, int behavior) {
        super(fm, behavior);
        this.list = fragments;
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone.
        return list.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
