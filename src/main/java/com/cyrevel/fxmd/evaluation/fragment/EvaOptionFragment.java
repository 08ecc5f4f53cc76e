/*
 * Shows the evaluation menu: a list of up to four entries, each included only if the current
 * user's menu permissions allow it. Tapping an entry starts the activity that matches its menu
 * code. ButterKnife binds the list and the title view. The Unbinder saved in onCreateView is
 * released in onDestroyView.
 */
package com.cyrevel.fxmd.evaluation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lornevik.imageselect.R;
import com.lornevik.utils.ToolBarUtils;
import com.cyrevel.fxmd.evaluation.activity.ShowSchoolClassActivity;
import com.cyrevel.fxmd.evaluation.activity.remark.ClassRemarkSelectActivity;
import com.cyrevel.fxmd.evaluation.activity.remark.RemarkListActivity;
import com.cyrevel.fxmd.evaluation.adapter.EvaOptionAdapter;
import com.cyrevel.fxmd.evaluation.bean.EvaOptionBean;
import com.cyrevel.fxmd.evaluation.bean.UserBean;
import com.cyrevel.fxmd.evaluation.utils.ShareUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The unqualified R imported here belongs to the image-select library, so this module's own
 * resources are written out in full.
 */
public class EvaOptionFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(com.cyrevel.fxmd.evaluation.R.id.rcv_eva_list)
    RecyclerView rcvEvaList;
    @BindView(R.id.action_bar_title)
    TextView mTVActionBarTitle;
    private EvaOptionAdapter evaOptionAdapter;
    Unbinder unbinder;
    private UserBean userBean;

    public static EvaOptionFragment newInstance() {
        return new EvaOptionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.cyrevel.fxmd.evaluation.R.layout.fragment_main_eva, container, false);
        // This Unbinder is the one released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        userBean = ShareUtils.getUserBean();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mTVActionBarTitle.getLayoutParams();
        // Moving the title down by the status bar height keeps it below the system status bar.
        layoutParams.topMargin = ToolBarUtils.getStatusBarHeight(getContext());
        rcvEvaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        evaOptionAdapter = new EvaOptionAdapter(getContext());
        // The fifth argument is the menu code that both the permission check and onItemClick
        // switch on.
        EvaOptionBean dailyEva = new EvaOptionBean("日常评价", null, "行为规范", com.cyrevel.fxmd.evaluation.R.drawable.icon_eva_bea, "daily_evaluation", null);
        EvaOptionBean qualityEva = new EvaOptionBean("定性评价", null, "评语评价", com.cyrevel.fxmd.evaluation.R.drawable.icon_eva_py, "quality_evaluation", null);
        EvaOptionBean quantityEva = new EvaOptionBean("定量评价", null, "学习评价", com.cyrevel.fxmd.evaluation.R.drawable.icon_eva_study, "quantity_evaluation", null);
        EvaOptionBean classEva = new EvaOptionBean("班级评价", null, "班级巡检", com.cyrevel.fxmd.evaluation.R.drawable.icon_eva_class, "class_evaluation", null);
        List<EvaOptionBean> evaOptionBeans = new ArrayList<>();
        // Only the second element of the array returned by containsMenu decides whether an entry
        // is shown. The list keeps this order: daily, qualitative, quantitative, class.
        if (userBean.containsMenu("evaluation_mobile", "daily_evaluation")[1]) {
            evaOptionBeans.add(dailyEva);
        }
        if (userBean.containsMenu("evaluation_mobile", "quality_evaluation")[1]) {
            evaOptionBeans.add(qualityEva);
        }
        if (userBean.containsMenu("evaluation_mobile", "quantity_evaluation")[1]) {
            evaOptionBeans.add(quantityEva);
        }
        if (userBean.containsMenu("evaluation_mobile", "class_evaluation")[1]) {
            evaOptionBeans.add(classEva);
        }
        rcvEvaList.setAdapter(evaOptionAdapter);
        // With no permitted entries, the list is simply empty.
        evaOptionAdapter.setNewData(evaOptionBeans);
        evaOptionAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getActivity() != null) {
            Intent intent;
            EvaOptionBean item = (EvaOptionBean) adapter.getItem(position);
            String menuCode = item.getMenuCode();
            // A code that is not listed here starts nothing.
            switch (menuCode) {
                case "daily_evaluation":
                    intent = new Intent(mActivity, ShowSchoolClassActivity.class);
                    getActivity().startActivity(intent);
                    break;
                case "quantity_evaluation":
                    intent = new Intent(mActivity, RemarkListActivity.class);
                    // RemarkListActivity serves two entries. The "Menu" extra, "ration" or
                    // "qualitative", is what tells them apart.
                    intent.putExtra("Menu", "ration");
                    getActivity().startActivity(intent);
                    break;
                case "quality_evaluation":
                    intent = new Intent(mActivity, RemarkListActivity.class);
                    intent.putExtra("Menu", "qualitative");
                    getActivity().startActivity(intent);
                    break;
                case "class_evaluation":
                    intent = new Intent(mActivity, ClassRemarkSelectActivity.class);
                    getActivity().startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which nulls the view fields.
        unbinder.unbind();
    }
}
