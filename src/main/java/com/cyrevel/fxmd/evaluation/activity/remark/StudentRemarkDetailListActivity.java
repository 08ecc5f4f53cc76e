/*
 * Shows one student's evaluation detail records for a single dimension in a list. onCreate must
 * run its steps in this order: bind views, read the intent extras, build the title and adapter
 * from them, then start the request, since both initView and queryData read
 * dimensionInfoVoListBean. The request callback stores the returned list and posts message 101.
 * postUiHandler answers 101 by giving that list to the adapter, so the list field is always
 * written before the adapter reads it.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.StudentRemarkShowAdapter;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoVoListBean;
import com.cyrevel.fxmd.evaluation.bean.EvalInfoStudentDetailBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StudentRemarkDetailListActivity extends BaseActivity {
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

    /**
     * Filter values read from the intent; a missing extra stays null and is passed to the request
     * as is.
     */
    private String studentId, evalScene, startDate, endDate;
    /**
     * The dimension the list is for; it supplies the title, the score shown beside it and the eval
     * code for the query.
     */
    private DimensionInfoVoListBean dimensionInfoVoListBean;
    private StudentRemarkShowAdapter remarkShowAdapter;
    private List<EvalInfoStudentDetailBean> evalInfoDetailBeanList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_report_detail);
        ButterKnife.bind(this);
        getExtra();
        initView();
        queryData();
    }

    private void getExtra() {
        studentId = getIntent().getStringExtra("StudentId");
        evalScene = getIntent().getStringExtra("EvalScene");
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
        dimensionInfoVoListBean = getIntent().getParcelableExtra("DimensionInfoVoListBean");
    }

    private void initView() {
        // The title reads as evalTitle(score): for the title Reading and score 8 the bar shows
        // Reading(8).
        actionBarTitle.setText(dimensionInfoVoListBean.getEvalTitle() + "(" + dimensionInfoVoListBean.getStudentScore() + ")");
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        remarkShowAdapter = new StudentRemarkShowAdapter(this);
        rcvBase.setAdapter(remarkShowAdapter);
    }

    @Override
    protected void postUiHandler(Message msg) {
        switch (msg.what) {
            case 101:
                // 101 is the only message handled; it replaces the adapter's contents with
                // whatever the request stored.
                remarkShowAdapter.setNewData(evalInfoDetailBeanList);
                break;
        }
    }

    private void queryData() {
        // The two null arguments of getEvalDetailListByStudentId are left unset; the date range
        // comes from the extras.
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalDetailListByStudentId(studentId, dimensionInfoVoListBean.getEvalCode(), evalScene, null, null, startDate, endDate).enqueue(new BaseCallback<BaseListResponseNew<EvalInfoStudentDetailBean>>() {

            @Override
            public void onSuccess(@NotNull BaseListResponseNew<EvalInfoStudentDetailBean> response) {
                // Kept in a field rather than sent in the message, so postUiHandler reads it when
                // it handles 101.
                evalInfoDetailBeanList = response.getData();
                activityHandler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, @NotNull String msg) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
