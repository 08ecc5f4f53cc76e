/*
 * Shows a three-column grid of scoring dimensions for students or a class, split into praise and
 * criticism lists that a radio group switches between, and submits an evaluation when an item is
 * tapped. Inputs come from newInstance arguments or setData. initData creates the presenter and
 * asks it for dimensions, and the presenter hands them back through showEvaList, which stores them
 * and fills the adapter through show(). A tap goes through onItemClick to either a ready listener
 * or eva(), which posts the request to the presenter after a delay. The shared canEva flag blocks
 * further taps until onEvaSuccess or onEvaError clears it.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornevik.utils.ToastUtils;
import com.lornevik.widget.utils.Mp3PlayTool;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.adapter.EvaAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.dialog.EvaSuccessDialog;
import com.cyrevel.fxmd.evaluation.interfance.OnEvaClickDismissListener;
import com.cyrevel.fxmd.evaluation.interfance.OnEvaListener;
import com.cyrevel.fxmd.evaluation.interfance.OnReadyEvaListener;
import com.cyrevel.fxmd.evaluation.model.EvaPresenter;
import com.cyrevel.fxmd.evaluation.view.EvaView;

import java.util.ArrayList;
import java.util.List;

public class EvaFragment extends BaseFragment implements EvaView, RadioGroup.OnCheckedChangeListener, EvaAdapter.OnEvaClickListener {
    private static final String TAG = "evaFragment";

    /**
     * The keys used here must match those read in getExtra().
     */
    public static EvaFragment newInstance(String evaStudentInfo, StudyConfigBean bean, ClassBean classBean) {
        EvaFragment fragment = new EvaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("student_ids", evaStudentInfo);
        bundle.putParcelable("class_bean", classBean);
        bundle.putParcelable("eva_option_bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    private RecyclerView mRecyclerView;
    private EvaAdapter mAdapter;

    private String mEvaStudentInfos;
    private ClassBean classBean;
    /**
     * Both lists are replaced only when a query returns at least one dimension. An empty result
     * keeps the previous lists.
     */
    private List<DimensionInfoBean> plusDataList;//加分维度数据
    private List<DimensionInfoBean> minusDataList;//减分维度数据
    private StudyConfigBean evaOptionBean;

    private EvaPresenter mPresenter;

    private EvaSuccessDialog mEvaSuccessDialog;

    private OnEvaListener onEvaListener;

    /**
     * Set to false by eva() and back to true only by the presenter's success or error callback.
     */
    private boolean canEva = true;//是否可以评价

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mRootView = inflater.inflate(R.layout.fragment_eva, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getExtra();
        findView();
        initView();
    }

    /**
     * Fills only fields that are still null, so values passed through setData before the view
     * existed take priority over the arguments.
     */
    private void getExtra() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (mEvaStudentInfos == null) {
                mEvaStudentInfos = bundle.getString("student_ids");
            }
            if (classBean == null) {
                classBean = bundle.getParcelable("class_bean");
            }
            if (evaOptionBean == null) {
                evaOptionBean = bundle.getParcelable("eva_option_bean");
            }
        }
    }

    private RadioButton mRadioPraise;
    private ImageView mIVMore;

    private void findView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRadioPraise = findViewById(R.id.bt_praise);
        mIVMore = findViewById(R.id.iv_arrow);
    }

    private void initView() {
        // Three columns, so nine items fill three rows. This is the threshold that show() uses for
        // the more arrow.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ((RadioGroup) findViewById(R.id.radio_group)).setOnCheckedChangeListener(this);
        mIVMore.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // This is the only place that creates mPresenter, so setData and eva need initData to have
        // run first.
        mPresenter = new EvaPresenter(this);
        if (evaOptionBean != null) {
            mPresenter.queryEvaType(classBean, evaOptionBean);
        }
    }

    /**
     * Clears the grid straight away so that old dimensions don't stay visible while the new query
     * is running.
     */
    public void setData(StudyConfigBean option, ClassBean classBean, String evaInfo) {
        this.evaOptionBean = option;
        this.classBean = classBean;
        this.mEvaStudentInfos = evaInfo;
        if (mAdapter != null) {
            mAdapter.resetData(null);
            mAdapter.notifyDataSetChanged();
        }
        mPresenter.queryEvaType(classBean, option);
    }

    @Override
    public void showEvaList(List<DimensionInfoBean> praiseList, List<DimensionInfoBean> badList) {
        // A null list and an empty list are treated the same. Both must be empty before listeners
        // are told that there is no data.
        if ((praiseList == null || praiseList.size() == 0) && (badList == null || badList.size() == 0)) {
            ToastUtils.show("未查询到评价维度!");
            if (onNoEvaDataListener != null) {
                onNoEvaDataListener.onGetNoData();
            }
        } else {
            plusDataList = new ArrayList<>();
            minusDataList = new ArrayList<>();
            if (praiseList != null) {
                plusDataList.addAll(praiseList);
            }

            if (badList != null) {
                minusDataList.addAll(badList);
            }
        }
        boolean isPraise = ((RadioButton) findViewById(R.id.bt_praise)).isChecked();
        show(isPraise);
        if (isPraise) {
            show(true);
        } else {
            // Checking the praise button fires onCheckedChanged, which shows the praise list. A
            // plain tab switch reuses this path.
            mRadioPraise.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        show(checkedId == R.id.bt_praise);
    }

    /**
     * Creates the adapter lazily on first use. The list passed to resetData can still be null if
     * no data has arrived yet.
     */
    private void show(boolean isPraise) {
        if (mAdapter == null) {
            mAdapter = new EvaAdapter(getActivity());
            mAdapter.setData(new ArrayList<DimensionInfoBean>());
            mAdapter.setOnItemClickListener(this);
            mRecyclerView.setAdapter(mAdapter);
        }
        mAdapter.setIsPraise(isPraise);
        if (isPraise) {
            mAdapter.resetData(plusDataList);
        } else {
            mAdapter.resetData(minusDataList);
        }

        // The arrow shows only past nine items. For example, 10 items show it, while 9 fill the
        // grid exactly and keep it hidden.
        if (mAdapter.getItemCount() > 9) {

            mIVMore.setVisibility(View.VISIBLE);
        } else {
            mIVMore.setVisibility(View.INVISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEvaSuccess(DimensionInfoBean scoreDimensionsBean, boolean isPraise) {
        // The dialog and the sound are skipped when the fragment is detached, but canEva is still
        // reset below.
        if (getActivity() != null) {
            if (mEvaSuccessDialog == null) {
                mEvaSuccessDialog = new EvaSuccessDialog(getActivity());
            }
            mEvaSuccessDialog.show(isPraise ? R.mipmap.icon_smail : R.mipmap.icon_cry);
            Mp3PlayTool.getInstance().play();
            //评价成功 刷新学生评价分数
            if (onEvaListener != null) {
                // studentPos is whatever setStudentPos last set, and 0 if it was never called.
                onEvaListener.onEva(studentPos, isPraise, scoreDimensionsBean.getEvalScore());
            }
        }
        canEva = true;
    }

    @Override
    public void onEvaError() {
        canEva = true;
    }

    public void setOnEvaListener(OnEvaListener onEvaListener) {
        this.onEvaListener = onEvaListener;
    }

    @Override
    public void onItemClick(DimensionInfoBean bean, boolean isPraise) {
        if (canEva) {
            if (onReadyEvaListener != null) {
                onReadyEvaListener.onReadyEva(studentPos, bean, isPraise);
            } else {
                eva(bean, isPraise);
            }
        } else {
            ToastUtils.show("请稍候再试!");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Reloads the dimensions only for request code 1001 with an OK result. Other results
            // are ignored.
            if (requestCode == 1001) {
                mPresenter.queryEvaType(classBean, evaOptionBean);
            }
        }
    }

    public void eva(DimensionInfoBean scoreDimensionsBean, boolean isPraise) {
        if (canEva) {
            // Cleared before the request is scheduled, so taps during the 150 ms delay and the
            // network call get the "try later" toast.
            canEva = false;
            Message message = Message.obtain();
            message.obj = scoreDimensionsBean;
            // A Message carries only ints and an object, so the boolean is encoded as 1 for praise
            // and 0 otherwise, and decoded with arg1 == 1.
            message.arg1 = isPraise ? 1 : 0;
            // the evaluation request is sent after a short delay
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // The fields are read when the message runs, not when eva was called, so a
                    // setData call inside the delay changes the target.
                    mPresenter.evaStudentOrClass(mEvaStudentInfos, evaOptionBean, (DimensionInfoBean) msg.obj, classBean, msg.arg1 == 1);
                }
            };
            handler.sendMessageDelayed(message, 150);
        } else {
            ToastUtils.show("请稍候再试!");
        }
    }

    private int studentPos;

    public void setStudentPos(int pos) {
        this.studentPos = pos;
    }


    public interface OnNoEvaDataListener {
        void onGetNoData();
    }

    private OnNoEvaDataListener onNoEvaDataListener;
    private OnEvaClickDismissListener onClickDismissListener;

    public void setOnNoEvaDataListener(OnNoEvaDataListener onNoEvaDataListener) {
        this.onNoEvaDataListener = onNoEvaDataListener;
    }

    public void setOnClickDismissListener(OnEvaClickDismissListener onClickDismissListener) {
        this.onClickDismissListener = onClickDismissListener;
    }

    public void setOnReadyEvaListener(OnReadyEvaListener onReadyEvaListener) {
        this.onReadyEvaListener = onReadyEvaListener;
    }

    private OnReadyEvaListener onReadyEvaListener;

    private boolean needUpdateEvaOptions;


    /**
     * Lets callers check whether an evaluation is still running before they call eva directly.
     */
    public boolean isCanEva() {
        return canEva;
    }
}
