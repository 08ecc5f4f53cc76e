/*
 * Shows a list of per-student reports for one grade, one class and a date range, and opens a
 * pie-chart screen for a tapped student. getExtra takes the defaults from the stored user: the
 * first grade and that grade's first class. A query runs at once only when both of those exist.
 * One popup window with a three-column grid serves both the grade picker and the class picker.
 * Picking an item, or getting a new range from the duration tool, updates the selection and
 * queries again. Each query result goes to a Handler as message 101 or 102, and the Handler either
 * fills the list adapter or shows the no-data panel.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.tool.SelectTimeDurationTool;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.report.StudentPieActivity;
import com.cyrevel.fxmd.evaluation.adapter.PopSelectAdapter;
import com.cyrevel.fxmd.evaluation.adapter.StudentReportAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;
import com.cyrevel.fxmd.evaluation.bean.IPopView;
import com.cyrevel.fxmd.evaluation.bean.StudentReportBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Receives taps on report rows through onItemClick. The view fields below are set by the binding
 * class in onCreateView and set to null again in onDestroyView.
 */
public class StudentReportDetailFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    Unbinder unbinder;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.iv_arrow_grade)
    ImageView ivArrowGrade;
    @BindView(R.id.lin_grade)
    LinearLayout linGrade;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.iv_arrow_class)
    ImageView ivArrowClass;
    @BindView(R.id.lin_class)
    LinearLayout linClass;
    @BindView(R.id.rcv_student_report)
    RecyclerView rcvStudentReport;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.iv_arrow_time_start)
    ImageView ivArrowTimeStart;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.iv_arrow_time_end)
    ImageView ivArrowTimeEnd;
    @BindView(R.id.lin_time_select_duration)
    LinearLayout linTimeSelectDuration;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    @BindView(R.id.tv_class_nike)
    TextView tvClassNike;
    @BindView(R.id.iv_arrow_class_nike)
    ImageView ivArrowClassNike;
    @BindView(R.id.lin_class_nike)
    LinearLayout linClassNike;
    /**
     * Read once from ShareUtils in getExtra. Its grade list is the source of every grade and class
     * choice.
     */
    private UserBean userBean;
    private SelectTimeDurationTool selectTimeDurationTool;
    private List<StudentReportBean> studentReportBeanList = new ArrayList<>();
    private StudentReportAdapter studentReportAdapter;
    /**
     * Holds the popup items. classList is refilled from the checked grade each time the class
     * picker opens, so it follows the latest grade choice.
     */
    private List<IPopView> gradeList = new ArrayList<>();
    private List<IPopView> classList = new ArrayList<>();
    private PopSelectAdapter popSelectAdapter;
    private PopupWindow mPopupWindow;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Kept as the parent for inflating the popup layout, so its layout params resolve without the
     * view being attached to the container.
     */
    private ViewGroup viewGroup;
    /**
     * The current selection. queryData sends a request only when both are non-null, and
     * classBeanCheck becomes null when the chosen grade has no classes.
     */
    private GradeBean gradeBeanCheck;
    private ClassBean classBeanCheck;

    public static StudentReportDetailFragment newInstance() {
        StudentReportDetailFragment fragment = new StudentReportDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_report, container, false);
        viewGroup = container;
        // Views are bound here, before onViewCreated, because getExtra writes the default grade
        // and class names into bound TextViews.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: getExtra sets the defaults before initView. initPopuptWindow must also
        // run before any picker click, since onViewClicked uses popSelectAdapter and mPopupWindow.
        getExtra();
        initView();
        initPopuptWindow();
        if (gradeBeanCheck != null && classBeanCheck != null) {
            queryData();
        }
    }

    private void getExtra() {
        getArguments();
        userBean = ShareUtils.getUserBean();
        // With no grades, both selections stay null. No query runs in onViewCreated, and the class
        // picker returns early.
        if (userBean.getGradeBeanList() == null || userBean.getGradeBeanList().size() == 0) {
            return;
        }
        gradeList.addAll(userBean.getGradeBeanList());
        gradeBeanCheck = userBean.getGradeBeanList().get(0);
        tvGradeName.setText(userBean.getGradeBeanList().get(0).getGradeName());
        // A first grade with no classes leaves the grade selected and the class null, and the
        // class label keeps its layout text.
        if (gradeBeanCheck.getClassList() == null || gradeBeanCheck.getClassList().size() == 0) {
            return;
        }
        classList.addAll(userBean.getGradeBeanList().get(0).getClassList());
        classBeanCheck = userBean.getGradeBeanList().get(0).getClassList().get(0);
        tvClassName.setText(userBean.getGradeBeanList().get(0).getClassList().get(0).getClassName());
    }

    private void initView() {
        // Hides the class_nike selector row; only the grade, class and date selectors are used
        // here.
        linClassNike.setVisibility(View.GONE);
        choiceDate();
        rcvStudentReport.setLayoutManager(new LinearLayoutManager(mActivity));
        studentReportAdapter = new StudentReportAdapter(mActivity);
        studentReportAdapter.setOnItemClickListener(this);
        rcvStudentReport.setAdapter(studentReportAdapter);
        studentReportAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.lin_grade, R.id.lin_class, R.id.tv_time_start, R.id.tv_time_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both pickers share one adapter and popup. setNewData swaps in grade or class items,
            // and the popup's click handler tells them apart with instanceof.
            case R.id.lin_grade:
                popSelectAdapter.setNewData(gradeList);
                mPopupWindow.showAsDropDown(linGrade);
                break;
            case R.id.lin_class:
                if (gradeBeanCheck == null) {
                    return;
                }
                // Cleared first so that items from a previously chosen grade do not remain in the
                // list.
                classList.clear();
                if (gradeBeanCheck.getClassList() != null) classList.addAll(gradeBeanCheck.getClassList());
                popSelectAdapter.setNewData(classList);
                mPopupWindow.showAsDropDown(linClass);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views once per view lifecycle; a second unbind on the same binder would
        // throw.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped report, the current class and both dates to StudentPieActivity. The
        // dates are sent exactly as they appear in the labels.
        StudentReportBean studentReportBean = (StudentReportBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, StudentPieActivity.class);
        intent.putExtra("StudentReportBean", studentReportBean);
        intent.putExtra("ClassBean", classBeanCheck);
        intent.putExtra("StartDate", tvTimeStart.getText().toString());
        intent.putExtra("EndDate", tvTimeEnd.getText().toString());
        startActivity(intent);

    }

    private void choiceDate() {
        // Each new range triggers queryData, which reads the dates back from tvTimeStart and
        // tvTimeEnd rather than from the Date arguments.
        selectTimeDurationTool = new SelectTimeDurationTool() {
            @Override
            public void onGetDateDuration(@NotNull Date startTime, @NotNull Date endTime) {
                queryData();
            }
        };
        // The tool is attached to the duration row so it can handle the start and end date
        // selection there.
        selectTimeDurationTool.initData(linTimeSelectDuration);
    }

    private void queryData() {
        // Without a full selection no request is sent. The user gets a "data not found" toast, and
        // message 102 empties the list and shows the no-data panel.
        if (classBeanCheck == null || gradeBeanCheck == null) {
            ToastUtils.show("数据未找到");
            handler.sendEmptyMessage(102);
            return;
        }
        // The grade number is sent as text by string concatenation, so grade 3 becomes "3". The
        // two middle parameters are always null here.
        RetrofitRequest.getInstance().getNormalRetrofit().getStudentReportList(classBeanCheck.getClassCode(), "" + gradeBeanCheck.getGrade(), null, null
                , tvTimeStart.getText().toString(),
                tvTimeEnd.getText().toString()).enqueue(new BaseCallback<BaseListResponseNew<StudentReportBean>>() {
            @Override
            public void onSuccess(@NotNull BaseListResponseNew<StudentReportBean> baseListResponseNew) {
                // Replaces the list that the handler reads when it gets message 101; the response
                // data may be null or empty.
                studentReportBeanList = baseListResponseNew.getData();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int s, @NotNull String s1) {
                // Any failure shows the same empty state as a missing selection.
                handler.sendEmptyMessage(102);
            }
        });
    }

    /**
     * The popup is full screen width and a quarter of screen height, so on a 1080×1920 display it
     * is 1080×480 px.
     */
    private void initPopuptWindow() {
        mScreenWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        mScreenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_select_data, viewGroup, false);
        //设置宽度和高度
        mPopupWindow = new PopupWindow(view, mScreenWidth, mScreenHeight / 4);
        //设置点击外部可取消
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        //绘制数据
        RecyclerView recyclerView = view.findViewById(R.id.rcv_select);
        // Three items per row in the picker grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        popSelectAdapter = new PopSelectAdapter(mActivity);
        recyclerView.setAdapter(popSelectAdapter);
        popSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IPopView iPopView = (IPopView) adapter.getItem(position);
                // Choosing a grade also picks that grade's first class. If the grade has no
                // classes, the class is cleared and the label is reset, so the following queryData
                // shows the empty state.
                if (iPopView instanceof GradeBean) {
                    gradeBeanCheck = (GradeBean) iPopView;
                    tvGradeName.setText(gradeBeanCheck.getItemText());
                    if (gradeBeanCheck.getClassList() != null && gradeBeanCheck.getClassList().size() != 0) {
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
                // The popup is dismissed and the list reloaded after either kind of choice,
                // including re-picking the current item.
                mPopupWindow.dismiss();
                queryData();
            }
        });
    }

    private static final String TAG = "StudentReportDetailFragment";
    /**
     * Both the success and the failure path send their outcome through this Handler, and it alone
     * updates the list and the no-data panel.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // showView comes from BaseFragment. While it is false, results are dropped without
            // touching the views.
            if (!showView) {
                return true;
            }
            if (msg.what == 101) {
                // A null or empty result shows the no-data panel; any rows hide it.
                if (studentReportBeanList != null && studentReportBeanList.size() != 0) {
                    relNoData.setVisibility(View.GONE);
                } else {
                    relNoData.setVisibility(View.VISIBLE);
                }
                studentReportAdapter.setNewData(studentReportBeanList);
            } else if (msg.what == 102) {
                // Clears stale rows from an earlier query so they do not stay visible beside the
                // no-data panel.
                studentReportAdapter.setNewData(new ArrayList<>());
                relNoData.setVisibility(View.VISIBLE);
            }
            return false;
        }
    });

}
