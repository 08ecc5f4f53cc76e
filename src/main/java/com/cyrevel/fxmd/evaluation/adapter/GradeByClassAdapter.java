/*
 * Shows one row per grade, each holding a three-column grid of that grade's classes. Each bind
 * builds a fresh ClassHarAdapter for the nested list. A class click copies the grade's value onto
 * the clicked ClassBean before passing it to the listener set on this adapter.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;

public class GradeByClassAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {
    private Context context;

    public GradeByClassAdapter(Context context) {
        super(R.layout.item_classes_by_grade);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        helper.setText(R.id.tvGradeName, item.getGradeName());
        RecyclerView recycler = helper.getView(R.id.recycler);
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous grade's classes.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        ClassHarAdapter adapter = new ClassHarAdapter(context);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // 设置数据
        adapter.setNewData(item.getClassList());
        // 点击
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // adapter here is the nested class adapter, so the item is a ClassBean from this
                // grade's class list.
                ClassBean itemBean = (ClassBean) adapter.getItem(position);
                // The grade is written onto the class bean itself, so the listener receives the
                // class with its grade filled in.
                itemBean.setGrade(item.getGrade());
                if (onClassClickListener != null)
                    onClassClickListener.classClickItem(itemBean);
            }
        });
    }

    /**
     * May stay null; clicks then only stamp the grade and go no further.
     */
    private OnClassClickListener onClassClickListener;

    public void setOnClassClickListener(OnClassClickListener clickListener) {
        this.onClassClickListener = clickListener;
    }

    public interface OnClassClickListener {
        void classClickItem(ClassBean bean);
    }

}
