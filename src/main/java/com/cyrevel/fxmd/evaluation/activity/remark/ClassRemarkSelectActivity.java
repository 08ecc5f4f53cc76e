/*
 * 班级巡检: the teacher picks one of the cached classes (tv_menu opens the picker) and gets one tab
 * per class-scene honor, each a ClassRemarkFragment for that honor and the picked class. The honors
 * come from getEvalHonorInfoList("class", "class"); the classes from the user's cached grade list.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.FragmentPageAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.bean.ItemBeanInt;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.dialog.BottomSelectDialog;
import com.cyrevel.fxmd.evaluation.fragment.ClassRemarkFragment;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassRemarkSelectActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(com.lornevik.imageselect.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.tab_List)
    TabLayout tabList;
    @BindView(R.id.study_viewpager)
    ViewPager studyViewpager;

    /**
     * Starts empty, so a showFragments call made before the response builds no pages; queryData
     * replaces it with the server's records.
     */
    private List<StudyConfigBean> studyConfigBeanList = new ArrayList<>();
    /**
     * Every class of every cached grade, flattened in grade order; typed as ItemBeanInt so
     * BottomSelectDialog can list it, and cast back to ClassBean when picked.
     */
    private List<ItemBeanInt> classBeanList = new ArrayList<>();
    /**
     * The first cached class at start, then the dialog's pick; it stays null when no class is
     * cached, and then showFragments returns without building pages.
     */
    private ClassBean classBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_remark_select);
        ButterKnife.bind(this);
        initView();
        queryData();
    }

    private void initView() {
        actionBarTitle.setText("班级巡检");
        // Grades whose class list is null are skipped rather than failing the loop.
        for (GradeBean gradeBean : ShareUtils.getUserBean().getGradeBeanList()) {
            if (gradeBean.getClassList() != null) classBeanList.addAll(gradeBean.getClassList());
        }
        // With no classes, tvMenu is not made visible and classBean stays null, so the class
        // picker cannot be opened from it and no tabs appear.
        if (classBeanList.size() == 0) {
            ToastUtils.show("未获取到班级信息");
            return;
        }
        // The cast requires each entry of getClassList to be a ClassBean, or a ClassCastException
        // is thrown.
        classBean = (ClassBean) classBeanList.get(0);
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText(classBean.getFullClassName());
    }

    @Override
    protected void postUiHandler(Message msg) {
        switch (msg.what) {
            case 101:
                // Runs when the honor list arrives, building the first set of pages for the
                // default class.
                showFragments();
                break;
        }
    }

    private void showFragments() {
        if (classBean == null) return;
        // The pages of the previous class are removed first (while still added, before the old
        // adapter detaches them), since FragmentPagerAdapter would otherwise find them again by position.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // getFragments lists every fragment the activity's manager holds, so all of them are
        // removed, not only pager pages.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        // The removal runs at once, before setAdapter(null), and does not throw if the state has
        // already been saved.
        transaction.commitNowAllowingStateLoss();
        studyViewpager.setAdapter(null);

        List<Fragment> fragmentList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        // Example: 3 honors from the server give 3 tabs named by honorName, each a
        // ClassRemarkFragment for that honor and classBean; picking another class rebuilds all 3.
        for (StudyConfigBean studyConfigBean : studyConfigBeanList) {
            stringList.add(studyConfigBean.getHonorName());
            fragmentList.add(ClassRemarkFragment.newInstance(studyConfigBean, classBean));
        }
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList, stringList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        studyViewpager.setAdapter(fragmentPageAdapter);
        // Rebinding on each rebuild makes the tab titles follow the new adapter.
        tabList.setupWithViewPager(studyViewpager);
    }

    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                selectClass();
                break;
        }
    }

    private void selectClass() {
        // Picking a class updates the label and rebuilds every tab at once from the honors loaded
        // so far.
        BottomSelectDialog bottomSelectDialog = new BottomSelectDialog(this, classBeanList, new BottomSelectDialog.OnItemClickListener() {
            @Override
            public void onBottomMenuItemClick(@NonNull ItemBeanInt itemBean) {
                classBean = (ClassBean) itemBean;
                tvMenu.setText(classBean.getFullClassName());
                showFragments();
            }
        });
        bottomSelectDialog.setTitle("选择班级");
        bottomSelectDialog.setCancelButtonShow(true);
        bottomSelectDialog.show();
    }

    private void queryData() {
        // Requests page 1 with at most 50 honors of the class scene and class type; honors beyond
        // 50 are not fetched.
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalHonorInfoList(StudyConfigBean.HONOR_SCENE_CLASS, StudyConfigBean.HONOR_TYPE_CLASS, 1, 50, null, null).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>>() {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<StudyConfigBean>> response) {
                // Replaces the initial empty list, and message 101 then builds the pages in
                // postUiHandler.
                studyConfigBeanList = response.getData().getRecords();
                activityHandler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, @NotNull String msg) {

            }
        });
    }
}
