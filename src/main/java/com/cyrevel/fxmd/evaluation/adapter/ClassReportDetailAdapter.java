/*
 * One row per class report entry, showing the evaluation title, a label followed by the evaluation
 * score, and an optional title image.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassReportBean;

public class ClassReportDetailAdapter extends BaseQuickAdapter<ClassReportBean, BaseViewHolder> {
    private Context context;

    public ClassReportDetailAdapter(Context context) {
        super(R.layout.item_class_report_detail);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassReportBean item) {
        helper.setText(R.id.user_name, item.getEvalTitle());
        // The score is appended directly after a fixed Chinese label, so the shown text is that
        // label followed by the score value.
        helper.setText(R.id.class_name, "获得大拇指：" + item.getEvalScore());
        ImageView imgView = helper.getView(R.id.img_title);
        // When the URL is empty, no load is started and the ImageView is cleared, so a recycled
        // row shows no earlier entry's image.
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(context).load(item.getIconUrl()).into(imgView);
        } else {
            Glide.with(context).clear(imgView);
        }
    }
}
