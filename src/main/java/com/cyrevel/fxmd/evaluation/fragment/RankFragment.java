/*
 * Shows a paged, pull-to-refresh list of rank entries for the category passed in as a tag, and
 * opens a detail screen for a tapped entry. Pages are fetched ten at a time through the shared
 * Retrofit client. currentPage holds the last page the server confirmed, so each request asks for
 * the next one. A pull-down resets that counter so the response replaces the list, while a pull-up
 * appends to it. The response callback ends the refresh and load-more indicators and switches
 * load-more off once the last page has arrived.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.activity.report.RankingActivity;
import com.cyrevel.fxmd.evaluation.adapter.RankAdapter;
import com.cyrevel.fxmd.evaluation.bean.RankBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseListPageResponseNew;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import retrofit2.Callback;

public class RankFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private final static String TAG = "StudyRemarkFragment";

    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    Unbinder unbinder;
    private RankAdapter rankAdapter;

    private String tag;
    /**
     * Last page number reported by the server, 0 before any load; queryData asks for currentPage +
     * 1, so a fresh fragment starts at page 1.
     */
    private int currentPage;

    /**
     * Stores the tag in the arguments under "extra_tag", which getExtra reads back; arguments
     * survive fragment re-creation, unlike constructor parameters.
     */
    public static RankFragment newInstance(String tag) {
        RankFragment rankFragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_tag", tag);
        rankFragment.setArguments(bundle);
        return rankFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_rcv, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getExtra has to run before any query, because queryData sends tag as the list filter.
        getExtra();
        initView();
    }

    private void getExtra() {
        // Assumes the fragment was built through newInstance; without arguments getArguments
        // returns null and this line throws.
        tag = getArguments().getString("extra_tag");
    }

    private void initView() {
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        rankAdapter = new RankAdapter(mActivity);
        rankAdapter.setOnItemClickListener(this);
        rcvBase.setAdapter(rankAdapter);

    }

    @Override
    protected void initData() {
        queryData();
    }

    private void queryData() {
        // Requests page currentPage + 1 with page size 10; for example, after page 2 has loaded,
        // the next load-more asks for page 3.
        RetrofitRequest.getInstance().getNormalRetrofit().getHonorRankList(tag, currentPage + 1, 10).enqueue(getCallback());
    }

    private Callback<BaseListPageResponseNew<RankBean>> getCallback() {
        return new BaseCallback<BaseListPageResponseNew<RankBean>>() {
            @Override
            public void onSuccess(@NotNull BaseListPageResponseNew<RankBean> listPageResponseNew) {
                BaseListBeanNew<RankBean> listBeanNew = listPageResponseNew.getData();
                ArrayList<RankBean> list = listBeanNew.getRecords();
                // Takes the page number echoed by the server rather than the one requested, so the
                // counter follows what actually arrived.
                currentPage = listBeanNew.getCurrent();
                // Page 1 means a first load or a refresh, so the list is replaced; any later page
                // is appended to what is already shown.
                if (listBeanNew.getCurrent() == 1) {
                    rankAdapter.setNewData(list);
                } else {
                    rankAdapter.addData(list);
                }
                rankAdapter.notifyDataSetChanged();
                smartRefreshLayout.finishRefresh();
                // With pages = 3, receiving page 3 turns further load-more off; receiving page 2
                // only stops the spinner.
                if (listBeanNew.getCurrent()>= listBeanNew.getPages()) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }else{
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int i, @NotNull String s) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        };
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RankBean rankBean = (RankBean) adapter.getItem(position);
        Intent intent = new Intent(mActivity, RankingActivity.class);
        intent.putExtra("RankBean", rankBean);
        intent.putExtra("Tag", tag);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 0 makes the next request ask for page 1, which the callback treats as a
        // replacement.
        currentPage = 0;
        queryData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Leaves currentPage as it is, so this fetches the page after the last one loaded.
        queryData();
    }
}
