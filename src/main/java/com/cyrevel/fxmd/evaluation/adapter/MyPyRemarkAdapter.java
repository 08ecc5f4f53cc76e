/*
 * Lists evaluation titles, each with the number of thumbs-up it received, in item_pie_label rows.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassReportBean;

public class MyPyRemarkAdapter extends BaseQuickAdapter<ClassReportBean, BaseViewHolder> {

    private Context context;

    public MyPyRemarkAdapter(Context context) {
        super(R.layout.item_pie_label);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassReportBean item) {
        helper.setText(R.id.user_name, item.getEvalTitle());
        // The label reads "Thumbs-up received:" followed by the score as text.
        helper.setText(R.id.class_name, "获得大拇指：" + item.getEvalScore());
    }
}
