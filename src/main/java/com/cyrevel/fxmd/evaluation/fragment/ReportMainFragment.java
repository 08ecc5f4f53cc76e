/*
 * Builds the report screen as a tab strip over a ViewPager, adding a page only for each report or
 * ranking entry the stored user's menu allows. onViewCreated loads the user from ShareUtils, and
 * initView then collects titles and fragments in matching order. It hands them to the pager
 * adapter and links tab selection and page swipes in both directions.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lornevik.utils.ToolBarUtils;
import com.lornevik.widget.baseview.TabLayoutNew;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.adapter.FragmentPageAdapter;
import com.cyrevel.fxmd.evaluation.bean.StudyRemarkConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportMainFragment extends BaseFragment {

    private static final String TAG = "ReportMainFragment";
    @BindView(R.id.tab_List)
    TabLayoutNew tabList;
    @BindView(R.id.report_viewpager)
    ViewPager reportViewpager;
    Unbinder unbinder;
    /**
     * Read from ShareUtils in getExtra; initView calls containsMenu on it, so getExtra must run
     * first.
     */
    private UserBean userBean;

    public static ReportMainFragment newInstance() {
        ReportMainFragment reportMainFragment = new ReportMainFragment();
        Bundle args = new Bundle();
        reportMainFragment.setArguments(args);
        return reportMainFragment;
    }


    @Override
    protected void initData() {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        Log.i(TAG, "onCreateView: ");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        getExtra();
        initView();
    }

    private void getExtra() {
        Bundle bundle = getArguments();
        userBean = ShareUtils.getUserBean();
    }

    private void initView() {
        // Top padding equal to the status-bar height keeps the content below the status bar.
        mRootView.setPadding(0, ToolBarUtils.getStatusBarHeight(getContext()), 0, 0);
        StudyRemarkConfigBean studentReportBean = new StudyRemarkConfigBean("\u5b66\u751f\u62a5\u544a");
        StudyRemarkConfigBean classReportBean = new StudyRemarkConfigBean("\u73ed\u7ea7\u62a5\u544a");
        StudyRemarkConfigBean classRankBean = new StudyRemarkConfigBean("\u73ed\u7ea7\u699c");
        StudyRemarkConfigBean studentRankBean = new StudyRemarkConfigBean("\u5b66\u751f\u699c");

        // list and fragments are appended in step, so title i always names fragment i.
        List<StudyRemarkConfigBean> list = new ArrayList<>();

        List<Fragment> fragments = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // Each check reads index 1 of the array that containsMenu returns. The four checks run in
        // a fixed order, which fixes the tab order.
        if (userBean.containsMenu("report_mobile", "student_report")[1]) {
            list.add(studentReportBean);
            fragments.add(new StudentReportDetailFragment());
        }
        if (userBean.containsMenu("report_mobile", "class_report")[1]) {
            list.add(classReportBean);
            fragments.add(new ClassReportFragment());
        }
        if (userBean.containsMenu("report_mobile", "class_rank")[1]) {
            list.add(classRankBean);
            fragments.add(RankFragment.newInstance("class"));
        }
        if (userBean.containsMenu("report_mobile", "student_rank")[1]) {
            list.add(studentRankBean);
            fragments.add(RankFragment.newInstance("user"));
        }

        for (StudyRemarkConfigBean remarkConfigBean : list) {
            titleList.add(remarkConfigBean.getRemarkType());
            // Each title goes both to the pager adapter's title list and to the tab strip as a new
            // item.
            tabList.addView(remarkConfigBean.getRemarkType(), false);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the others stay started.
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getChildFragmentManager(), fragments, titleList, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        reportViewpager.setAdapter(fragmentPageAdapter);
        // A limit of 4 retains pages up to four positions on either side, which covers all four
        // possible pages, so none is destroyed while swiping.
        reportViewpager.setOffscreenPageLimit(4);
        // No select listener is attached yet at this point, so this initial selection does not
        // reach onSelected.
        tabList.selectItem(0);
        tabList.setOnSelectListener(new TabLayoutNew.OnSelectListener() {
            @Override
            public void onSelected(int position) {
                reportViewpager.setCurrentItem(position);
            }
        });
        reportViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes; the tab listener above
                // handles the opposite direction.
                tabList.selectItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
