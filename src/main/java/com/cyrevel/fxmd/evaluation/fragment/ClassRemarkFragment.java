/*
 * Lists a class's evaluation dimensions in a three-column grid. The arguments carry a ClassBean
 * and a StudyConfigBean; onViewCreated reads them, sets up the adapter and requests the dimension
 * list through Retrofit. On success the response replaces studyConfigBean and message 101 goes to
 * a Handler, which flattens each honor's dimensions into one list for the adapter. Tapping an item
 * opens ClassRemarkDetailDialog at the bottom of the screen, full width, with the current config
 * and class.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.adapter.ClassRemarkAdapter;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;
import com.cyrevel.fxmd.evaluation.bean.HonorInfoBean;
import com.cyrevel.fxmd.evaluation.bean.StudyConfigBean;
import com.cyrevel.fxmd.evaluation.dialog.ClassRemarkDetailDialog;
import com.cyrevel.fxmd.evaluation.http.BaseCallback;
import com.cyrevel.fxmd.evaluation.http.RetrofitRequest;
import com.cyrevel.fxmd.evaluation.http.response.BaseResponseNew;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ClassRemarkFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rcv_base)
    RecyclerView rcvBase;
    private ClassRemarkAdapter classRemarkAdapter;
    Unbinder unbinder;
    private ClassBean classBean;
    private StudyConfigBean studyConfigBean;
    /**
     * A Handler built with only a callback uses the looper of the thread constructing the
     * fragment, so adapter updates from the network callback run on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 101:
                    // A detached fragment consumes the message by returning true, so the adapter
                    // is not touched.
                    if (!showView) {
                        return true;
                    }
                    // Flattening keeps the server's order; for example honors A with dimensions
                    // [d1, d2] and B with [d3] produce [d1, d2, d3].
                    List<DimensionInfoBean> mList = new ArrayList<>();
                    List<HonorInfoBean> parentList = studyConfigBean.getHonorInfoVoList();
                    for (HonorInfoBean bean : parentList) {
                        mList.addAll(bean.getDimensionInfoVoList());
                    }
                    // setNewData replaces the list, so a repeated query does not append
                    // duplicates.
                    classRemarkAdapter.setNewData(mList);
                    break;
            }
            // Returning false also lets Handler.handleMessage run, which does nothing for a plain
            // Handler.
            return false;
        }
    });

    public static ClassRemarkFragment newInstance(StudyConfigBean studyConfigBean, ClassBean classBean) {
        ClassRemarkFragment fragment = new ClassRemarkFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in getExta.
        bundle.putParcelable("ClassBean", classBean);
        bundle.putParcelable("StudyConfigBean", studyConfigBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View rootView = inflater.inflate(R.layout.fragment_base_rcv, container, false);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        // Arguments must be read before queryData, which dereferences classBean and
        // studyConfigBean, and initView must run first so the adapter exists when message 101
        // arrives.
        getExta();
        initView();
        queryData();
    }

    private void getExta() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            studyConfigBean = arguments.getParcelable("StudyConfigBean");
            classBean = arguments.getParcelable("ClassBean");
        }
    }


    private void initView() {
        classRemarkAdapter = new ClassRemarkAdapter(mActivity);
        rcvBase.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rcvBase.setAdapter(classRemarkAdapter);
        classRemarkAdapter.setOnItemClickListener(this);

    }


    private void queryData() {
        // The request uses the class code and grade from classBean, two fixed string values, and
        // the honor type and code from the argument config.
        RetrofitRequest.getInstance().getNormalRetrofit().getDimensionInfoListByDaily(classBean.getClassCode(), "daily",
                "ration", classBean.getGrade(), studyConfigBean.getHonorType(), studyConfigBean.getHonorCode())
                .enqueue(new BaseCallback<BaseResponseNew<StudyConfigBean>>() {
            @Override
            public void onSuccess(@NotNull BaseResponseNew<StudyConfigBean> response) {
                // The response replaces the config from the arguments, so later item clicks pass
                // the server's version to the detail dialog.
                studyConfigBean = response.getData();
                handler.sendEmptyMessage(101);
            }

            @Override
            public void onFailed(int code, @NotNull String msg) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding only the DimensionInfoBean items set by the
        // handler.
        DimensionInfoBean dimensionInfoBean = (DimensionInfoBean) adapter.getItem(position);
        ClassRemarkDetailDialog classRemarkDetailDialog = new ClassRemarkDetailDialog(mActivity, dimensionInfoBean, studyConfigBean, classBean);
        Window dialogWindow = classRemarkDetailDialog.getWindow();
        // Window gravity, animation and size are set before show so the dialog first appears at
        // the bottom, full width, with its height fitted to its content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        classRemarkDetailDialog.show();
    }
}
