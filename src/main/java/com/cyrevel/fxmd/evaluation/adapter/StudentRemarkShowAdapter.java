/*
 * Binds a student's evaluation entries to item_remark_show, the same layout the teacher-side list
 * uses. The title becomes the teacher's name followed by a two-character word, "表扬" for scores of
 * zero or more and "提醒" for negative ones. That word and the score line share one color, chosen by
 * the score's sign. The avatar is a circle-cropped logo or a default teacher head chosen by sex.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.EvalInfoStudentDetailBean;

public class StudentRemarkShowAdapter extends BaseQuickAdapter<EvalInfoStudentDetailBean, BaseViewHolder> {

    private Context context;

    public StudentRemarkShowAdapter(Context context) {
        super(R.layout.item_remark_show);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvalInfoStudentDetailBean item) {
        // The title is set only through the spannable text built below, so that just the trailing
        // word is colored.
        TextView textView = helper.getView(R.id.text_title);
        helper.setText(R.id.text_time, item.getEvalDate());
        ImageView imageView = helper.getView(R.id.user_icon);
        if (!TextUtils.isEmpty(item.getUserLogo())) {
            Glide.with(context).load(item.getUserLogo()).transform(new CircleCrop()).into(imageView);
        } else {
            if (TextUtils.equals("女", item.getUserSex())) {
                helper.setImageResource(R.id.user_icon, R.drawable.icon_head_female_teacher_default);
            } else {
                helper.setImageResource(R.id.user_icon, R.drawable.icon_head_male_teacher_default);
            }
        }
        // The zero-or-more branch adds a plus sign to the score, e.g. 2 shows "+2个大拇指", while a
        // negative score such as -1 shows "-1个大拇指" in the other color.
        if (item.getEvalScore() >= 0) {
            String showName = item.getTeacherName() + "  表扬";
            SpannableString spannableString = new SpannableString(showName);
            // The title is the name, two spaces, then two characters, so with a name of length n
            // the span from n+2 to n+4 covers exactly the final word. Example: for a 3-character
            // name the text has 7 characters, and characters 5 and 6 are colored.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#AA54E1")), item.getTeacherName().length() + 2, item.getTeacherName().length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            helper.setTextColor(R.id.eva_score, Color.parseColor("#AA54E1"));
            helper.setText(R.id.eva_score, "+" + item.getEvalScore() + "个大拇指");
        } else {
            String showName = item.getTeacherName() + "  提醒";
            SpannableString spannableString = new SpannableString(showName);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DB53A6")), item.getTeacherName().length() + 2, item.getTeacherName().length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            helper.setTextColor(R.id.eva_score, Color.parseColor("#DB53A6"));
            helper.setText(R.id.eva_score, item.getEvalScore() + "个大拇指");
        }
    }

}
