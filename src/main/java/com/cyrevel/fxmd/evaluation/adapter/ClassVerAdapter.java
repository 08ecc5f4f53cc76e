/*
 * Adapter for a list of classes inflated from item_classes_in_mine; convert binds no fields, so
 * each row shows the layout unchanged.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;

public class ClassVerAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    private Context context;

    public ClassVerAdapter(Context context) {
        super(R.layout.item_classes_in_mine);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
    }

}
