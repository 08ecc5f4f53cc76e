/*
 * Two-level list of the user's classes. Each grade row shows the grade name and, inside it, a
 * vertical list of that grade's classes drawn by ClassVerAdapter.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.GradeBean;

public class ClassByMineAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {

    private Context context;

    public ClassByMineAdapter(Context context) {
        super(R.layout.item_classes_by_mine);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        helper.setText(R.id.tvGradeName,item.getGradeName());
        // Every bind attaches a new layout manager and a new adapter to the nested list.
        // setNewData then replaces its contents, so a recycled row shows only the current grade's
        // classes and never adds them to the previous grade's.
        RecyclerView recyclerView=helper.getView(R.id.classes_list_ver);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ClassVerAdapter classVerAdapter=new ClassVerAdapter(context);
        recyclerView.setAdapter(classVerAdapter);
        classVerAdapter.setNewData(item.getClassList());
    }
}
