/*
 * Binds honour records into item_rank rows, filling the type, date and title text views.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.RankBean;

public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

    private Context context;

    public RankAdapter(Context context) {
        super(R.layout.item_rank);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean item) {
        ((TextView) helper.getView(R.id.message_type)).setText(item.getHonorName());
        ((TextView) helper.getView(R.id.create_time)).setText(item.getHonorDate());
        ((TextView) helper.getView(R.id.item_title)).setText(item.getHonorTitle());

    }
}
