/*
 * Shows the student honor list of one class for a single honor id, under a title made of the grade
 * and class names. When the view is created it sets the title and the list, then requests page 1
 * with up to 100 records, with no paging. The callback saves the records in a field and posts
 * message 101 to a Handler. The Handler hands the records to the adapter and hides the no-data
 * layout if any record came back.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.adapter.RankShowAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.RankShowStudentBean;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseListBeanNew;
import com.cyrevel.fxmd.evaluation.http.response.BaseListPageResponseNew;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RankShowStudentFragment extends BaseFragment {


    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    @BindView(R.id.text_title)
    TextView textTitle;

    Unbinder unbinder;
    private RankShowAdapter rankShowAdapter;
    private List<RankShowStudentBean> rankShowStudentBeanList = new ArrayList<>();
    @BindView(R.id.mRLNoData)
    RelativeLayout mRLNoData;
    @BindView(R.id.mTVNoData)
    TextView mTVNoData;
    private ClassBean classBean;
    private String honorId;
    /**
     * Bound to the looper of the constructing thread because no Looper is passed. When the base
     * class's showView flag is false, the message is swallowed before any view is touched.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (!showView) {
                return true;
            }
            if (msg.what == 101) {
                // Only a non-empty result hides the no-data layout; nothing here shows it again.
                if (rankShowStudentBeanList != null && rankShowStudentBeanList.size() != 0) {
                    mRLNoData.setVisibility(View.GONE);
                }
                // Also called for an empty result, so rows from an earlier load are replaced.
                rankShowAdapter.setNewData(rankShowStudentBeanList);
            }
            return false;
        }
    });

    /**
     * Stores the class under "ClassBean" and the honor id under "HonorId", the keys getExtra
     * reads.
     */
    public static RankShowStudentFragment newInstance(ClassBean classBean, String honorId) {
        RankShowStudentFragment rankShowFragment = new RankShowStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("ClassBean", classBean);
        bundle.putString("HonorId", honorId);
        rankShowFragment.setArguments(bundle);
        return rankShowFragment;
    }

    @Override
    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank_show_rcv, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        getExtra();
        initView();
    }

    private void initView() {
        // Joins the two names with nothing between them, e.g. "Grade 3" and "Class 2" give "Grade
        // 3Class 2"; classBean must already have been set by getExtra.
        textTitle.setText(classBean.getGradeName() + classBean.getClassName());
        rcvBase.setLayoutManager(new LinearLayoutManager(mActivity));
        rankShowAdapter = new RankShowAdapter(mActivity);
        rcvBase.setAdapter(rankShowAdapter);
        queryData();
    }

    private void queryData() {
        // Filters by class code, by the grade as text (grade 3 becomes "3") and by the honor id,
        // passes null as the fourth filter and asks for a fixed page 1 of size 100.
        RetrofitRequest.getInstance().getNormalRetrofit().getUserHonorList(classBean.getClassCode(), "" + classBean.getGrade(), honorId, null, 1, 100).enqueue(new BaseCallback<BaseListPageResponseNew<RankShowStudentBean>>(toString()) {
            @Override
            public void onSuccess(@NotNull BaseListPageResponseNew<RankShowStudentBean> listPageResponseNew) {
                BaseListBeanNew<RankShowStudentBean> listBeanNew = listPageResponseNew.getData();
                // The handler reads this field when message 101 arrives, so it must be assigned
                // before the message is sent.
                rankShowStudentBeanList = listBeanNew.getRecords();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int i, @NotNull String s) {

            }
        });
    }


    private void getExtra() {
        Bundle extras = getArguments();
        if (extras != null) {
            classBean = extras.getParcelable("ClassBean");
            // The default is honorId's current value, so a missing key leaves it unchanged.
            honorId = extras.getString("HonorId", honorId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
