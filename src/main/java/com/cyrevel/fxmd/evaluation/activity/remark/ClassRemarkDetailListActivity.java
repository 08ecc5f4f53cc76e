/*
 * Shows one class's evaluation records for a single item of the class report, the class twin of
 * StudentRemarkDetailListActivity. The extras give the honor code, the tapped ClassReportBean and
 * the date range; the records come from getClassEvalCommentDetail as one page and are shown
 * through RemarkShowAdapter.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.os.Bundle;
import android.os.Message;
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
import com.cyrevel.fxmd.evaluation.adapter.RemarkShowAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassReportBean;
import com.cyrevel.fxmd.evaluation.bean.EvalInfoDetailBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassRemarkDetailListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.lornevik.imageselect.R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;

    /**
     * Filled by getExtra, which onCreate runs before initView and queryData so both can read them.
     */
    private String honorCode, startDate, endDate;
    /**
     * Read by initView for the title, and by queryData for the class code and item code.
     */
    private ClassReportBean classReportBean;
    private RemarkShowAdapter remarkShowAdapter;
    /**
     * Set in onSuccess and read by postUiHandler after message 101; it holds the records of the
     * single page requested.
     */
    private List<EvalInfoDetailBean> evalInfoDetailBeanList;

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
        honorCode = getIntent().getStringExtra("HonorCode");
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
        classReportBean = getIntent().getParcelableExtra("ClassReportBean");
    }

    private void initView() {
        // Title is the item title followed by its score in parentheses, e.g. title 纪律 with score 5
        // gives 纪律(5).
        actionBarTitle.setText(classReportBean.getEvalTitle() + "(" + classReportBean.getEvalScore() + ")");
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        remarkShowAdapter = new RemarkShowAdapter(this);
        rcvBase.setAdapter(remarkShowAdapter);
    }

    @Override
    protected void postUiHandler(Message msg) {
        switch (msg.what) {
            case 101:
                remarkShowAdapter.setNewData(evalInfoDetailBeanList);
                break;
        }
    }

    private void queryData() {
        // Requests page 1 with a page size of 1000, so the list is one page; the honor code and
        // date range come from the extras, and the class and item codes come from classReportBean.
        RetrofitRequest.getInstance().getNormalRetrofit().getClassEvalCommentDetail(classReportBean.getClassCode(), honorCode, classReportBean.getEvalCode(), null, null, startDate, endDate, 1, 1000).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<EvalInfoDetailBean>>>() {

            @Override
            public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<EvalInfoDetailBean>> response) {
                evalInfoDetailBeanList = response.getData().getRecords();
                // The records reach the adapter by way of activityHandler, with setNewData called
                // in postUiHandler rather than here.
                activityHandler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, @NotNull String msg) {

            }
        });
    }

    /**
     * The click is wired by ClassRemarkDetailListActivity_ViewBinding, not by a listener set in
     * this class.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
