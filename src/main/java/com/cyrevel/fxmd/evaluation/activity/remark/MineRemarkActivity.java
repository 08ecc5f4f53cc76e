/*
 * Shows the signed-in user's own evaluations as a tabbed pager. onCreate inflates the layout and
 * binds the views. initView then reads the stored user and builds one RemarkShowFragment per
 * evaluation menu the user has. It hands the same ordered fragment and title lists to the pager
 * adapter, and the TabLayout takes its tabs from that pager. The back icon closes the screen.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lornevik.imageselect.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.FragmentPageAdapter;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.fragment.RemarkShowFragment;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class MineRemarkActivity extends BaseActivity {

    @BindView(com.cyrevel.fxmd.evaluation.R.id.tv_back)
    TextView tvBack;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.view_line)
    View viewLine;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled from ShareUtils when initView runs; its menu checks decide which tabs exist.
     */
    private UserBean userBean;
    private List<StudyConfigBean> studyConfigBeanList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.fxmd.evaluation.R.layout.activity_mine_remark);
        // Binding must come before initView, because initView writes to actionBarTitle, viewPager
        // and tabLayout, which stay null until bound.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        userBean = ShareUtils.getUserBean();

        actionBarTitle.setText("我的评价");

        // The fragments and titles lists are filled in lockstep, so index i of each describes the
        // same tab. For example, if only the daily and class menus pass, tab 0 is "daily" and tab
        // 1 is "class".
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // Only the second element of the array from containsMenu decides whether a tab is added.
        // The tabs always keep the fixed order daily, pingyu, study, class.
        if (userBean.containsMenu("evaluation_mobile", "daily_evaluation")[1]) {
            titles.add("行为规范");
            fragments.add(RemarkShowFragment.newInstance("daily"));
        }
        if (userBean.containsMenu("evaluation_mobile", "quality_evaluation")[1]) {
            titles.add("评语评价");
            fragments.add(RemarkShowFragment.newInstance("pingyu"));
        }
        if (userBean.containsMenu("evaluation_mobile", "quantity_evaluation")[1]) {
            titles.add("学习评价");
            fragments.add(RemarkShowFragment.newInstance("study"));
        }
        if (userBean.containsMenu("evaluation_mobile", "class_evaluation")[1]) {
            titles.add("班级巡检");
            fragments.add(RemarkShowFragment.newInstance("class"));
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state; the other created pages stay started.
        FragmentPageAdapter adapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, titles, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(adapter);
        // A limit of 3, with at most four pages, keeps every page alive once it is created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Builds the tabs from the adapter's page titles, in the same order as the fragments.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Only the back icon is bound here; the menu views have no click handling on this screen.
     */
    @OnClick({com.cyrevel.fxmd.evaluation.R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

}
