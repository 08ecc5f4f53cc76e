/*
 * Shows one student's evaluation breakdown for a class and a date range, as a ring chart and a
 * three-column label grid. After the views are bound and the intent extras read, queryData
 * requests the student's report. Its success callback replaces the label list, works out each
 * label's share of the summed score sizes and posts message 101. postUiHandler handles 101 by
 * sorting the labels, mapping each honor code to a chart color and filling both the chart and the
 * grid.
 * The menu text opens StudentRemakeDetailActivity with the current label list and the same
 * student, class and dates.
 */
package com.cyrevel.fxmd.evaluation.activity.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.widget.baseview.ringChart.PieChartBean;
import com.lornevik.widget.baseview.ringChart.RingChartEntity;
import com.lornevik.widget.baseview.ringChart.RingChartViewNew;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.PieLebalAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.StudentPieLabelBean;
import com.cyrevel.fxmd.evaluation.bean.StudentReportBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StudentPieActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.pie_chart)
    RingChartViewNew pieChart;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;

    private StudentReportBean studentReportBean;
    private ClassBean classBean;
    private String startDate;
    private String endDate;
    /**
     * Holds the response's ext value, which the chart shows as its total; it is not the score sum
     * that queryData computes.
     */
    private int allNum;
    /**
     * Starts empty and is replaced, not refilled, by the query result, so it stays empty until the
     * request succeeds.
     */
    private ArrayList<StudentPieLabelBean> studentPieLabelBeanList = new ArrayList<>();

    private PieLebalAdapter pieLebalAdapter;
    /**
     * Palette given to both the label adapter and the chart through setColorList; the chart
     * entries built in postUiHandler carry their own colors, chosen by honor code.
     */
    private int[] colorInt = {
            Color.parseColor("#FF585D"), Color.parseColor("#52C651"), Color.parseColor("#39C3FA"),
            Color.parseColor("#FF9C12"), Color.parseColor("#AA54E1"), Color.parseColor("#FDEE16"),
            Color.parseColor("#4EE5F0"), Color.parseColor("#45ac88"), Color.parseColor("#32b1bc"),
            Color.parseColor("#36b3e4")
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_report_detail);
        ButterKnife.bind(this);
        // getExtra must come before initView, which reads the student name from studentReportBean,
        // and initView must come before initData, because the query result fills the adapter and
        // chart that initView sets up.
        getExtra();
        initView();
        initData();

    }

    private void getExtra() {
        studentReportBean = getIntent().getParcelableExtra("StudentReportBean");
        classBean = getIntent().getParcelableExtra("ClassBean");
        startDate = getIntent().getStringExtra("StartDate");
        endDate = getIntent().getStringExtra("EndDate");
    }

    private void initView() {
        actionBarTitle.setText(studentReportBean.getStudentName());
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("评价详情");

        tvMenu.setTextColor(getResources().getColor(R.color.themeColor));

        pieLebalAdapter = new PieLebalAdapter(this);
        pieLebalAdapter.setOnItemClickListener(this);
        pieLebalAdapter.setColorList(colorInt);
        // Labels are laid out three to a row.
        rcvBase.setLayoutManager(new GridLayoutManager(this, 3));
        rcvBase.setAdapter(pieLebalAdapter);
        pieChart.setColorList(colorInt);
        pieChart.setCenterText("大拇指数");

    }

    private void initData() {
        queryData();
    }


    @OnClick({R.id.iv_back, R.id.tv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                // 评分详情
                // This passes the field itself: before the query succeeds it is still the initial
                // empty list, and afterwards it is the response list, sorted once message 101 has
                // been handled.
                Intent intent = new Intent(this, StudentRemakeDetailActivity.class);
                intent.putParcelableArrayListExtra("StudentPieLabelBeanList", studentPieLabelBeanList);
                intent.putExtra("StudentReportBean", studentReportBean);
                intent.putExtra("ClassBean", classBean);
                intent.putExtra("StartDate", startDate);
                intent.putExtra("EndDate", endDate);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void postUiHandler(Message message) {
        switch (message.what) {
            // Message 101 is sent by queryData's success callback after the label list and the
            // shares have been set.
            case 101:
                List<RingChartEntity> ringChartEntityList = new ArrayList<>();

                // Sorts in place by total score, largest first, so the grid, the chart and any
                // list later passed to the detail screen all share this order.
                Collections.sort(studentPieLabelBeanList, new Comparator<StudentPieLabelBean>() {
                    @Override
                    public int compare(StudentPieLabelBean o1, StudentPieLabelBean o2) {
                        return o2.getTotalScore().compareTo(o1.getTotalScore());
                    }
                });

                for (StudentPieLabelBean studentPieLabelBean : studentPieLabelBeanList) {
                    int color;
                    String honorCode = studentPieLabelBean.getHonorCode();
                    // Each listed honor code maps to a fixed color; any other code gets the
                    // default color.
                    switch (honorCode) {
                        case "red":
                            color = Color.parseColor("#FF585D");
                            break;
                        case "orange":
                            color = Color.parseColor("#FF9C12");
                            break;
                        case "yellow":
                            color = Color.parseColor("#FDEE16");
                            break;
                        case "green":
                            color = Color.parseColor("#52C651");
                            break;
                        case "cyan":
                            color = Color.parseColor("#4EE5F0");
                            break;
                        case "blue":
                            color = Color.parseColor("#39C3FA");
                            break;
                        case "purple":
                            color = Color.parseColor("#AA54E1");
                            break;
                        default:
                            color = Color.parseColor("#36b3e4");
                            break;

                    }
                    // The slice size is the absolute value of intValue(), so a total of -3 draws
                    // the same slice as a total of 3.
                    RingChartEntity ringChartEntity = new PieChartBean(Math.abs(studentPieLabelBean.getTotalScore().intValue()), studentPieLabelBean.getHonorName(), color);
                    ringChartEntityList.add(ringChartEntity);
                }
                // The adapter receives the same sorted list object, so the grid order matches the
                // chart order.
                pieLebalAdapter.setNewData(studentPieLabelBeanList);

                pieChart.setData(ringChartEntityList);
                // The centre total comes from the response's ext field, not from the slice sizes.
                pieChart.setTotalNumText(allNum, true);

                break;
            default:
                break;
        }
    }

    private void queryData() {
        // Grade is turned into text by concatenating it with an empty string, and the intent's
        // startDate and endDate bound the report.
        RetrofitRequest.getInstance()
                .getNormalRetrofit()
                .getStudentEvalReport(studentReportBean.getStudentId(), classBean.getClassCode(), classBean.getGrade() + "", null, null, startDate, endDate)
                .enqueue(new BaseCallback<BaseListResponseNew<StudentPieLabelBean>>() {
                    @Override
                    public void onSuccess(@NotNull BaseListResponseNew<StudentPieLabelBean> baseListResponse) {
                        // The response list replaces the field outright, so a detail screen opened
                        // afterwards receives this object.
                        studentPieLabelBeanList = baseListResponse.getData();
                        allNum = baseListResponse.getExt();
                        // scoreSum sums the size of every label's integer score, as the chart draws
                        // its slices, so scores of 1 and -1 give 2, not 0; labels scored zero are
                        // skipped because they add nothing. Scores of 3, 5 and 2 give scoreSum 10.
                        int scoreSum = 0;
                        for (StudentPieLabelBean studentPieLabelBean : studentPieLabelBeanList) {
                            if (studentPieLabelBean.getTotalScore().intValue() == 0){
                                continue;
                            }
                            scoreSum += Math.abs(studentPieLabelBean.getTotalScore().intValue());
                        }
                        for (StudentPieLabelBean studentPieLabelBean : studentPieLabelBeanList){
                            // The float cast makes this a float division. With totals of 3, 5 and
                            // 2 the shares are 0.3, 0.5 and 0.2, where integer division would give
                            // 0 for each. When every label is zero, 0 / 0 gives NaN, which the
                            // label grid shows as 0%.
                            studentPieLabelBean.setScoreValue((float) Math.abs(studentPieLabelBean.getTotalScore().intValue()) / scoreSum);
                        }
                        // Chart and adapter updates are left to postUiHandler through message 101
                        // instead of being made in the callback.
                        activityHandler.sendEmptyMessage(101);
                    }

                    @Override
                    public void onFailed(int responseCode, @NotNull String message) {

                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
