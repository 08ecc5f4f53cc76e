/*
 * Shows one student's evaluation report for one honor category. It reads the student, class,
 * category and date range from its arguments and requests the report detail over the network. On
 * success it stores the data and counts, then posts message 101 to its handler. The handler fills
 * the ring chart and the two score labels, then flattens every dimension under every honor and
 * discipline into one list for the recycler adapter. Tapping a row opens a detail list screen for
 * that dimension, with the same student and dates. The network callback writes goodNum, badNum and
 * studentRemarkDetailBean before sending the message, and the handler then reads them.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.widget.baseview.ringChart.PieChartBean;
import com.lornevik.widget.baseview.ringChart.RingChartEntity;
import com.lornevik.widget.baseview.ringChart.RingChartView;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.remark.StudentRemarkDetailListActivity;
import com.cyrevel.fxmd.evaluation.adapter.StudentRemarkDetailAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoVoListBean;
import com.cyrevel.fxmd.evaluation.bean.StudentPieLabelBean;
import com.cyrevel.fxmd.evaluation.bean.StudentRemarkDetailBean;
import com.cyrevel.fxmd.evaluation.bean.StudentReportBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StudentReportFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "StudentReportFragment";
    @BindView(R.id.ring_chart)
    RingChartView ringChart;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_good_score)
    TextView tvGoodScore;
    @BindView(R.id.tv_bad_score)
    TextView tvBadScore;
    @BindView(R.id.eva_name)
    TextView evaName;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    Unbinder unbinder;
    /**
     * Counts taken from the response's ext part. They keep their previous values, 0 at first, when
     * that part is null.
     */
    private int goodNum;
    private int badNum;
    private StudentPieLabelBean studentPieLabelBean;
    private StudentReportBean studentReportBean;
    private ClassBean classBean;
    private StudentRemarkDetailBean studentRemarkDetailBean;
    private String startDate;
    private String endDate;
    private StudyConfigBean studyConfigBean;
    /**
     * Reused on each load: the handler clears it, refills it and hands it to the adapter.
     */
    private List<DimensionInfoVoListBean> dimensionInfoVoList = new ArrayList<>();
    private StudentRemarkDetailAdapter studentRemarkDetailAdapter;


    @Override
    protected void initData() {

    }

    /**
     * Built without a Looper argument, so it runs on the Looper of the thread that constructs the
     * fragment. The view updates below therefore happen there rather than in the network callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // When the inherited showView flag is false, the message is consumed without touching
            // any view.
            if (!showView) {
                return true;
            }
            if (msg.what == 101) {
                List<RingChartEntity> listRingChart = new ArrayList<>();
                listRingChart.add(new PieChartBean(goodNum, "表扬"));
                // Slice sizes use the absolute value of badNum, while the total adds the signed
                // counts. For example, goodNum 5 and badNum -2 give slices of 5 and 2 and a centre
                // total of 3.
                listRingChart.add(new PieChartBean(Math.abs(badNum), "提醒"));
                ringChart.setTextTitle("大拇指数");
                ringChart.setTotalNumText((goodNum + badNum), true);
                ringChart.setColorList(new int[]{Color.parseColor("#D81B60"), Color.parseColor("#AA54E1")});
                ringChart.setData(listRingChart);
                tvGoodScore.setText("表扬+" + goodNum);
                // No plus sign is added here, so a negative badNum brings its own minus sign, for
                // example the label followed by -2.
                tvBadScore.setText("提醒" + badNum);
                // Cleared first so that a repeated message does not append the same dimensions
                // twice.
                dimensionInfoVoList.clear();
                for (StudentRemarkDetailBean.HonorInfoVoListBean honorInfoVoListBean : studentRemarkDetailBean.getHonorInfoVoList()) {
                    for (StudentRemarkDetailBean.HonorInfoVoListBean.DisciplineListBean disciplineListBean : honorInfoVoListBean.getDisciplineList()) {
                        dimensionInfoVoList.addAll(disciplineListBean.getDimensionInfoVoList());
                    }
                }
                // The empty placeholder is only hidden here. With no dimensions, its visibility
                // stays as the layout set it.
                if (dimensionInfoVoList.size() != 0) {
                    relNoData.setVisibility(View.GONE);
                }
                studentRemarkDetailAdapter.setNewData(dimensionInfoVoList);
            }
            return false;
        }
    });

    /**
     * Packs the five values into the argument bundle. getExtra reads them back under the same key
     * strings, so the keys must match on both sides.
     */
    public static StudentReportFragment newInstance(StudentPieLabelBean studentPieLabelBean, StudentReportBean studentReportBean,
                                                    ClassBean classBean, String startDate, String endDate) {
        StudentReportFragment fragment = new StudentReportFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("StudentPieLabelBean", studentPieLabelBean);
        bundle.putParcelable("StudentReportBean", studentReportBean);
        bundle.putParcelable("ClassBean", classBean);
        bundle.putString("StartDate", startDate);
        bundle.putString("EndDate", endDate);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_report_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: queryData reads the beans set by getExtra, and the handler's setNewData
        // needs the adapter created in initView.
        getExtra();
        initView();
        queryData();
    }

    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        studentPieLabelBean = bundle.getParcelable("StudentPieLabelBean");
        studentReportBean = bundle.getParcelable("StudentReportBean");
        classBean = bundle.getParcelable("ClassBean");
        startDate = bundle.getString("StartDate");
        endDate = bundle.getString("EndDate");
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        studentRemarkDetailAdapter = new StudentRemarkDetailAdapter(mActivity);
        recyclerView.setAdapter(studentRemarkDetailAdapter);
        studentRemarkDetailAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView, so they no longer point at the destroyed
        // view hierarchy.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter was given dimensionInfoVoList, so each item is a DimensionInfoVoListBean and
        // this cast matches.
        DimensionInfoVoListBean dimensionInfoVoListBean = (DimensionInfoVoListBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, StudentRemarkDetailListActivity.class);
        intent.putExtra("DimensionInfoVoListBean", dimensionInfoVoListBean);
        intent.putExtra("StudentId", studentReportBean.getStudentId());
        // The scene is fixed to daily, and the dates pass on the range this fragment was opened
        // with.
        intent.putExtra("EvalScene", "daily");
        intent.putExtra("StartDate", startDate);
        intent.putExtra("EndDate", endDate);
        startActivity(intent);
    }


    private void queryData() {
        // Grade is turned into a String by concatenation. The two null arguments are passed as
        // they stand.
        RetrofitRequest.getInstance().getNormalRetrofit()
                .getStudentEvalReportDetail(studentReportBean.getStudentId(), classBean.getClassCode(),
                        classBean.getGrade() + "", studentPieLabelBean.getHonorCode(), null, null, startDate, endDate)
                .enqueue(new BaseCallback<BaseResponseNew<StudentRemarkDetailBean>>(this.toString()) {
                    @Override
                    public void onSuccess(@NotNull BaseResponseNew<StudentRemarkDetailBean> response) {
                        // Fields are written before the message is sent, so the handler reads this
                        // response's data.
                        studentRemarkDetailBean = response.getData();
                        BaseResponseNew.NumBean numBean = response.getExt();
                        if (numBean != null) {
                            goodNum = numBean.getGood();
                            badNum = numBean.getBad();
                        }
                        handler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int code, @NotNull String message) {

                    }
                });
    }
}
