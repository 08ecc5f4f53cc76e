/*
 * Attaches HonourDetailBean items to item_rank_detail rows. convert() sets no views, so each row
 * shows only what its layout defines.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.HonourDetailBean;

public class RankingAdapter extends BaseQuickAdapter<HonourDetailBean, BaseViewHolder> {

    private Context context;

    public RankingAdapter(Context context) {
        super(R.layout.item_rank_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HonourDetailBean item) {

    }
}
