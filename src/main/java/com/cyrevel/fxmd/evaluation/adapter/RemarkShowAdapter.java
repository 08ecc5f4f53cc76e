/*
 * Binds evaluation detail entries to item_remark_show: the user's name with "教师" appended, the
 * date, a circle-cropped logo or a default teacher head chosen by sex, and a score line whose sign
 * picks the color and prefix.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.EvalInfoDetailBean;

public class RemarkShowAdapter extends BaseQuickAdapter<EvalInfoDetailBean, BaseViewHolder> {

    private Context context;

    public RemarkShowAdapter(Context context) {
        super(R.layout.item_remark_show);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvalInfoDetailBean item) {
        helper.setText(R.id.text_title, item.getUserName() + "教师");
        helper.setText(R.id.text_time, item.getEvalDate());
        ImageView imageView = helper.getView(R.id.user_icon);
        // When there is no logo URL, "女" selects the female default head and any other value, null
        // included, selects the male one.
        if (!TextUtils.isEmpty(item.getUserLogo())) {
            Glide.with(context).load(item.getUserLogo()).transform(new CircleCrop()).into(imageView);
        } else {
            if (TextUtils.equals("女", item.getUserSex())) {
                helper.setImageResource(R.id.user_icon, R.drawable.icon_head_female_teacher_default);
            } else {
                helper.setImageResource(R.id.user_icon, R.drawable.icon_head_male_teacher_default);
            }
        }
        // Zero counts as non-negative and gets a plus sign. Example: 3 shows "+3个大拇指" and 0 shows
        // "+0", while -2 shows "-2个大拇指" because negative numbers carry their own minus sign.
        if (item.getEvalScore() >= 0) {
            helper.setTextColor(R.id.eva_score, Color.parseColor("#AA54E1"));
            helper.setText(R.id.eva_score, "+" + item.getEvalScore() + "个大拇指");
        } else {
            helper.setTextColor(R.id.eva_score, Color.parseColor("#DB53A6"));
            helper.setText(R.id.eva_score, item.getEvalScore() + "个大拇指");
        }
    }


}
