/*
 * Shows each option's text in the item_pop_text rows of a selection list.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.IPopView;

public class PopSelectAdapter extends BaseQuickAdapter<IPopView, BaseViewHolder> {

    private Context context;

    public PopSelectAdapter(Context context) {
        super(R.layout.item_pop_text);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IPopView item) {
        helper.setText(R.id.text_content, item.getItemText());
    }
}
