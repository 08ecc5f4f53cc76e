/*
 * One row per evaluation dimension, showing its title and its icon loaded from a URL.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;

public class ClassRemarkAdapter extends BaseQuickAdapter<DimensionInfoBean, BaseViewHolder> {
    private Context context;

    public ClassRemarkAdapter(Context context) {
        super(R.layout.item_remark_student);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DimensionInfoBean item) {
        ImageView img_icon=helper.getView(R.id.img_icon);
        helper.setText(R.id.title,item.getEvalTitle());
        // The icon is loaded as-is, with no error image and no transformation, unlike the class
        // adapters, which crop to a circle.
        Glide.with(context).load(item.getIconUrl()).into(img_icon);
    }
}
