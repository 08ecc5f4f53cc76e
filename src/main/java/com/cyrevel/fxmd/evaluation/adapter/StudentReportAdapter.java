/*
 * Fills item_student_report rows for a student report: a circle-cropped logo or a default student
 * head chosen by sex, the student name, the evaluation score in right_num and the stat count in
 * wrong_num.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.StudentReportBean;

public class StudentReportAdapter extends BaseQuickAdapter<StudentReportBean, BaseViewHolder> {

    private Context context;

    public StudentReportAdapter(Context context) {
        super(R.layout.item_student_report);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentReportBean item) {
        ImageView imageView = helper.getView(R.id.user_logo);
        if (!TextUtils.isEmpty(item.getUserLogo())) {
            Glide.with(context).load(item.getUserLogo()).transform(new CircleCrop()).into(imageView);
        } else {
            if (TextUtils.equals("女", item.getUserSex())) {
                helper.setImageResource(R.id.user_logo, R.drawable.icon_head_female_student_default);
            } else {
                helper.setImageResource(R.id.user_logo, R.drawable.icon_head_male_student_default);
            }
        }
        helper.setText(R.id.user_name, item.getStudentName());
        // Concatenating with "" turns each number into a String before it is passed to setText.
        helper.setText(R.id.right_num, "" + item.getEvalScore());
        helper.setText(R.id.wrong_num, "" + item.getStatNum());
    }

}
