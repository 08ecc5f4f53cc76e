/*
 * Shows a list of class report entries passed in through the launching intent, and opens a remark
 * list for the entry the user taps. onCreate binds the views, then initView builds the adapter and
 * the list, then getExtra fills the adapter, so the adapter must exist before the extras are read.
 * The honor code and date range from the intent are kept only to be forwarded, with the tapped
 * bean, to ClassRemarkDetailListActivity.
 */
package com.cyrevel.fxmd.evaluation.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.activity.remark.ClassRemarkDetailListActivity;
import com.cyrevel.fxmd.evaluation.adapter.ClassReportDetailAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassReportBean;

import java.util.List;

public class ClassReportDetailActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener {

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
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;

    private String honorCode;
    private String startDate;
    private String endDate;
    private List<ClassReportBean> classReportBeanList;
    private ClassReportDetailAdapter classReportDetailAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rcv_class_report);
        ButterKnife.bind(this);
        // initView must run before getExtra, because getExtra calls setNewData on the adapter that
        // initView creates; swapping them would dereference a null adapter.
        initView();
        getExtra();
    }

    private void getExtra() {
        classReportBeanList = getIntent().getParcelableArrayListExtra("ClassReportBeanList");
        honorCode = getIntent().getStringExtra("HonorCode");
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
        // When the list extra is absent, setNewData is skipped and the adapter keeps whatever it
        // held when it was constructed.
        if (classReportBeanList != null) classReportDetailAdapter.setNewData(classReportBeanList);
    }

    private void initView() {

        actionBarTitle.setText("班级报告评价详情");
        classReportDetailAdapter = new ClassReportDetailAdapter(this);
        // Item taps come back to this activity's onItemClick.
        classReportDetailAdapter.setOnItemClickListener(this);


        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(classReportDetailAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to ClassReportBean, so the adapter's data must hold only that type.
        ClassReportBean classReportBean = (ClassReportBean) adapter.getItem(position);
        Intent intent = new Intent(this, ClassRemarkDetailListActivity.class);

        intent.putExtra("HonorCode", honorCode);
        intent.putExtra("ClassReportBean", classReportBean);
        intent.putExtra("StartDate", startDate);
        intent.putExtra("EndDate", endDate);
        startActivity(intent);
    }
}
