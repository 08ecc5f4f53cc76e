/*
 * Lists the students of one evaluation task's class in a three-column grid and starts the
 * evaluation screen for one student, the whole class, or a multi-selection. The task and the menu
 * value arrive in the intent. queryData picks the comment or the task student request from the
 * menu value and stores the list and the counts in fields. It then posts 101 (data) or 102 (empty
 * or failed) so postUiHandler refreshes the grid, counters and title. The bottom button switches
 * the adapter into select mode; the back text, the back key and the button then either leave that
 * mode or launch evaluation with the chosen students. A successful return from evaluation reloads
 * the list.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrevel.fxmd.evaluation.R;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.RemarkSelectStudentAdapter;
import com.cyrevel.fxmd.evaluation.bean.RemarkBean;
import com.cyrevel.fxmd.evaluation.bean.RemarkStudentListBean;
import com.cyrevel.fxmd.evaluation.bean.StudentInfoBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.interfance.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RemarkSelectStudentActivity extends BaseActivity implements OnItemClickListener, RemarkSelectStudentAdapter.OnStudentSelectListener {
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
    @BindView(R.id.text_already)
    TextView textAlready;
    @BindView(R.id.text_not)
    TextView textNot;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    @BindView(R.id.iv_select_more)
    ImageView ivSelectMore;
    @BindView(R.id.tv_select_more)
    TextView tvSelectMore;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.lin_select_more)
    LinearLayout linSelectMore;
    /**
     * Both counts are taken from the response, not counted from the list.
     */
    private int markNum;//已评数
    private int noMarkNum;//未评数

    /**
     * Replaced by each successful query and handed to the adapter through setData; position 0 is
     * handled as the whole-class entry.
     */
    private List<StudentInfoBean> studentInfoBeanList;
    private RemarkBean remarkBean;
    private RemarkSelectStudentAdapter remarkSelectStudentAdapter;
    private String menuStr;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_student_select);
        ButterKnife.bind(this);
        // initView must run first, because the request started in initData ends in postUiHandler,
        // which uses the adapter created there.
        initView();
        initData();

    }

    private void initData() {
        // The title and both requests dereference this task, so the caller must supply a
        // RemarkBean extra.
        remarkBean = getIntent().getParcelableExtra("RemarkBean");
        menuStr = getIntent().getStringExtra("Menu");
        actionBarTitle.setText(remarkBean.getGradeName() + remarkBean.getClassName());
        queryData();
    }

    private void initView() {
        remarkSelectStudentAdapter = new RemarkSelectStudentAdapter(this);
        rcvBase.setLayoutManager(new GridLayoutManager(this, 3));
        rcvBase.setAdapter(remarkSelectStudentAdapter);
        remarkSelectStudentAdapter.setOnItemClickListener(this);
        remarkSelectStudentAdapter.setOnStudentSelectListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A visible back text means select mode is on; the back key then leaves select mode just
        // as tapping the back text does, instead of closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && tvBack.getVisibility() == View.VISIBLE) {
            tvBack.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void postUiHandler(Message msg) {
        if (msg.what == 101) {
            remarkSelectStudentAdapter.setData(studentInfoBeanList);
            remarkSelectStudentAdapter.notifyDataSetChanged();
            textAlready.setText("已评：" + markNum);
            textNot.setText("未评：" + noMarkNum);

            // One entry is left out of the count, matching position 0 being the whole-class entry;
            // a list of 31 entries gives a title ending in (30).
            actionBarTitle.setText(remarkBean.getGradeName() + remarkBean.getClassName() + "(" + (studentInfoBeanList.size() - 1) + ")");
        } else if (msg.what == 102) {
            ToastUtils.show("获取学生信息失败，请稍后重试");
        }
    }

    private void queryData() {
        // Only qualitative and ration start a request; any other menu value leaves the grid empty
        // and shows no message.
        if (TextUtils.equals(menuStr, "qualitative")) {
            RetrofitRequest.getInstance().getNormalRetrofit().getEvalCommentStudentList(remarkBean.getClassCode(),
                    "" + remarkBean.getId()).enqueue(new BaseCallback<BaseResponseNew<RemarkStudentListBean>>() {
                @Override
                public void onSuccess(@NotNull BaseResponseNew<RemarkStudentListBean> response) {
                    studentInfoBeanList = response.getData().getStudentList();
                    markNum = response.getData().getMarkedNum();
                    noMarkNum = response.getData().getNoMarkNum();
                    if (studentInfoBeanList != null && studentInfoBeanList.size() != 0) {
                        activityHandler.sendEmptyMessage(101);
                    } else {
                        activityHandler.sendEmptyMessage(102);
                    }
                }

                @Override
                public void onFailed(int errorCode, @NotNull String msg) {
                    activityHandler.sendEmptyMessage(102);
                }
            });
        } else if (TextUtils.equals(menuStr, "ration")) {
            // Handled the same way as the comment branch; only the endpoint differs.
            RetrofitRequest.getInstance().getNormalRetrofit().getEvalTaskStudentList(remarkBean.getClassCode(),
                    "" + remarkBean.getId()).enqueue(new BaseCallback<BaseResponseNew<RemarkStudentListBean>>() {
                @Override
                public void onSuccess(@NotNull BaseResponseNew<RemarkStudentListBean> response) {
                    studentInfoBeanList = response.getData().getStudentList();
                    markNum = response.getData().getMarkedNum();
                    noMarkNum = response.getData().getNoMarkNum();
                    if (studentInfoBeanList != null && studentInfoBeanList.size() != 0) {
                        activityHandler.sendEmptyMessage(101);
                    } else {
                        activityHandler.sendEmptyMessage(102);
                    }
                }

                @Override
                public void onFailed(int errorCode, @NotNull String msg) {
                    activityHandler.sendEmptyMessage(102);
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_back, R.id.lin_select_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Leaves select mode: the adapter goes back to single taps, the back image and select
            // icon return, and the button gets its idle label and white style.
            case R.id.tv_back:
                remarkSelectStudentAdapter.setSelectType(false);
                remarkSelectStudentAdapter.notifyDataSetChanged();

                tvBack.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                ivSelectMore.setVisibility(View.VISIBLE);

                tvSelectMore.setText("点评多人");
                linSelectMore.setBackgroundResource(R.drawable.click_style_bg_white);
                tvSelectMore.setTextColor(getResources().getColor(R.color.textColorMain));
                break;
            case R.id.lin_select_more:
                // In select mode the button submits the adapter's chosen students; otherwise it
                // enters select mode.
                if (remarkSelectStudentAdapter.isSelectType()) {
                    toRemark(remarkSelectStudentAdapter.getStudentList());
                } else {
                    ivSelectMore.setVisibility(View.GONE);

                    remarkSelectStudentAdapter.setSelectType(true);
                    remarkSelectStudentAdapter.notifyDataSetChanged();

                    tvBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);

                    // The button keeps this prompt until onStudentSelect reports a selection.
                    tvSelectMore.setText("请先选择多个学生");
                }
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object itemData, int position) {
        // Position 0 starts evaluation for the whole class.
        if (position == 0) {
            List<StudentInfoBean> studentInfoBeanList = new ArrayList<>();
            // A copy of the grid's list, so the removal below leaves the grid's own list whole.
            studentInfoBeanList.addAll(this.studentInfoBeanList);
            for (Iterator<StudentInfoBean> iterator = studentInfoBeanList.iterator(); iterator.hasNext(); ) {
                StudentInfoBean studentInfoBean = iterator.next();
                // Every entry named 全班 is removed, so only individual students are sent.
                if (TextUtils.equals(studentInfoBean.getUserName(), "全班")) {
                    iterator.remove();
                }
            }
            toRemark((ArrayList<StudentInfoBean>) studentInfoBeanList);
        } else {
            // Any other position sends just the tapped student.
            StudentInfoBean studentInfoBean = (StudentInfoBean) itemData;
            ArrayList<StudentInfoBean> studentInfoBeans = new ArrayList<>();
            studentInfoBeans.add(studentInfoBean);
            toRemark(studentInfoBeans);
        }
    }

    /**
     * 跳转评价页面
     *
     * @param studentInfoBeans 待评价的学生
     */

    private void toRemark(ArrayList<StudentInfoBean> studentInfoBeans) {
        // A null or empty list starts nothing, so pressing the button in select mode with no
        // choice has no effect.
        if (studentInfoBeans != null && studentInfoBeans.size() != 0) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("StudentInfoBeanList", studentInfoBeans);
            intent.putExtra("RemarkBean", remarkBean);
            // The menu value picks the screen: qualitative goes to RemarkDetailActivity, ration to
            // StudyRemarkActivity.
            if (TextUtils.equals(menuStr, "qualitative")) {
                intent.setClass(this, RemarkDetailActivity.class);
            } else if (TextUtils.equals(menuStr, "ration")) {
                intent.setClass(this, StudyRemarkActivity.class);
            }
            // onActivityResult matches 1001 to reload the list and counts after an evaluation.
            startActivityForResult(intent, 1001);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled evaluation leaves the list and counts as they are.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            queryData();
        }
    }

    //多选学生回调
    @Override
    public void onStudentSelect(HashMap<Integer, StudentInfoBean> selectMap) {
        if (selectMap != null && selectMap.size() != 0) {
            // An entry under key 0 is not counted: keys {0, 2, 5} show 开始评价(2), and keys {2, 5}
            // also show 开始评价(2).
            if (selectMap.get(0) != null) {
                tvSelectMore.setText("开始评价(" + (selectMap.size() - 1) + ")");
            } else {
                tvSelectMore.setText("开始评价(" + selectMap.size() + ")");
            }
            // Any selection switches the button to the theme background with white text.
            linSelectMore.setBackgroundResource(R.drawable.click_style_bg_theme);
            tvSelectMore.setTextColor(getResources().getColor(R.color.white));
        } else {
            // A null or empty map resets the button to the white style with a prompt.
            tvSelectMore.setText("请选择多人");
            linSelectMore.setBackgroundResource(R.drawable.click_style_bg_white);
            tvSelectMore.setTextColor(getResources().getColor(R.color.textColorMain));
        }
    }
}
