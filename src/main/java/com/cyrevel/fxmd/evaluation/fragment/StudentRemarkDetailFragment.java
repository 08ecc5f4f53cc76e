/*
 * Shows one student's evaluation details for a single honor category. queryData requests the
 * detail report using the student, class, honor code and date range passed in through the
 * newInstance arguments, and the success callback stores the response and posts message 101 to the
 * handler. On that message the handler collects the dimension items of every honor and discipline,
 * groups them with fenZu into per-discipline score totals and item lists, then draws one bar per
 * discipline in the honor's colour, adds one tab per discipline and shows the first tab's items in
 * the list. Selecting a tab swaps the list, and tapping an item opens
 * StudentRemarkDetailListActivity for that item.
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
import android.widget.LinearLayout;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.tabs.TabLayout;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.remark.StudentRemarkDetailListActivity;
import com.cyrevel.fxmd.evaluation.adapter.StudentRemarkDetailAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoVoListBean;
import com.cyrevel.fxmd.evaluation.bean.StudentPieLabelBean;
import com.cyrevel.fxmd.evaluation.bean.StudentRemarkDetailBean;
import com.cyrevel.fxmd.evaluation.bean.StudentReportBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.manager.BarChartManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Registered in initView as the adapter's item click listener, so onItemClick receives taps on
 * list rows.
 */
