/*
 * Fills each row of item_eva_option with the bean's image resource, name and evaluation type text,
 * through BaseQuickAdapter's holder helpers.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.EvaOptionBean;

public class EvaOptionAdapter extends BaseQuickAdapter<EvaOptionBean, BaseViewHolder> {
    private Context context;

    public EvaOptionAdapter(Context context) {
        super(R.layout.item_eva_option);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaOptionBean item) {
        helper.setImageResource(R.id.iv_option, item.getImgRes());
        helper.setText(R.id.tv_option, item.getName());
        // The evaluation type string goes into the detail text view.
        helper.setText(R.id.tv_detail, item.getEvalType());
    }

}
