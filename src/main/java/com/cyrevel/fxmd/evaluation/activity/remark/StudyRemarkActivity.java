/*
 * Opens a tabbed rating screen for the students passed in the intent, with one tab per config
 * record fetched for the remark's discipline. initView must run before queryData because it reads
 * remarkBean, and the request needs that bean's discipline code. On success the callback stores
 * the records and posts message 101. postUiHandler then builds one StudyRemarkFragment per record,
 * gives each the record, the remark id and the full student list, and attaches them to the pager
 * and tabs.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.os.Bundle;
import android.os.Message;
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
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.FragmentPageAdapter;
import com.cyrevel.fxmd.evaluation.bean.RemarkBean;
import com.cyrevel.fxmd.evaluation.bean.StudentInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.fragment.StudyRemarkFragment;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StudyRemarkActivity extends BaseActivity {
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

    /**
     * The request callback replaces this list; it never appends to it.
     */
    private List<StudyConfigBean> studyConfigBeanList=new ArrayList<>();
    /**
     * The students being rated; the same list goes to every tab's fragment.
     */
    private ArrayList<StudentInfoBean> studentInfoBeans;
    private RemarkBean remarkBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_remark);
        ButterKnife.bind(this);
        initView();
        queryData();
    }

    private void initView() {
        remarkBean = getIntent().getParcelableExtra("RemarkBean");
        studentInfoBeans = getIntent().getParcelableArrayListExtra("StudentInfoBeanList");
        // A single student shows just the name; with more, the first student's name is followed by
        // the count, so three students end the title with 等3人.
        if (studentInfoBeans != null && studentInfoBeans.size() == 1) {
            actionBarTitle.setText("评价  " + studentInfoBeans.get(0).getUserName());
        } else {
            actionBarTitle.setText("评价  " + studentInfoBeans.get(0).getUserName() + "等" + studentInfoBeans.size() + "人");
        }
    }

    @Override
    protected void postUiHandler(Message msg) {
        switch (msg.what) {
            case 101:
                // Titles and fragments are filled in the same loop, so the tab at index i carries
                // the honor name of the record whose fragment is at index i.
                List<Fragment> fragmentList = new ArrayList<>();
                List<String> stringList = new ArrayList<>();
                for (StudyConfigBean studyConfigBean : studyConfigBeanList) {
                    stringList.add(studyConfigBean.getHonorName());
                    fragmentList.add(StudyRemarkFragment.newInstance(studyConfigBean, remarkBean.getId(), studentInfoBeans));
                }
                // The androidx constant passed here is the behavior that keeps only the visible
                // page resumed.
                FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragmentList, stringList, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                studyViewpager.setAdapter(fragmentPageAdapter);
                // Tab labels are taken from the adapter set just above.
                tabList.setupWithViewPager(studyViewpager);
                break;

        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void queryData() {
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalHonorInfoList(StudyConfigBean.HONOR_SCENE_RATION, StudyConfigBean.HONOR_TYPE_USER, 1, 50, remarkBean.getDisciplineCode(), null).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>>() {
            @Override
            public void onFailed(int code, @NotNull String msg) {

            }

            @Override
            public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<StudyConfigBean>> response) {
                BaseListBeanNew<StudyConfigBean> baseListBean = response.getData();
                // Only the records of this single response are used; the field is swapped before
                // 101 is posted, so the handler sees the new data.
                studyConfigBeanList = baseListBean.getRecords();
                activityHandler.sendEmptyMessage(101);

            }


        });

    }
}
