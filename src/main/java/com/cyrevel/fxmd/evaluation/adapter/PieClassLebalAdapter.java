/*
 * Binds class report entries into legend rows for a pie chart. Each row takes its colour swatch
 * from a caller-supplied array, indexed by the row's position.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassReportBean;

public class PieClassLebalAdapter extends BaseQuickAdapter<ClassReportBean, BaseViewHolder> {

    private Context context;
    private int[] colorList;

    public PieClassLebalAdapter(Context context) {
        super(R.layout.item_pie_class_label);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassReportBean item) {

        // Row n uses colorList[n]. setColorList must be called first with an array at least as
        // long as the list, or binding throws.
        helper.setBackgroundColor(R.id.item_pos, colorList[helper.getLayoutPosition()]);
        helper.setText(R.id.item_title, item.getEvalTitle());
        // Appending "" turns the numeric score into its decimal text.
        helper.setText(R.id.item_value, item.getEvalScore() + "");
    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
    }


}
