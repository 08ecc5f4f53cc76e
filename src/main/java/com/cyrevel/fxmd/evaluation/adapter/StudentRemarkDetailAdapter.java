/*
 * Binds one row per dimension in item_student_remark_detail: the evaluation title, the student's
 * score after the "获得大拇指：" label, and the dimension icon, which is loaded without cropping.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoVoListBean;

public class StudentRemarkDetailAdapter extends BaseQuickAdapter<DimensionInfoVoListBean, BaseViewHolder> {

    private Context context;

    public StudentRemarkDetailAdapter(Context context) {
        super(R.layout.item_student_remark_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DimensionInfoVoListBean item) {
        helper.setText(R.id.user_name, item.getEvalTitle());
        helper.setText(R.id.class_name, "获得大拇指：" + item.getStudentScore());
        ImageView imageView = helper.getView(R.id.img_title);
        // A row without an icon URL has its ImageView cleared through Glide. This cancels any
        // pending load and removes the previous image, so a recycled row cannot keep the icon of
        // an earlier item.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(context).load(item.getIconUrl()).into(imageView);
        } else {
            Glide.with(context).clear(imageView);
        }
    }

}
