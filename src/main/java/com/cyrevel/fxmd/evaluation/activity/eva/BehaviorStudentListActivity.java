/*
 * Shows one class's students in a three-column grid so that a behaviour-norm honor can be scored
 * for one student, the whole class, or a chosen group. The class and honor config come from the
 * launching intent. queryData fills the adapter from the server, and tapping a cell or the
 * multi-select button opens one EvaStudentDialog. The dialog reports back through onEva, which
 * updates scores in place without reloading. The canShowEvaDialog flag stops a second dialog from
 * opening and is shared by toEva, onDismiss and both query callbacks.
 */
package com.cyrevel.fxmd.evaluation.activity.eva;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrevel.fxmd.evaluation.R;
import com.lornevik.utils.DataTransUtils;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.ClassStudentAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.ClassSoreBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.dialog.EvaStudentDialog;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.interfance.OnEvaClickDismissListener;
import com.cyrevel.fxmd.evaluation.interfance.OnEvaListener;
import com.cyrevel.fxmd.evaluation.interfance.OnItemClickListener;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BehaviorStudentListActivity extends BaseActivity implements OnItemClickListener, ClassStudentAdapter.OnStudentSelectListener, OnEvaListener, DialogInterface.OnDismissListener, OnEvaClickDismissListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;
    @BindView(R.id.lin_select_more)
    LinearLayout mLLSelectMore;
    @BindView(R.id.tv_select_more)
    TextView mTVSelectMore;
    @BindView(R.id.iv_select_more)
    ImageView mIVSelectMore;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Read from the intent in getExtra; initView and queryData dereference both without null
     * checks, so the extras must be present.
     */
    private ClassBean classBean;
    private StudyConfigBean studyConfigBean;
    private ClassStudentAdapter mAdapter;
    /**
     * Gate for opening the dialog. toEva clears it, and onDismiss or a successful query sets it
     * again. A failed query also clears it, so no dialog opens until a refresh succeeds.
     */
    private boolean canShowEvaDialog = true;
    private EvaStudentDialog evaStudentDialog;
    /**
     * User id of the bean last passed to toEva; onEva's multi-student branch reads it as a
     * comma-separated id list.
     */
    private String studentIdsForUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_behavior);
        ButterKnife.bind(this);
        // getExtra must run before initView, which reads classBean for the title.
        getExtra();
        initView();
        initData();
    }

    private void getExtra() {
        studyConfigBean = getIntent().getParcelableExtra("eva_option_bean");
        classBean = getIntent().getParcelableExtra("class_bean");
    }

    private void initData() {
        queryData();
    }

    private void initView() {
        relNoData.setVisibility(View.GONE);
        tvNoData.setText("没有学生");
        actionBarTitle.setText(classBean.getFullClassName());

        swipeRefreshLayout.setColorSchemeColors(DataTransUtils.getSchemeColors());
        swipeRefreshLayout.setOnRefreshListener(this);
        // Creates the adapter before setAdapter below, since setAdapter uses the field rather than
        // the return value.
        initAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Lazily builds the single adapter and wires this activity as its click and selection
     * listener; later calls return the same instance.
     */
    private ClassStudentAdapter initAdapter() {
        if (mAdapter == null) {
            mAdapter = new ClassStudentAdapter(this);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnStudentSelectListener(this);
        }

        return mAdapter;
    }

    @Override
    public void onStudentSelect(HashMap<Integer, UserBean> allSelectData) {
        int size = 0;
        if (allSelectData != null) {
            UserBean first = allSelectData.get(0);
            size = allSelectData.size();
            if (first != null) {
                size -= 1;
            }
        }
        if (allSelectData != null && allSelectData.size() != 0) {

            mLLSelectMore.setBackgroundResource(R.drawable.click_style_bg_theme);
            mTVSelectMore.setText("开始评价(" + size + ")");
            mTVSelectMore.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTVSelectMore.setText("请选择多人");
            mLLSelectMore.setBackgroundResource(R.drawable.click_style_bg_white);
            mTVSelectMore.setTextColor(getResources().getColor(R.color.textColorMain));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (evaStudentDialog != null && evaStudentDialog.isShowing()) {
            evaStudentDialog.dismiss();
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && tvBack.getVisibility() == View.VISIBLE) {
                tvBack.performClick();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

    }


    @Override
    public void onRecyclerItemClick(RecyclerView.Adapter adapter, Object data, int position) {
        UserBean userBean = (UserBean) data;
        toEva(userBean, position);
    }

    /**
     * fromSingle is the tapped row's position, or -1 for a multi-student pick. It is passed
     * through setData and comes back as the student argument of onEva.
     */
    private void toEva(UserBean userBean, int fromSingle) {
        // Cleared first so a blocked call leaves no stale ids for onEva's -1 branch.
        studentIdsForUpdate = null;
        if (canShowEvaDialog) {
            canShowEvaDialog = false;
            // onDismiss nulls the dialog, so each opening builds a fresh one and re-registers all
            // three listeners.
            if (evaStudentDialog == null) {
                evaStudentDialog = new EvaStudentDialog(this);
                evaStudentDialog.setOnEvaListener(this);
                evaStudentDialog.setOnDismissListener(this);
                evaStudentDialog.setOnClickDismissListener(this);
            }
            studentIdsForUpdate = userBean.getUserId();
            evaStudentDialog.setData(classBean, userBean, studyConfigBean, fromSingle);
            evaStudentDialog.show();

        } else {
            ToastUtils.show("点击太快了,请稍候再试");
        }
    }

    @Override
    public void onEva(Object studentPos, boolean plus, int score) {
        if (evaStudentDialog != null) {
            evaStudentDialog.dismiss();
        }
        int fromMore = (Integer) studentPos;
        List<UserBean> data = mAdapter.getData();

        // Row 0 is the class-total row, so each other row gains score and row 0 gains score times
        // their count. Example: 31 rows and score 2 give 30 rows +2 each, and row 0 gets +60.
        if (fromMore == 0) {
            UserBean averageStudent = mAdapter.getData().get(fromMore);
            int studentCount = data.size() - 1;
            averageStudent.updateScore(plus, studentCount * score);
            for (int i = 1; i < data.size(); i++) {
                UserBean userBean = data.get(i);
                userBean.updateScore(plus, score);
            }
            mAdapter.notifyDataSetChanged();
        } else if (fromMore > 0) {
            UserBean averageStudent = data.get(0);
            averageStudent.updateScore(plus, score);
            mAdapter.notifyItemChanged(0);

            UserBean item = mAdapter.getData().get(fromMore);
            item.updateScore(plus, score);
            mAdapter.notifyItemChanged(fromMore);

        } else if (fromMore == -1 && !TextUtils.isEmpty(studentIdsForUpdate)) {
            String studentIdsWithSeparators = "," + studentIdsForUpdate + ",";
            if (!TextUtils.isEmpty(studentIdsForUpdate) && data != null && data.size() > 0) {
                UserBean averageStudent = mAdapter.getData().get(0);
                for (int i = 1; i < data.size(); i++) {
                    UserBean userBean = data.get(i);
                    String studentId = userBean.getUserId();
                    if (studentIdsWithSeparators.contains("," + studentId + ",")) {
                        userBean.updateScore(plus, score);
                        averageStudent.updateScore(plus, score);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        canShowEvaDialog = true;
        evaStudentDialog.cancel();
        evaStudentDialog = null;
    }


    @Override
    public void onEvaClickDismiss() {
        if (evaStudentDialog != null) {
            evaStudentDialog.dismiss();
        }
    }


    @OnClick({R.id.tv_back, R.id.iv_back, R.id.lin_select_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.lin_select_more:
                if (mAdapter.isSelectType()) {
                    if (!TextUtils.isEmpty(mAdapter.getSelectIds())) {
                        String selectStudentList = mAdapter.getSelectInfos();
                        String selectIds = mAdapter.getSelectIds();
                        UserBean mergedUserBean = DataTransUtils.getMoreStudentBean(
                                selectStudentList, selectIds, mAdapter.getData());
                        // The merged bean's user id becomes studentIdsForUpdate, which onEva's -1
                        // branch splits on commas.
                        toEva(mergedUserBean, -1);
                    } else {
                        ToastUtils.show("请先选择学生");
                    }
                } else {

                    mIVSelectMore.setVisibility(View.GONE);
                    mAdapter.setSelectType(true);
                    mAdapter.notifyDataSetChanged();
                    tvBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.GONE);
                    mTVSelectMore.setText("请先选择多个学生");

                }
                break;
            case R.id.tv_back:
                mAdapter.setSelectType(false);
                mAdapter.notifyDataSetChanged();
                tvBack.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                mIVSelectMore.setVisibility(View.VISIBLE);
                mTVSelectMore.setText("点评多人");
                mLLSelectMore.setBackgroundResource(R.drawable.click_style_bg_white);
                mTVSelectMore.setTextColor(getResources().getColor(R.color.textColorMain));
                break;
        }
    }


    /**
     * 行为规范统计列表
     */
    private void queryData() {
        // Both callbacks stop the spinner. Pull-to-refresh calls this again through onRefresh.
        swipeRefreshLayout.setRefreshing(true);
        RetrofitRequest.getInstance().getNormalRetrofit()
                .getStudentEvalDailyListByTerm(classBean.getClassCode(), classBean.getGrade(), studyConfigBean.getHonorCode())
                .enqueue(new BaseCallback<BaseResponseNew<ClassSoreBean>>() {
                    @Override
                    public void onSuccess(@NotNull BaseResponseNew<ClassSoreBean> response) {
                        // getData() and its student list are used without null checks. The title
                        // shows the count, and the new list replaces the adapter's rows.
                        ClassSoreBean data = response.getData();
                        swipeRefreshLayout.setRefreshing(false);
                        actionBarTitle.setText(classBean.getFullClassName() + "(" + data.getStudentList().size() + "人)");
                        mAdapter.setData(classBean, data.getStudentList());
                        mAdapter.notifyDataSetChanged();
                        relNoData.setVisibility(View.GONE);
                        canShowEvaDialog = true;
                    }


                    @Override
                    public void onFailed(int code, @NotNull String msg) {
                        // Blocks dialogs while there are no rows to score, and shows the
                        // empty-state panel.
                        canShowEvaDialog = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtils.show("没有查询到学生数据");
                        relNoData.setVisibility(View.VISIBLE);
                    }
                });
    }


    @Override
    public void onRefresh() {
        queryData();
    }


}
