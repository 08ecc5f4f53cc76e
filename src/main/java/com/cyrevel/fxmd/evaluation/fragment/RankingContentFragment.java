/*
 * Builds a swipeable set of ranking pages for one honor from the grade and class lists stored with
 * the current user. With the tag "class", each grade gets a page of class results. With any other
 * tag, each class of each grade gets a page of student results. Every page receives the honor id
 * as text. The pages go into a ViewPager, and the position is shown either as dots in a bottom
 * navigation view or, with more than eight pages, as an "n/total" counter.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lornevik.widget.baseview.NavigationBottomView;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.adapter.RankFragmentPageAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.bean.RankBean;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class RankingContentFragment extends BaseFragment {
    private RankBean rankBean;
    private ViewPager viewPager;
    private NavigationBottomView navigationBottomView;
    private TextView textnum;
    private List<GradeBean> gradeBeanList = new ArrayList<>();
    private List<ClassBean> classBeanList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private String tag;

    public static RankingContentFragment newInstance(RankBean rankBean, String tag) {
        RankingContentFragment rankingContentFragment = new RankingContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("honour_bean", rankBean);
        bundle.putString("Tag", tag);
        rankingContentFragment.setArguments(bundle);
        return rankingContentFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getExtra();
        // findView has to come before initView, which uses the three views it looks up.
        findView();
        initView();
    }

    private void getExtra() {
        Bundle extras = getArguments();
        // Relies on the arguments set by newInstance; without them extras is null and this line
        // throws.
        rankBean = extras.getParcelable("honour_bean");
        tag = extras.getString("Tag");
    }

    private void initView() {
        // If the user has no grades, the method returns before the adapter is set, so the pager
        // stays empty.
        gradeBeanList = ShareUtils.getUserBean().getGradeBeanList();
        if (gradeBeanList == null || gradeBeanList.size() == 0) {
            return;
        }
        // one page per grade for class ranking, otherwise one page per class
        fragmentList.clear();
        // TextUtils.equals accepts a null tag and treats it as not "class", which leads to the
        // per-class pages.
        if (TextUtils.equals(tag, "class")) {
            for (GradeBean gradeBean : gradeBeanList) {
                fragmentList.add(RankShowClassFragment.newInstance(gradeBean, rankBean.getId() + ""));
            }
        } else {
            for (GradeBean gradeBean : gradeBeanList) {
                // Grades with a null or empty class list add no pages.
                if (gradeBean.getClassList() != null) {
                    if (gradeBean.getClassList().size() != 0) {
                        for (ClassBean classBean : gradeBean.getClassList()) {
                            fragmentList.add(RankShowStudentFragment.newInstance(classBean, rankBean.getId() + ""));
                        }
                    }
                }
            }
        }
        // With this behaviour only the page on screen reaches the resumed state; its neighbours
        // are created but held at a lower lifecycle state.
        RankFragmentPageAdapter rankFragmentPageAdapter = new RankFragmentPageAdapter(getChildFragmentManager(), fragmentList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(rankFragmentPageAdapter);
        // For example, 12 pages show "1/12" and hide the dots, while 5 pages show five dots.
        if (fragmentList.size() > 8) {
            textnum.setVisibility(View.VISIBLE);
            navigationBottomView.setVisibility(View.GONE);
            textnum.setText(1 + "/" + fragmentList.size());
        } else {
            navigationBottomView.setNum(fragmentList.size());
            textnum.setVisibility(View.GONE);
            navigationBottomView.setVisibility(View.VISIBLE);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes the page position and the swipe fraction to the dot view; this runs even
                // while that view is hidden.
                navigationBottomView.setRadio(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so selecting index 4 of 12 shows "5/12"; the text is
                // updated even while it is hidden.
                textnum.setText(position + 1 + "/" + fragmentList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void findView() {
        viewPager = findViewById(R.id.frag_viewpage);
        navigationBottomView = findViewById(R.id.nav_bottom);
        textnum = findViewById(R.id.text_num);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Besides being returned, the inflated layout is stored in the base class's mRootView.
        mRootView = inflater.inflate(R.layout.layout_rank_content, container, false);
        return mRootView;
    }
}
