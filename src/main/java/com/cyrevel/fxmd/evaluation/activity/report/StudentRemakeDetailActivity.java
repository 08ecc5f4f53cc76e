/*
 * Shows one student's report as a set of swipeable tabs, one tab per label carried in the
 * launching Intent. onCreate inflates the layout, binds views, reads the extras, then builds the
 * pages, so getExtra must run before initView, which iterates the label list and reads the student
 * bean. A label whose honor code is "red" gets a StudentReportFragment, and any other label gets a
 * StudentRemarkDetailFragment. Every page receives the same student, class and date range.
 */
package com.cyrevel.fxmd.evaluation.activity.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.FragmentPageAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.StudentPieLabelBean;
import com.cyrevel.fxmd.evaluation.bean.StudentReportBean;
import com.cyrevel.fxmd.evaluation.fragment.StudentRemarkDetailFragment;
import com.cyrevel.fxmd.evaluation.fragment.StudentReportFragment;

import java.util.ArrayList;
import java.util.List;

public class StudentRemakeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.lornevik.imageselect.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tab_List)
    TabLayout tabList;
    @BindView(R.id.study_viewpager)
    ViewPager studyViewpager;
    private StudentReportBean studentReportBean;
    private ClassBean classBean;
    private String startDate;
    private String endDate;
    /**
     * getExtra replaces this empty list with the Intent's list, so the launcher must supply
     * "StudentPieLabelBeanList" for initView's loop to run.
     */
    private ArrayList<StudentPieLabelBean> studentPieLabelBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_remark);
        // Binding has to follow setContentView so the views exist, and it has to precede initView,
        // which uses tabList, studyViewpager and actionBarTitle.
        ButterKnife.bind(this);
        getExtra();
        initView();
    }

    private void getExtra() {
        studentReportBean = getIntent().getParcelableExtra("StudentReportBean");
        classBean = getIntent().getParcelableExtra("ClassBean");
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
        studentPieLabelBeanList = getIntent().getParcelableArrayListExtra("StudentPieLabelBeanList");
    }

    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> title = new ArrayList<>();
        // Titles and fragments are added in the same pass, so tab i and page i always belong to
        // the same label; for example, labels [red, other] give a report page first and a
        // remark-detail page second.
        for (StudentPieLabelBean bean : studentPieLabelBeanList) {
            title.add(bean.getHonorName());
            // TextUtils.equals accepts null, so a label with no honor code falls into the
            // remark-detail branch.
            if (TextUtils.equals("red", bean.getHonorCode())) {
                StudentReportFragment studentReportFragment = StudentReportFragment.newInstance(bean, studentReportBean, classBean, startDate, endDate);
                fragments.add(studentReportFragment);
            } else {
                StudentRemarkDetailFragment studentRemarkDetailFragment = StudentRemarkDetailFragment.newInstance(bean, studentReportBean, classBean, startDate, endDate);
                fragments.add(studentRemarkDetailFragment);
            }

        }
        // With this behavior flag, only the page on screen is moved to the resumed state and the
        // other pages stay merely started.
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments, title, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        studyViewpager.setAdapter(fragmentPageAdapter);
        // The tabs are built from the pager's adapter, so the adapter must be set before this
        // call.
        tabList.setupWithViewPager(studyViewpager);
        // This call needs "StudentReportBean" to be present in the Intent.
        actionBarTitle.setText(studentReportBean.getStudentName());
    }

    /**
     * Only the back icon is wired to a click handler; the tvBack text has no listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


}
