/*
 * Shows each remark content entry as a single line of text in item_remark_text, using only the
 * bean's content.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.RemarkContentBean;

public class RemarkTextAdapter extends BaseQuickAdapter<RemarkContentBean, BaseViewHolder> {

    private Context context;

    public RemarkTextAdapter(Context context) {
        super(R.layout.item_remark_text);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarkContentBean item) {
        helper.setText(R.id.text_content, item.getContent());
    }

}
