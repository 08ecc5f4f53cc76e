/*
 * Lists a teacher's evaluation records in a paged pull-to-refresh RecyclerView, choosing one of
 * four list endpoints by the "FragmentType" argument. onViewCreated reads the type, builds the
 * adapter and issues the first request. A refresh resets pageNum to 1, and a load-more increments
 * it before querying again. Each network callback stores the received page in
 * remarkResultDailyBeanList and posts a message code to the handler. The handler then stops the
 * refresh and load-more animations and either replaces or appends the adapter data, or shows the
 * empty view.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.adapter.TeacherRemarkShowAdapter;
import com.cyrevel.fxmd.evaluation.bean.RemarkResultDailyBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.RetrofitService;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RemarkShowFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.rcv_smart)
    SmartRefreshLayout rcvSmart;

    private TeacherRemarkShowAdapter teacherRemarkShowAdapter;
    /**
     * Holds only the latest page received, not the accumulated rows; the handler reads it after
     * the callback posts code 101.
     */
    private List<RemarkResultDailyBean> remarkResultDailyBeanList;
    private RetrofitService retrofitService;

    /**
     * One of "class", "study", "pingyu" or "daily". It selects the endpoint, is passed to the
     * adapter, and decides whether zero-score records are dropped.
     */
    private String fragmentType;
    private UserBean userBean;

    @BindView(R.id.rl_no_data)
    RelativeLayout mRLNoData;
    @BindView(R.id.tv_no_data)
    TextView mTVNoData;


    public static RemarkShowFragment newInstance(String fragmentType) {
        RemarkShowFragment fragment = new RemarkShowFragment();
        Bundle args = new Bundle();
        args.putString("FragmentType", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_smart_base_rcv, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getExtra();
        initView();


    }


    @Override
    protected void initData() {

    }

    private void initView() {

        userBean = ShareUtils.getUserBean();
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts empty; rows arrive only through setNewData or addData in the handler.
        teacherRemarkShowAdapter = new TeacherRemarkShowAdapter(mActivity, new ArrayList<>(), fragmentType);
        rcvBase.setAdapter(teacherRemarkShowAdapter);
        rcvSmart.setOnRefreshListener(this);
        rcvSmart.setOnLoadMoreListener(this);
        quqryData();


    }

    private void quqryData() {
        int code = -1;
        // Maps the type string to a code, then dispatches on that code. Any other string leaves
        // code at -1, so no request is sent and no handler message follows.
        switch (fragmentType) {
            case "class":
                code = 3;
                break;
            case "study":
                code = 2;
                break;
            case "pingyu":
                code = 1;
                break;
            case "daily":
                code = 0;
                break;
        }
        switch (code) {
            case 0:
                queryDailyData();
                break;
            case 1:
                queryPingyuData();
                break;
            case 2:
                queryStudyData();
                break;
            case 3:
                queryClassData();
                break;
        }

    }

    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            fragmentType = bundle.getString("FragmentType");
        }
        retrofitService = RetrofitRequest.getInstance().getNormalRetrofit();
    }

    private void queryDailyData() {
        // Every endpoint takes the user id, the current pageNum and a fixed page size of 20.
        retrofitService.getTeacherDailyEvalDetailList(userBean.getUserId(), pageNum, 20).enqueue(getCallBack());
    }

    private void queryPingyuData() {
        retrofitService.getTeacherCommentEvalDetailList(userBean.getUserId(), pageNum, 20).enqueue(getCallBack());
    }

    private void queryStudyData() {
        retrofitService.getTeacherTaskEvalDetailList(userBean.getUserId(), pageNum, 20).enqueue(getCallBack());
    }

    private void queryClassData() {
        retrofitService.getTeacherClassEvalDetailList(userBean.getUserId(), pageNum, 20).enqueue(getCallBack());
    }

    private BaseCallback getCallBack() {
        return new BaseCallback<BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>>>(false) {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<BaseListBeanNew<RemarkResultDailyBean>> response) {
                // A null or empty page is reported as code 102, and anything else as 101.
                remarkResultDailyBeanList = response.getData().getRecords();
                if (remarkResultDailyBeanList == null || remarkResultDailyBeanList.size() == 0) {
                    handler.sendEmptyMessage(102);
                } else {

                    // For every type except "pingyu", records whose evalScore is 0 are removed.
                    // The emptiness check runs before this, so a page of only zero scores still
                    // takes the 101 path with an empty list.
                    if (!TextUtils.equals(fragmentType, "pingyu")) {
                        Iterator iterator = remarkResultDailyBeanList.iterator();
                        while (iterator.hasNext()) {
                            RemarkResultDailyBean teacherEvalDetailListBean = (RemarkResultDailyBean) iterator.next();
                            if (teacherEvalDetailListBean.getEvalScore() == 0) {
                                iterator.remove();
                            }
                        }
                    }
                    handler.sendEmptyMessage(101);
                }
            }

            @Override
            public void onFailed(int code, @NotNull String message) {
                // Rolling pageNum back makes the next load-more request the same page again. For
                // example, a failure on page 3 sets pageNum to 2, and the following onLoadMore
                // raises it back to 3. Page 1 is never decremented.
                if (pageNum > 1) {//没取到的页，下次上拉重新取
                    pageNum--;
                }
                // Code 103 has no branch of its own in the handler, so a failure only ends the
                // refresh and load-more animations.
                handler.sendEmptyMessage(103);
            }
        };
    }

    private int pageNum = 1;
    /**
     * Message codes: 101 is a page with data, 102 an empty page, and 103 a failure.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // When the base class flag showView is false, the message is consumed without touching
            // any view.
            if (!showView) {
                return true;
            }
            if (rcvSmart != null) {
                rcvSmart.finishRefresh();
                rcvSmart.finishLoadMore();
            }
            if (msg.what == 101) {
                // Page 1 replaces the adapter contents, as after a refresh; later pages are
                // appended.
                if (pageNum == 1) {
                    if (remarkResultDailyBeanList != null && remarkResultDailyBeanList.size() != 0) {
                        mRLNoData.setVisibility(View.GONE);
                    }
                    teacherRemarkShowAdapter.setNewData(remarkResultDailyBeanList);
                } else {
                    teacherRemarkShowAdapter.addData(remarkResultDailyBeanList);
                }
            } else if (msg.what == 102) {
                // On page 1 the list is cleared and the empty view shown. On any page, the refresh
                // layout is told there is no more data, which stops further load-more.
                if (pageNum == 1) {//刷新后没有数据
                    teacherRemarkShowAdapter.setNewData(null);
                    mRLNoData.setVisibility(View.VISIBLE);
                }
                if (rcvSmart != null) {
                    rcvSmart.finishLoadMoreWithNoMoreData();
                }
            }
            return false;
        }
    });


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the query so the request asks for the next page; onFailed undoes this
        // on error.
        pageNum++;
        quqryData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the handler replace the rows instead of appending them.
        pageNum = 1;
        quqryData();
    }

}
