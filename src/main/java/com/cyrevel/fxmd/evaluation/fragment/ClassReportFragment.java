/*
 * Shows one class's evaluation report as a donut chart with a two-column label grid, filtered by
 * evaluation item, grade, class and a date range. Once the view exists, the first grade and class
 * of the stored user are preselected and the item list is fetched. Its first item then triggers
 * the report request if a class is selected. Network callbacks post message codes 101, 102 or 103
 * to a handler, which alone updates the chart, labels and empty state. One popup window serves all
 * three pickers, with its adapter refilled with the matching list on each click; every pick
 * re-runs the report query.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.lornevik.tool.SelectTimeDurationTool;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.report.ClassReportDetailActivity;
import com.cyrevel.fxmd.evaluation.adapter.PieClassLebalAdapter;
import com.cyrevel.fxmd.evaluation.adapter.PopSelectAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.ClassReportBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.bean.IPopView;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

public class ClassReportFragment extends BaseFragment {
    private static final String TAG = "StudyRemarkFragment";
    @BindView(R.id.lin_class_nike)
    LinearLayout linClassNike;
    @BindView(R.id.tv_class_nike)
    TextView tvClassNike;
    @BindView(R.id.iv_arrow_class_nike)
    ImageView ivArrowClassNike;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.iv_arrow_grade)
    ImageView ivArrowGrade;
    @BindView(R.id.lin_class)
    LinearLayout linClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.iv_arrow_class)
    ImageView ivArrowClass;
    @BindView(R.id.lin_time_select_duration)
    LinearLayout linTimeSelectDuration;
    @BindView(R.id.rcv_label)
    RecyclerView rcvLabel;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    Unbinder unbinder;
    @BindView(R.id.text_detail)
    TextView textDetail;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.iv_arrow_time_start)
    ImageView ivArrowTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.iv_arrow_time_end)
    ImageView ivArrowTimeEnd;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    private int mScreenWidth;
    private int mScreenHeight;
    private PopupWindow mPopupWindow;
    private GradeBean gradeBeanCheck;
    private StudyConfigBean studyConfigBeanCheck;
    private ClassBean classBeanCheck;
    private PopSelectAdapter popSelectAdapter;
    private PieClassLebalAdapter pieClassLebalAdapter;
    private ViewGroup viewGroup;
    private UserBean userBean;
    private SelectTimeDurationTool selectTimeDurationTool;
    private ArrayList<ClassReportBean> classReportBeanList;
    /**
     * Sixteen slice colors shared by the chart data set and the label grid adapter, so a label and
     * its slice can take the same color; with more than sixteen entries the chart reuses colors
     * from the start.
     */
    int[] colorList = {
            Color.parseColor("#f49584"),
            Color.parseColor("#3BA0FF"),
            Color.parseColor("#36CBCB"),
            Color.parseColor("#4DCB73"),
            Color.parseColor("#FAD337"),
            Color.parseColor("#F2637B"),
            Color.parseColor("#975FE4"),
            Color.parseColor("#C0E458"),
            Color.parseColor("#FF5601"),
            Color.parseColor("#FD8942"),
            Color.parseColor("#49C16E"),
            Color.parseColor("#19B5E2"),
            Color.parseColor("#1D93FF"),
            Color.parseColor("#DD7731"),
            Color.parseColor("#F8B433"),
            Color.parseColor("#DD54E1")
    };

    /**
     * Message codes: 101 means the item list has loaded, 102 means report data is in
     * classReportBeanList, 103 means show the empty state. Posting through this handler keeps
     * every view change on the handler's thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // When showView is false the message is consumed without touching any bound view.
            if (!showView)
                return true;
            if (msg.what == 101) {
                // No items were returned, so nothing is selected and no report is requested.
                if (studyConfigBeanList == null || studyConfigBeanList.size() == 0) {
                    return false;
                }
                studyConfigBeanCheck = (StudyConfigBean) studyConfigBeanList.get(0);
                tvClassNike.setText(studyConfigBeanCheck.getHonorName());
                // A report needs a class as well; getExtra leaves classBeanCheck null when the
                // first grade has no classes.
                if (null != classBeanCheck) {
                    queryClassReport();
                }
            } else if (msg.what == 102) {
                relNoData.setVisibility(View.GONE);
                textDetail.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.VISIBLE);
                ArrayList<PieEntry> lis = new ArrayList<>();
                // The total adds signed scores, while each slice takes the absolute value. For
                // example, scores 5 and -2 give slices of 5 and 2 but a center total of 3.
                int total = 0;
                for (ClassReportBean classReportBean : classReportBeanList) {
                    total = total + classReportBean.getEvalScore();
                    lis.add(new PieEntry(Math.abs(classReportBean.getEvalScore()), classReportBean.getEvalTitle()));
                }
                SpannableString s = new SpannableString(total + "\n总大拇指数");

                // Only the digits of the total are enlarged three times. For a total of 42 the
                // span covers the first 2 characters; for -3 it covers "-3", sign included.
                s.setSpan(new RelativeSizeSpan(3f), 0, String.valueOf(total).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mPieChart.setCenterText(s);

                setData(lis);

                userBean = ShareUtils.getUserBean();
                // The label grid gets the same list, in the same order, as the chart entries.
                pieClassLebalAdapter.setNewData(classReportBeanList);
            } else if (msg.what == 103) {
                relNoData.setVisibility(View.VISIBLE);

                // Clearing the label grid with an empty list keeps stale labels from showing while
                // the chart and detail link are hidden.
                pieClassLebalAdapter.setNewData(new ArrayList<ClassReportBean>());
                mPieChart.setVisibility(View.GONE);
                textDetail.setVisibility(View.GONE);
            }
            return false;
        }
    });
    /**
     * The lists are typed as IPopView so the single popup adapter can show any of them, and the
     * click handler tells them apart by runtime type.
     */
    private List<IPopView> studyConfigBeanList = new ArrayList<>();
    private List<IPopView> gradeBeanList = new ArrayList<>();
    private List<IPopView> classBeanList = new ArrayList<>();


    /**
     * The arguments bundle is empty; no values are read from it.
     */
    public static ClassReportFragment newInstance() {
        ClassReportFragment fragment = new ClassReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_report, container, false);
        // The container is kept only as the parent used when inflating the popup layout.
        viewGroup = container;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getExtra must run first so the grade and class selections exist before initView starts
        // the item request that may lead to a report query.
        getExtra();
        initView();
    }

    /**
     * Preselects the first grade and that grade's first class from the stored user. It stops early
     * when either list is empty, leaving the later selections null; queryClassReport then shows
     * the empty state.
     */
    private void getExtra() {
        getArguments();
        userBean = ShareUtils.getUserBean();
        if (userBean.getGradeBeanList() == null || userBean.getGradeBeanList().size() == 0) {
            return;
        }
        gradeBeanList.addAll(userBean.getGradeBeanList());
        gradeBeanCheck = userBean.getGradeBeanList().get(0);
        tvGradeName.setText(userBean.getGradeBeanList().get(0).getGradeName());
        if (gradeBeanCheck.getClassList() == null || gradeBeanCheck.getClassList().size() == 0) {
            return;
        }
        classBeanList.addAll(userBean.getGradeBeanList().get(0).getClassList());

        classBeanCheck = userBean.getGradeBeanList().get(0).getClassList().get(0);
        tvClassName.setText(userBean.getGradeBeanList().get(0).getClassList().get(0).getClassName());
    }

    /**
     * The popup adapter and label adapter are created here before queryData, because clicks and
     * handler message 102 use them.
     */
    private void initView() {
        initPopuptWindow();
        initPieView();
        choiceDate();
        rcvLabel.setLayoutManager(new GridLayoutManager(mActivity, 2));
        pieClassLebalAdapter = new PieClassLebalAdapter(mActivity);
        pieClassLebalAdapter.setColorList(colorList);
        rcvLabel.setAdapter(pieClassLebalAdapter);
        queryData();
    }

    /**
     * The dates handed to the callback are not used. The report request reads the start and end
     * text views instead.
     */
    private void choiceDate() {
        selectTimeDurationTool = new SelectTimeDurationTool() {

            @Override
            public void onGetDateDuration(@NotNull Date start, @NotNull Date end) {
                queryClassReport();
            }
        };
        selectTimeDurationTool.initData(linTimeSelectDuration);
    }

    /**
     * The three pickers share one popup and differ only in the list loaded into its adapter and
     * the view it drops below.
     */
    @OnClick({R.id.lin_class_nike, R.id.lin_grade, R.id.lin_class, R.id.tv_time_start, R.id.tv_time_end, R.id.text_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_class_nike:
                popSelectAdapter.setNewData(studyConfigBeanList);
                mPopupWindow.showAsDropDown(linClassNike);
                break;
            case R.id.lin_grade:

                popSelectAdapter.setNewData(gradeBeanList);
                mPopupWindow.showAsDropDown(linGrade);
                break;
            case R.id.lin_class:
                popSelectAdapter.setNewData(classBeanList);
                mPopupWindow.showAsDropDown(linClass);
                break;
            case R.id.text_detail:
                // The detail screen opens only after a report with at least one entry has loaded;
                // it receives the current item code, the report list and the displayed date
                // strings.
                if (null == classReportBeanList || classReportBeanList.size() == 0)
                    return;
                Intent intent = new Intent(mActivity, ClassReportDetailActivity.class);
                intent.putExtra("HonorCode", studyConfigBeanCheck.getHonorCode());
                intent.putParcelableArrayListExtra("ClassReportBeanList", classReportBeanList);
                intent.putExtra("StartDate",tvTimeStart.getText().toString());
                intent.putExtra("EndDate",tvTimeEnd.getText().toString());
                mActivity.startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //查询评价项
    private void queryData() {
        // A failure is ignored, so the item list and picker keep whatever they held before.
        Call<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>> subjectCall = RetrofitRequest.getInstance().getNormalRetrofit().getEvalHonorInfoList("class", "class", 1, 50, null, null);
        subjectCall.enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<StudyConfigBean>>>(toString()) {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<StudyConfigBean>> response) {
                // Clearing before adding keeps items from duplicating if this request runs again.
                studyConfigBeanList.clear();
                studyConfigBeanList.addAll(response.getData().getRecords());
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int errorCode, @NotNull String errorMsg) {
            }


        });
    }

    /**
     * Needs a class, a grade and an item to be selected. If any is missing it shows a toast and
     * the empty state instead of sending a request.
     */
    private void queryClassReport() {
        if (classBeanCheck == null || gradeBeanCheck == null || studyConfigBeanCheck == null) {
            ToastUtils.show("数据未找到");
            handler.sendEmptyMessage(103);
            return;
        }
        // The grade number goes in as a string, and the date range comes from the text of the
        // start and end views.
        Call<BaseListResponseNew<ClassReportBean>> classReportCall = RetrofitRequest.getInstance().getNormalRetrofit().getClassStatByPie(classBeanCheck.getClassCode(),
                gradeBeanCheck.getGrade() + "",
                studyConfigBeanCheck.getHonorCode(), null, null, tvTimeStart.getText().toString(), tvTimeEnd.getText().toString());

        classReportCall.enqueue(new BaseCallback<BaseListResponseNew<ClassReportBean>>(toString(), false) {
            @Override
            public void onSuccess(@NotNull BaseListResponseNew<ClassReportBean> response) {
                Log.i(TAG, "onSuccess: ClassReportFragment " + toString());
                // The list is stored in a field because both the handler and the detail click read
                // it later.
                classReportBeanList = response.getData();
                handler.sendEmptyMessage(102);
            }

            @Override
            public void onFailed(int errorCode, @NotNull String errorMsg) {
                handler.sendEmptyMessage(103);

            }
        });
    }

    /**
     * 添加 PopupWindow 窗口
     */
    private void initPopuptWindow() {
        mScreenWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        mScreenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();

        Log.i(TAG, "mScreenWidth==" + mScreenWidth + ",mScreenHeight==" + mScreenHeight);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_select_data, viewGroup, false);
        // The popup spans the full screen width and a quarter of its height; on a 1080x1920
        // display that is 1080x480.
        mPopupWindow = new PopupWindow(view, mScreenWidth, mScreenHeight / 4);
        mPopupWindow.setOutsideTouchable(true);
        // Being focusable and touchable outside lets a tap outside the popup dismiss it.
        mPopupWindow.setFocusable(true);
        RecyclerView rcvSelect = view.findViewById(R.id.rcv_select);
        rcvSelect.setLayoutManager(new GridLayoutManager(mActivity, 3));
        popSelectAdapter = new PopSelectAdapter(mActivity);
        rcvSelect.setAdapter(popSelectAdapter);
        popSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selected item's runtime type shows which picker was open.
                IPopView iPopView = (IPopView) adapter.getItem(position);

                /**
                 * 选择的昵称
                 */
                if (iPopView instanceof StudyConfigBean) {
                    studyConfigBeanCheck = (StudyConfigBean) iPopView;
                    tvClassNike.setText(studyConfigBeanCheck.getItemText());
                } else if (iPopView instanceof GradeBean) {
                    // Changing the grade swaps the class list for that grade's classes and selects
                    // the first one. A grade with no classes clears the selection and puts back
                    // the placeholder label, so the following query shows the empty state.
                    gradeBeanCheck = (GradeBean) iPopView;
                    tvGradeName.setText(gradeBeanCheck.getItemText());
                    classBeanList.clear();
                    if (gradeBeanCheck.getClassList() != null && gradeBeanCheck.getClassList().size() != 0) {
                        classBeanList.addAll(gradeBeanCheck.getClassList());
                        classBeanCheck = gradeBeanCheck.getClassList().get(0);
                        tvClassName.setText(classBeanCheck.getItemText());
                    } else {
                        classBeanCheck = null;
                        tvClassName.setText("班级");
                    }

                } else if (iPopView instanceof ClassBean) {
                    classBeanCheck = (ClassBean) iPopView;
                    tvClassName.setText(classBeanCheck.getItemText());
                }
                mPopupWindow.dismiss();
                // Every pick re-runs the report with the current selections, even when the choice
                // is unchanged.
                queryClassReport();
            }
        });

    }


    private void initPieView() {


        mPieChart.setNoDataText("没有数据");
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(20.f, 20.f, 20.f, 20.f);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setDrawCenterText(true);
        mPieChart.setCenterTextColor(Color.BLACK);

        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);


        // Hole radius is a percent of the chart radius, leaving room for the total shown as center
        // text.
        mPieChart.setHoleRadius(60f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        // enable rotation of the chart by touch

        mPieChart.setRotationEnabled(true);
        mPieChart.setHighlightPerTapEnabled(true);

        mPieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        // The built-in legend and entry labels are turned off because the label grid below the
        // chart takes their place.
        l.setEnabled(false);

        // entry label styling
        mPieChart.setDrawEntryLabels(false);
    }

    /**
     * Replaces the chart data with the given entries, animates both axes over one second and
     * clears any highlighted slice left from earlier data.
     */
    private void setData(ArrayList<PieEntry> lis) {
        mPieChart.animateXY(1000, 1000);
        PieDataSet dataSet = new PieDataSet(lis, null);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setDrawValues(false);
        dataSet.setValueLineColor(Color.GRAY);


        // add a lot of colors

        dataSet.setColors(colorList);

        PieData data = new PieData(dataSet);
        // Value drawing is turned back on for the whole data set here, but the formatter returns
        // empty text, so no number appears on the slices.
        data.setDrawValues(true);
        data.setValueFormatter(new IntegerYValueFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mPieChart.setData(data);

        // undo all highlights
        mPieChart.highlightValues(null);

        mPieChart.invalidate();

    }

    /**
     * Formats every slice value as an empty string, which keeps numbers off the chart while its
     * value settings stay on.
     */
    public class IntegerYValueFormatter extends ValueFormatter {


        @Override
        public String getFormattedValue(float value) {
            return "";
        }
    }
}