public class StudentRemarkDetailFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "StudyRemarkFragment";

    @BindView(R.id.student_bar)
    BarChart studentBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.iv_no_data)
    ImageView ivNoData;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.lin_1)
    LinearLayout lin1;

    @BindView(R.id.text_desc)
    TextView textDesc;

    Unbinder unbinder;

    /**
     * Every dimension item of the current response, collected across honors and disciplines; it is
     * cleared and refilled on each message 101.
     */
    private List<DimensionInfoVoListBean> dimensionInfoVoListBeanList = new ArrayList<>();
    /**
     * Discipline name to the sum of studentScore over its items; the keys become the bar labels.
     */
    private Map<String, Integer> disIntMap = new HashMap<>();
    /**
     * Discipline name to its items in response order; the keys become tab titles and the values
     * feed the adapter. fenZu puts each name into both maps together, so the two maps have the
     * same keys.
     */
    private Map<String, List<DimensionInfoVoListBean>> disListMap = new HashMap<>();

    private StudentPieLabelBean studentPieLabelBean;
    private StudentReportBean studentReportBean;
    private StudentRemarkDetailBean studentRemarkDetailBean;
    private ClassBean classBean;
    private StudentRemarkDetailAdapter studentRemarkDetailAdapter;
    private BarChartManager barChartManager;
    private String startDate;
    private String endDate;
    /**
     * Total studentScore over all items; the handler resets it to 0 before fenZu adds to it.
     */
    private int allNum;
    /**
     * The bundle keys here must match the ones read in getExtra; the three beans go in as
     * Parcelables and the dates as strings.
     */
    public static StudentRemarkDetailFragment newInstance(StudentPieLabelBean studentPieLabelBean, StudentReportBean studentReportBean, ClassBean classBean, String startDate, String endDate) {

        Bundle args = new Bundle();
        args.putParcelable("StudentPieLabelBean", studentPieLabelBean);
        args.putParcelable("StudentReportBean", studentReportBean);
        args.putParcelable("ClassBean", classBean);
        args.putString("StartDate", startDate);
        args.putString("EndDate", endDate);
        StudentRemarkDetailFragment fragment = new StudentRemarkDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_report_other, container, false);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getExtra();
        initView();
        // queryData only enqueues the request; the chart is drawn later when the handler processes
        // message 101, and it uses barChartManager, which the next line sets.
        queryData();
        initBarChart();
    }

    private void initBarChart() {
        barChartManager = new BarChartManager(studentBar);
    }

    @Override
    protected void initData() {

    }

    private void getExtra() {
        Bundle bundle = getArguments();
        // Without arguments every bean and date stays null, while queryData and the handler read
        // them directly, so the fragment is expected to be created through newInstance.
        if (bundle == null)
            return;
        studentPieLabelBean = bundle.getParcelable("StudentPieLabelBean");
        studentReportBean = bundle.getParcelable("StudentReportBean");
        classBean = bundle.getParcelable("ClassBean");
        startDate = bundle.getString("StartDate");
        endDate = bundle.getString("EndDate");
    }

    /**
     * onSuccess hands the response over through the studentRemarkDetailBean field and message 101,
     * and this callback does all the view work on the thread whose Looper the handler was created
     * with.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // When showView is false the message is consumed and no view is touched.
            if (!showView)
                return true;
            if (msg.what == 101) {
                // All three collections and allNum are reset first so that a repeated response
                // does not add to the previous totals.
                dimensionInfoVoListBeanList.clear();
                disIntMap.clear();
                disListMap.clear();
                allNum = 0;
                for (StudentRemarkDetailBean.HonorInfoVoListBean honorInfoVoListBean : studentRemarkDetailBean.getHonorInfoVoList()) {
                    // An honor with a null discipline list is skipped; each discipline's dimension
                    // items are appended in order.
                    if (honorInfoVoListBean.getDisciplineList() != null) {
                        for (StudentRemarkDetailBean.HonorInfoVoListBean.DisciplineListBean disciplineListBean : honorInfoVoListBean.getDisciplineList()) {
                            dimensionInfoVoListBeanList.addAll(disciplineListBean.getDimensionInfoVoList());
                        }
                    }
                }
                // The no-data panel is hidden only when at least one item was found; with none, it
                // keeps its layout state and the chart and tabs are built empty.
                if (dimensionInfoVoListBeanList != null && dimensionInfoVoListBeanList.size() != 0) {
                    relNoData.setVisibility(View.GONE);
                }
                fenZu(dimensionInfoVoListBeanList, disIntMap, disListMap);
                textDesc.setText("总大拇指数：" + allNum);
                List<BarEntry> barcharList = new ArrayList<>();
                List<String> labList = new ArrayList<>();
                // Bar x positions are 0, 1, 2 and so on in the map's key order, and labList is
                // filled in the same loop so label i names bar i. Example: disIntMap {A=5, B=1}
                // iterated A then B gives entries (0,5) and (1,1) with labels [A, B].
                float index = 0;
                for (String lab : disIntMap.keySet()) {
                    barcharList.add(new BarEntry(index, disIntMap.get(lab)));
                    labList.add(lab);
                    index++;
                }
                // The bar colour follows the honor code of the chosen category; any code not
                // listed falls to the default colour.
                String honorCode = studentPieLabelBean.getHonorCode();
                int color;
                switch (honorCode) {
                    case "purple":
                        color = Color.parseColor("#AA54E1");
                        break;
                    case "cyan":
                        color = Color.parseColor("#4EE5F0");
                        break;
                    case "orange":
                        color = Color.parseColor("#FF9C12");
                        break;
                    case "yellow":
                        color = Color.parseColor("#FDEE16");
                        break;
                    case "blue":
                        color = Color.parseColor("#39C3FA");
                        break;
                    case "red":
                        color = Color.parseColor("#FF585D");
                        break;
                    case "green":
                        color = Color.parseColor("#52C651");
                        break;
                    default:
                        color = Color.parseColor("#36b3e4");
                        break;
                }
                barChartManager.showBarChart(barcharList, labList, "", color);
                // Old tabs are removed so a repeated message does not duplicate them; tab titles
                // are discipline names and are later used as keys into disListMap.
                tabLayout.removeAllTabs();
                for (String str : disListMap.keySet()) {
                    tabLayout.addTab(tabLayout.newTab().setText(str));
                }
                // Only the first tab's items are loaded here; the other tabs load through the
                // listener below when selected.
                if (tabLayout.getTabCount() > 0) {
                    studentRemarkDetailAdapter.setNewData(disListMap.get(tabLayout.getTabAt(0).getText().toString()));
                }
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        studentRemarkDetailAdapter.setNewData(disListMap.get(tab.getText().toString()));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }
            // Returning false lets Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    // Groups the items by discipline name, summing scores per discipline and in total.
    public void fenZu(List<DimensionInfoVoListBean> mlist, Map<String, Integer> disMap, Map<String, List<DimensionInfoVoListBean>> disListMap) {
        // A null item list or score map leaves everything unchanged. Example: items (A,2), (A,3),
        // (B,1) give disMap {A=5, B=1}, disListMap {A=[first, second], B=[third]} and add 6 to
        // allNum; allNum is not reset here, so the caller resets it first.
        if (mlist != null && disMap != null) {
            for (DimensionInfoVoListBean dimensionInfoVoListBean : mlist) {
                Integer integerDis;
                List<DimensionInfoVoListBean> disList;
                String disciplineName = dimensionInfoVoListBean.getDisciplineName();
                integerDis = disMap.get(disciplineName);
                disList = disListMap.get(disciplineName);
                // A discipline name seen for the first time gets a zero total and an empty list
                // before its first score is added.
                if (integerDis == null) {
                    integerDis = 0;
                    disMap.put(disciplineName, integerDis);
                }
                if (disList == null) {
                    disList = new ArrayList<>();
                    disListMap.put(disciplineName, disList);
                }
                integerDis += dimensionInfoVoListBean.getStudentScore();
                allNum +=  dimensionInfoVoListBean.getStudentScore();
                disList.add(dimensionInfoVoListBean);
                // Integer is immutable, so += makes a new value that has to be put back into the
                // map.
                disMap.put(disciplineName, integerDis);
            }
        }
    }

    private void initView() {
        // The handler fills this adapter with one tab's items at a time.
        studentRemarkDetailAdapter = new StudentRemarkDetailAdapter(mActivity);
        studentRemarkDetailAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(studentRemarkDetailAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the @BindView fields are null.
        unbinder.unbind();
    }

    private void queryData() {
        // The student id, class code, grade as text and honor code select the report, two further
        // parameters are passed as null, and the stored dates limit the range. onSuccess only
        // stores the data and posts message 101, leaving all view work to the handler.
        RetrofitRequest.getInstance()
                .getNormalRetrofit()
                .getStudentEvalReportDetail(
                        studentReportBean.getStudentId(),
                        classBean.getClassCode(),
                        classBean.getGrade() + "",
                        studentPieLabelBean.getHonorCode(),
                        null,
                        null,
                        startDate,
                        endDate).enqueue(new BaseCallback<BaseResponseNew<StudentRemarkDetailBean>>() {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<StudentRemarkDetailBean> response) {
                studentRemarkDetailBean = response.getData();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int i, @NotNull String s) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the adapter's current data, which is the selected tab's list; it is
        // sent with the student id, a fixed "classroom" scene and the same date range.
        DimensionInfoVoListBean item = (DimensionInfoVoListBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, StudentRemarkDetailListActivity.class);
        intent.putExtra("DimensionInfoVoListBean", item);
        intent.putExtra("StudentId", studentReportBean.getStudentId());
        intent.putExtra("EvalScene", "classroom");
        intent.putExtra("StartDate", startDate);
        intent.putExtra("EndDate", endDate);
        startActivity(intent);
    }
}
