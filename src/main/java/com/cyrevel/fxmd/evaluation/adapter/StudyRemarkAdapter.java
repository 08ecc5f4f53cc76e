/*
 * Binds dimension rows in item_stydy_remark_dimension: an uncropped icon, a title, a description,
 * and a star view that starts at the item's score. It also writes star changes back into the item,
 * so after the user rates, the adapter's data holds the chosen scores.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.widget.baseview.CourseStarView;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.DimensionInfoBean;

public class StudyRemarkAdapter extends BaseQuickAdapter<DimensionInfoBean, BaseViewHolder> {

    private Context context;

    public StudyRemarkAdapter(Context context) {
        super(R.layout.item_stydy_remark_dimension);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DimensionInfoBean item) {
        ImageView imageView = helper.getView(R.id.img_title);
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(context).load(item.getIconUrl()).into(imageView);
        } else {
            // Clearing the view when there is no URL stops a recycled row from showing an earlier
            // item's icon.
            Glide.with(context).clear(imageView);
        }
        helper.setText(R.id.tv_title, item.getEvalTitle());
        helper.setText(R.id.tv_info, item.getEvalDesc());
        CourseStarView courseStarView = helper.getView(R.id.star_number);
        courseStarView.setSelectedNumber(item.getEvalScore());
        // A new listener is attached on every bind and captures the current item, so a recycled
        // star view writes into the row it now shows rather than a row it showed earlier.
        courseStarView.setOnStarChangeListener(new CourseStarView.OnStarChangeListener() {
            @Override
            public void OnStarChanged(float value, int index) {
                // The float star value is cut to an int, so 3.5 would be stored as 3.
                item.setEvalScore((int) value);

            }
        });
    }

}
