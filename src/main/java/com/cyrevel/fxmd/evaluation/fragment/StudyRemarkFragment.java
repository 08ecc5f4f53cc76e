/*
 * Lets a teacher score evaluation dimensions for one or more students and save them as a task. On
 * view creation it reads the config, task id and student list from its arguments, then requests
 * the dimension list for the config's honor code. The response replaces studyConfigBean, and
 * message 102 makes the handler zero every score and show all dimensions in one list. Tapping a
 * row opens a bottom dialog with that dimension's title and description. The save button builds
 * the post bodies from the current scores and sends them. The recycler items and studyConfigBean's
 * dimension lists hold the same objects, so scores set on list items are what postEvalInfo reads.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.utils.GsonUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.adapter.StudyRemarkAdapter;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;
import com.cyrevel.fxmd.evaluation.bean.HonorInfoBean;
import com.cyrevel.fxmd.evaluation.bean.PostStudentBean;
import com.cyrevel.fxmd.evaluation.bean.StudentInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.StudyRemarkPostBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.dialog.StudyRemarkDetailDialog;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StudyRemarkFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "StudyRemarkFragment";
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.save_remark)
    TextView saveRemark;
    @BindView(R.id.re_1)
    RelativeLayout re1;
    Unbinder unbinder;
    /**
     * Flat list of every honor's dimensions. It holds the same object references as
     * studyConfigBean, not copies.
     */
    private ArrayList<DimensionInfoBean> dimensionInfoBeanList = new ArrayList<>();
    private StudyConfigBean studyConfigBean;
    private StudyRemarkAdapter studyRemarkAdapter;
    /**
     * getExtra replaces this with the argument list. The empty list is kept only when there are no
     * arguments.
     */
    private ArrayList<StudentInfoBean> studentInfoBeanList = new ArrayList<>();
    private int taskId;

    @Override
    protected void initData() {

    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // When the inherited showView flag is false, the message is consumed without any view
            // work.
            if (!showView) {
                return true;
            }
            if (msg.what == 102) {
                dimensionInfoBeanList.clear();
                for (HonorInfoBean honorInfoBean : studyConfigBean.getHonorInfoVoList()) {
                    for (DimensionInfoBean dimensionInfoBean : honorInfoBean.getDimensionInfoVoList()) {
                        // Scores start at 0, so no dimension is preselected; postEvalInfo later
                        // skips any dimension still at 0.
                        dimensionInfoBean.setEvalScore(0);
                    }
                    dimensionInfoBeanList.addAll(honorInfoBean.getDimensionInfoVoList());
                }
                studyRemarkAdapter.setNewData(dimensionInfoBeanList);
            }
            return false;
        }
    });

    public static StudyRemarkFragment newInstance(StudyConfigBean studyConfigBean, int taskId, ArrayList<StudentInfoBean> studentInfoBeanList) {
        StudyRemarkFragment fragment = new StudyRemarkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("StudyConfigBean", studyConfigBean);
        bundle.putParcelableArrayList("StudentInfoBeanList", studentInfoBeanList);
        bundle.putInt("TaskId", taskId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_remark, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first because getExtra calls queryData, and its reply ends in setNewData
        // on the adapter.
        initView();
        getExtra();
    }

    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            studyConfigBean = bundle.getParcelable("StudyConfigBean");
            taskId = bundle.getInt("TaskId");
            studentInfoBeanList = bundle.getParcelableArrayList("StudentInfoBeanList");
        }
        queryData();
    }

    private void initView() {
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        studyRemarkAdapter = new StudyRemarkAdapter(mActivity);
        rcvBase.setAdapter(studyRemarkAdapter);
        studyRemarkAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DimensionInfoBean dimensionInfoBean = (DimensionInfoBean) adapter.getItem(position);
        StudyRemarkDetailDialog studyRemarkDetailDialog = new StudyRemarkDetailDialog(mActivity, dimensionInfoBean.getEvalTitle(),
                dimensionInfoBean.getEvalDesc());
        // The dialog window is set up before show, so it opens at the bottom, full width and as
        // tall as its content, using the given animation style.
        Window window = studyRemarkDetailDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        studyRemarkDetailDialog.show();
    }

    /**
     * Builds two JSON bodies from the current state, the evaluation grouped by honor and the
     * student list, and saves them under the task id.
     */
    public void postEvalInfo() {
        UserBean userBean = ShareUtils.getUserBean();
        StudyRemarkPostBean studyRemarkPostBean = new StudyRemarkPostBean();
        List<StudyRemarkPostBean.EvalInfoBean> evalInfoList = new ArrayList<>();
        for (HonorInfoBean honorInfoBean : studyConfigBean.getHonorInfoVoList()) {
            StudyRemarkPostBean.EvalInfoBean evalInfoBean = new StudyRemarkPostBean.EvalInfoBean();
            evalInfoBean.setHonorScode(honorInfoBean.getHonorCode());
            evalInfoBean.setHonorSname(honorInfoBean.getHonorName());
            List<StudyRemarkPostBean.EvalInfoBean.EvalDetailBean> evalDetailList = new ArrayList<>();
            for (DimensionInfoBean dimensionInfoBean : honorInfoBean.getDimensionInfoVoList()) {
                // Only dimensions with a non-zero score are sent. An honor with none still
                // appears, with an empty detail list.
                if (dimensionInfoBean.getEvalScore() != 0) {
                    StudyRemarkPostBean.EvalInfoBean.EvalDetailBean evalDetailBean = new StudyRemarkPostBean.EvalInfoBean.EvalDetailBean();
                    evalDetailBean.setEvalClassify(dimensionInfoBean.getEvalClassify());
                    evalDetailBean.setEvalCode(dimensionInfoBean.getEvalCode());
                    evalDetailBean.setEvalTitle(dimensionInfoBean.getEvalTitle());
                    evalDetailBean.setEvalScore(dimensionInfoBean.getEvalScore());
                    evalDetailList.add(evalDetailBean);
                }

            }
            evalInfoBean.setEvalDetail(evalDetailList);
            evalInfoList.add(evalInfoBean);
        }

        studyRemarkPostBean.setTeacherId(userBean.getUserId());
        studyRemarkPostBean.setTeacherName(userBean.getUserName());
        studyRemarkPostBean.setDisciplineCode(studyConfigBean.getDisciplineCode());
        studyRemarkPostBean.setDisciplineName(studyConfigBean.getDisciplineName());
        studyRemarkPostBean.setHonorCode(studyConfigBean.getHonorCode());
        studyRemarkPostBean.setHonorName(studyConfigBean.getHonorName());
        studyRemarkPostBean.setEvalInfo(evalInfoList);

        List<PostStudentBean.StudentListBean> studentListBeanList = new ArrayList<>();
        PostStudentBean postStudentBean = new PostStudentBean();
        for (StudentInfoBean studentInfoBean : studentInfoBeanList) {
            studentListBeanList.add(new PostStudentBean.StudentListBean(studentInfoBean.getUserId(), studentInfoBean.getUserName()));
            // Grade and class code are overwritten for each student, so the values sent are those
            // of the last student in the list.
            postStudentBean.setGrade(studentInfoBean.getGrade());
            postStudentBean.setClassCode(studentInfoBean.getClassCode());
        }

        postStudentBean.setStudentList(studentListBeanList);
        // More than 10 students shows a longer loading message: 11 students get it, 10 get the
        // default one.
        if (studentInfoBeanList != null && studentInfoBeanList.size() > 10) {
            showLoading("当前数据较多，请耐心等候");
        } else {
            showLoading();
        }
        RetrofitRequest.getInstance().getTimeoutRetrofit().saveStudentEvalTask(GsonUtils.objectToJson(studyRemarkPostBean),
                GsonUtils.objectToJson(postStudentBean), taskId + "").enqueue(new BaseCallback<BaseResponseNew>() {
            @Override
            public void onSuccess(@NotNull BaseResponseNew response) {
                dismissLoading();
                ToastUtils.show("保存成功");
                // Sets the host activity's result to OK and closes it, so its caller can tell the
                // save succeeded.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
            }

            @Override
            public void onFailed(int code, @NotNull String message) {
                dismissLoading();
                // The loading indicator is dismissed on both outcomes. On failure the fragment
                // stays open with its scores unchanged.
                ToastUtils.show("保存失败，请稍后重试");
            }
        });
    }

    private void queryData() {
        // taskId is sent as a String. The reply replaces studyConfigBean entirely, so postEvalInfo
        // later walks the returned honors and dimensions rather than those passed in.
        RetrofitRequest.getInstance().getNormalRetrofit().getDimensionInfoListByRation(studyConfigBean.getHonorCode(), taskId + "")
                .enqueue(new BaseCallback<BaseResponseNew<StudyConfigBean>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponseNew<StudyConfigBean> response) {
                        studyConfigBean = response.getData();
                        handler.sendEmptyMessage(102);
                    }

                    @Override
                    public void onFailed(int code, @NotNull String message) {
                        ToastUtils.show("获取数据失败，请稍后重试");
                    }
                });
    }

    /**
     * Bound to the save button; each tap builds and sends a new request.
     */
    @OnClick(R.id.save_remark)
    public void onViewClicked() {
        postEvalInfo();
    }
}
