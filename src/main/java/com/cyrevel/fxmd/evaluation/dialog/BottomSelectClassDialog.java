/*
 * A bottom dialog showing SelectBeanInt items in a three-column grid whose selection flags are
 * toggled in place, in multi-select mode by default or single-select mode. On opening, the
 * constructor records which items were already selected. Cancel and taps on dialog_content restore
 * that recorded state through resetSelect and then dismiss. Sure gathers the selected items and
 * hands them to OnEnsureClickListener only when at least one is chosen. Because the caller's
 * objects are mutated directly, the caller's list reflects the final choice.
 */
package com.cyrevel.fxmd.evaluation.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.utils.ToastUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.SelectBeanInt;

import java.util.ArrayList;
import java.util.List;

public class BottomSelectClassDialog extends BaseDialog {
    /**
     * True lets several items be selected; setMoreSelect(false) makes each tap clear every other
     * item first.
     */
    private boolean isMoreSelect = true;
    private RecyclerView recyclerView;
    private TextView textCancel;
    private TextView textSure;
    private ArrayList<SelectBeanInt> classBeanList;
    /**
     * The items that were selected when the dialog opened; resetSelect matches against them by
     * reference.
     */
    private ArrayList<SelectBeanInt> hasSelectBeans;


    public interface OnEnsureClickListener {
        void onSureClick(List<SelectBeanInt> data);
    }

    private BottomSelectClassAdapter bottomSelectClassAdapter;


    public BottomSelectClassDialog(@NonNull Context context, ArrayList<SelectBeanInt> classBeanList, final OnEnsureClickListener sureOnClickListener) {
        super(context, R.layout.dialog_bottom_select_class, R.style.dialogSelf);
        Window window = getWindow();
        window.setWindowAnimations(R.style.mystyle);//dialog退出动画
        // The back key no longer closes the dialog, and BaseDialog's root tap handler reads the
        // same flag, so the only ways out are the handlers wired below.
        setCancelable(false);
        this.classBeanList = classBeanList;
        hasSelectBeans = new ArrayList<>();
        // A null list leaves the snapshot empty, and the adapter then receives null data.
        if (classBeanList != null) {
            for (int i = 0; i < classBeanList.size(); i++) {
                SelectBeanInt sbi = classBeanList.get(i);
                if (sbi.isSelect()) {
                    hasSelectBeans.add(sbi);
                }
            }
        }
        bottomSelectClassAdapter = new BottomSelectClassAdapter(context);
        recyclerView = findViewById(R.id.rcv_class);
        textCancel = findViewById(R.id.text_cancel);
        textSure = findViewById(R.id.text_sure);
        // A tap on the content area counts as cancel: the selection is restored before the dialog
        // closes.
        findViewById(R.id.dialog_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelect();
                dismiss();
            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetSelect();
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(bottomSelectClassAdapter);
        bottomSelectClassAdapter.setNewData(classBeanList);
        bottomSelectClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In single-select mode, tapping a different item B clears all and selects B.
                // Tapping an item that is already selected clears it and then toggles it back on,
                // so it stays selected.
                if (!isMoreSelect) {
                    List<SelectBeanInt> data = bottomSelectClassAdapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setSelect(false);
                    }
                }
                SelectBeanInt item = (SelectBeanInt) adapter.getItem(position);
                item.setSelect(!item.isSelect());
                // A full refresh is needed because in single-select mode rows other than the
                // tapped one may have changed.
                bottomSelectClassAdapter.notifyDataSetChanged();
            }
        });
        textSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<SelectBeanInt> data = bottomSelectClassAdapter.getData();
                List<SelectBeanInt> chooseList = new ArrayList<>();
                for (SelectBeanInt sbi : data) {
                    if (sbi.isSelect()) {
                        chooseList.add(sbi);
                    }
                }
                // An empty selection keeps the dialog open with a toast, so the listener is never
                // called with an empty list.
                if (chooseList.size() > 0) {
                    sureOnClickListener.onSureClick(chooseList);
                    dismiss();
                } else {
                    ToastUtils.show("没有选择项");
                }

            }
        });
    }

    // restores the selection state the dialog was opened with
    private void resetSelect() {
        // A null list makes this a no-op.
        if(classBeanList!=null)
        for (int i = 0; i < classBeanList.size(); i++) {
            SelectBeanInt sbi = classBeanList.get(i);
            sbi.setSelect(false);
            // For example, with items A, B and C and only B in the snapshot, every item is cleared
            // and then only B is set back to true.
            for (int i1 = 0; i1 < hasSelectBeans.size(); i1++) {
                SelectBeanInt sbi1 = hasSelectBeans.get(i1);
                if (sbi1 == sbi) {
                    sbi.setSelect(true);
                    break;
                }
            }
        }

    }


    /**
     * Read on every tap, so a change applies from the next tap onward.
     */
    public void setMoreSelect(boolean moreSelect) {
        isMoreSelect = moreSelect;
    }

    public static class BottomSelectClassAdapter extends BaseQuickAdapter<SelectBeanInt, BaseViewHolder> {
        private Context context;

        public BottomSelectClassAdapter(Context context) {
            super(R.layout.item_bottom_select_class);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBeanInt item) {
            helper.setText(R.id.class_name, item.getItemTitle());
            TextView tvClassName = helper.getView(R.id.class_name);
            // Selected rows get the filled theme background with white text; unselected rows get
            // the white stroked background with green text.
            if (item.isSelect()) {
                tvClassName.setBackground(context.getResources().getDrawable(R.drawable.click_style_round_theme_5dp));
                tvClassName.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvClassName.setBackground(context.getResources().getDrawable(R.drawable.click_style_round_bg_white_stroke_theme_5dp));
                tvClassName.setTextColor(context.getResources().getColor(R.color.text_green));
            }
        }
    }
}
