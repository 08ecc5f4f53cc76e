/*
 * Shows a paged list of evaluation tasks for the logged-in user, filtered by the Menu extra, and
 * opens the student-picker screen for a tapped task. queryData asks for page pageNum, 20 rows at a
 * time, using the user's id and type plus the menu value. Its callback posts message 101 with the
 * records, or with no records on failure. postUiHandler then stops the refresh or load-more
 * spinner and either replaces or appends the adapter data. Pull-to-refresh resets pageNum to 1 and
 * load-more increments it before querying, so pageNum decides both what is fetched and how the
 * result is applied.
 */
package com.cyrevel.fxmd.evaluation.activity.remark;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.fxmd.evaluation.R;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.activity.BaseActivity;
import com.cyrevel.fxmd.evaluation.adapter.RemarkAdapter;
import com.cyrevel.fxmd.evaluation.bean.RemarkBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RemarkListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private RemarkAdapter remarkAdapter;
    private UserBean userBean;
    /**
     * Page number of the next request, starting at 1; postUiHandler reads it again when the
     * response arrives to choose between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Sent as the only filter in queryData and forwarded to the next screen, which uses it to pick
     * its request and its detail page.
     */
    private String menuStr;//     ration 学习评价   qualitative 评语评价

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
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rel_no_data)
    RelativeLayout relNoData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_list);
        // Binding has to come before initView, which uses the bound title, list and refresh views.
        ButterKnife.bind(this);
        initView();
        queryData();
    }

    private void initView() {
        // queryData dereferences this user, so it must be set before the first request made in
        // onCreate.
        userBean = ShareUtils.getUserBean();
        menuStr = getIntent().getStringExtra("Menu");
        // Any menu value other than qualitative, including a missing extra, gets the second title.
        actionBarTitle.setText(TextUtils.equals(menuStr, "qualitative") ? "评语评价" : "学习评价");

        remarkAdapter = new RemarkAdapter(this);

        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        rcvBase.setAdapter(remarkAdapter);

        remarkAdapter.setOnItemClickListener(this);

        smartRefresh.setOnLoadMoreListener(this);
        smartRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void postUiHandler(Message msg) {
        // 101 is the only code queryData's callbacks send, for success and failure alike.
        if (msg.what == 101) {
            // Both spinners are stopped whichever gesture started the request.
            if (smartRefresh != null) {
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
            }
            // On failure the message carries no obj, so this is null and control falls to the
            // branches below.
            List<RemarkBean> remarkBeanList = (List<RemarkBean>) msg.obj;
            if (remarkBeanList != null && remarkBeanList.size() != 0) {
                // Page 1 replaces the whole list, so a refresh drops earlier pages; later pages
                // are appended. Example: after one load-more pageNum is 2, and the new 20 rows go
                // after the first 20.
                if (pageNum == 1) {
                    remarkAdapter.setNewData(remarkBeanList);
                    relNoData.setVisibility(View.GONE);
                } else {
                    remarkAdapter.addData(remarkBeanList);
                }
            } else if (pageNum != 1) {
                // The page did not arrive, so the next load-more asks for it again.
                pageNum--;
                ToastUtils.show("没有更多数据了");
            } else {
                // A refresh with nothing to show drops the old rows and shows the no-data view.
                remarkAdapter.setNewData(null);
                relNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //列表点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The task at the tapped row is passed on with the menu value so the next screen can load
        // that task's students.
        RemarkBean remarkBean = (RemarkBean) adapter.getItem(position);
        Intent intent = new Intent(this, RemarkSelectStudentActivity.class);
        intent.putExtra("RemarkBean", remarkBean);
        intent.putExtra("Menu", menuStr);
        startActivity(intent);
    }

    private void queryData() {
        // The null arguments leave those filters unset; menuStr is the only filter sent, and 20 is
        // the page size.
        RetrofitRequest.getInstance().getNormalRetrofit().getEvalTaskInfoList(userBean.getUserId(),
                userBean.getUserType(),
                null, null, null, null, null, menuStr, null,
                pageNum, 20).enqueue(new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkBean>>>(false) {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<RemarkBean>> response) {
                ArrayList<RemarkBean> records = response.getData().getRecords();
                Message message = new Message();
                message.obj = records;
                message.what = 101;
                // The records go through the handler so that postUiHandler, not the network
                // callback, updates the views.
                activityHandler.sendMessage(message);
            }

            @Override
            public void onFailed(int errorCode, @NotNull String msg) {
                // An empty 101 still reaches postUiHandler so the spinners stop after a failed
                // request.
                activityHandler.sendEmptyMessage(101);
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before querying, so postUiHandler appends the result.
        pageNum++;
        queryData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reset before querying, so postUiHandler replaces the list with the response.
        pageNum = 1;
        queryData();
    }
}
