/*
 * Lists all teachers or all students of one class in a single column. openActivity packs the
 * class, the user type and an optional ready-made list into the intent. getExtra reads them back,
 * and a present list marks that no query should run. initView sets the title and empty-state text
 * and fills the adapter from that list. The teacher and student callbacks handle results the same
 * way: they replace the list, show or hide the empty panel, reattach the adapter and recount the
 * title. The back key and the back icon both just finish the screen.
 */
package com.cyrevel.fxmd.evaluation.activity.classInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.imageselect.R;
import com.lornevik.utils.DataTransUtils;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.PeopleShowAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.model.ClassListModel;
import com.cyrevel.fxmd.evaluation.view.IClassListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback target of the list model, the refresh listener and the row click listener.
 */
public class ShowPeopleActivity extends BaseActivity implements IClassListModel, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(com.cyrevel.fxmd.evaluation.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.action_bar_title)
    TextView actionBarTitle;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.rcv_show_people)
    RecyclerView rcvShowPeople;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.tv_no_data)
    TextView mTVNoData;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.rl_no_data)
    RelativeLayout mRLNoData;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.iv_menu)
    ImageView ivMenu;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.tv_Menu)
    TextView tvMenu;
    @BindView(com.cyrevel.fxmd.evaluation.R.id.tv_back)
    TextView tvBack;
    private PeopleShowAdapter mAdapter;
    private ClassBean mClassBean;
    private ClassListModel classListModel;
    private String mUserType;
    /**
     * Set to false in getExtra when the intent carries "data_list".
     */
    private boolean canQueryData = true;
    /**
     * Rows currently shown, taken from the intent or replaced by each list callback. Its size is
     * the count in the title.
     */
    private List<UserBean> userBeanList;

    /**
     * Takes an ArrayList so the list goes through putParcelableArrayListExtra and can be read back
     * with getParcelableArrayListExtra.
     */
    public static void openActivity(BaseActivity activity, ClassBean classBean, ArrayList<UserBean> userBeans, String type) {
        Intent intent = new Intent(activity, ShowPeopleActivity.class);
        intent.putExtra("class_bean", classBean);
        intent.putExtra("user_type", type);
        // A null list leaves "data_list" out of the intent entirely, which getExtra reads as "no
        // list given".
        if (userBeans != null)
            intent.putParcelableArrayListExtra("data_list", userBeans);
        // Uses request code 1001. In ClassDetailActivity that code reloads class info and students
        // only if this screen finishes with RESULT_OK.
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyrevel.fxmd.evaluation.R.layout.activity_show_people);
        ButterKnife.bind(this);
        getExtra();
        initView();
        initData();
    }

    private void getExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Tests for the key rather than the value, matching openActivity, which omits the key
            // for a null list.
            if (bundle.containsKey("data_list")) {
                //设置了内嵌数据，不查询数据
                userBeanList = getIntent().getParcelableArrayListExtra("data_list");
                canQueryData = false;
            }
            if (bundle.containsKey("class_bean")) {
                mClassBean = getIntent().getParcelableExtra("class_bean");
            }
            if (bundle.containsKey("user_type")) {
                mUserType = getIntent().getStringExtra("user_type");
            }
        }
    }

    private void showTitle() {
        // With no list the title has no count. A list of 3 teachers gives "老师(3)". Any type other
        // than "teacher", including null, is treated as students.
        String count = userBeanList == null ? "" : "(" + userBeanList.size() + ")";
        if (TextUtils.equals("teacher", mUserType)) {
            actionBarTitle.setText("老师" + count);
        } else {
            actionBarTitle.setText("学生" + count);
        }
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(DataTransUtils.getSchemeColors());
        //不能刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        // The listener is attached but the layout is disabled, so the user cannot pull to refresh.
        // setRefreshing calls still work.
        swipeRefreshLayout.setEnabled(false);
        //是否没有数据
        mRLNoData.setVisibility(View.GONE);
        if (TextUtils.equals("teacher", mUserType)) {
            mTVNoData.setText("未获取到教师列表");
        } else {
            mTVNoData.setText("未获取到学生列表");
        }

        showTitle();


        //适配器
        mAdapter = new PeopleShowAdapter(this);
        mAdapter.setUserType(mUserType);
        mAdapter.setOnItemClickListener(this);
        // Without an intent list the adapter is not attached here. The list callbacks attach it
        // when data arrives.
        if (userBeanList != null) {
            mAdapter.setNewData(userBeanList);
            rcvShowPeople.setAdapter(mAdapter);
        }
        //列表
        rcvShowPeople.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initData() {
        query();
    }

    @OnClick({com.cyrevel.fxmd.evaluation.R.id.iv_back, com.cyrevel.fxmd.evaluation.R.id.tv_Menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cyrevel.fxmd.evaluation.R.id.iv_back:
                closeActivity();
                break;
            case com.cyrevel.fxmd.evaluation.R.id.tv_Menu:
                break;
            default:
                break;
        }
    }

    /**
     * This screen shows no class info, so the class info callbacks do nothing.
     */
    @Override
    public void onGetClassBean(ClassBean classBean) {

    }

    @Override
    public void getClassInfoError() {

    }

    @Override
    public void onGetTeacherList(List<UserBean> userBeanList) {
        swipeRefreshLayout.setRefreshing(false);
        // A null list and an empty list both show the empty panel. The adapter still receives the
        // list and is reattached.
        if (userBeanList == null || userBeanList.size() == 0) {
            mRLNoData.setVisibility(View.VISIBLE);
        } else {
            mRLNoData.setVisibility(View.GONE);
        }
        this.userBeanList = userBeanList;
        mAdapter.setNewData(this.userBeanList);
        // Reattaching covers the case where initView skipped setAdapter because no list came with
        // the intent.
        rcvShowPeople.setAdapter(mAdapter);
        showTitle();
    }

    @Override
    public void getTeacherListError() {
        // On error the spinner stops and the empty panel shows, while any rows already in the
        // adapter stay.
        swipeRefreshLayout.setRefreshing(false);
        mRLNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetStudentList(List<UserBean> userBeanList) {
        swipeRefreshLayout.setRefreshing(false);
        if (userBeanList == null || userBeanList.size() == 0) {
            mRLNoData.setVisibility(View.VISIBLE);
        } else {
            mRLNoData.setVisibility(View.GONE);
        }
        this.userBeanList = userBeanList;
        mAdapter.setNewData(this.userBeanList);
        rcvShowPeople.setAdapter(mAdapter);
        showTitle();
    }

    @Override
    public void getStudentListError() {
        swipeRefreshLayout.setRefreshing(false);
        mRLNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        query();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    private void updateStudentNO(UserBean user, int studentNO, int position) {
        showLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so it leaves through closeActivity just like
        // the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both the back key and the back icon close the screen through this method.
     */
    private void closeActivity() {
        finish();
    }

    private UserBean checkSame(int no) {
        return null;
    }

    private void query() {
    }

    private void removeStudent(final UserBean bean, final int position) {
    }

    private void showChangeStudentNODialog(UserBean user, int position) {
    }

    @OnClick(com.cyrevel.fxmd.evaluation.R.id.iv_back)
    public void onViewClicked() {
    }

}
