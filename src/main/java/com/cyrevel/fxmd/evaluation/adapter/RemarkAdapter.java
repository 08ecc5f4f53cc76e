/*
 * Binds evaluation task cards. The frequency sets the title suffix and icon, the school year and
 * term form the title prefix, and the task status becomes a status line whose state word is
 * coloured.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.utils.DateUtils;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.RemarkBean;

public class RemarkAdapter extends BaseQuickAdapter<RemarkBean, BaseViewHolder> {

    private Context context;


    public RemarkAdapter(Context context) {
        super(R.layout.item_remark);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarkBean item) {

        String text = "";
        // A switch on a String needs a non-null frequency. Unlisted values leave text empty and do
        // not reset img_title.
        switch (item.getTaskFrequency()) {
            case "week":
                // Week 5 gives "Week 5 evaluation".
                text = "第" + item.getTaskWeek() + "周评价";
                helper.setImageResource(R.id.img_title, R.mipmap.icon_task_remark_week);
                break;
            case "month":
                text = item.getTaskMonth() + "月评价";
                helper.setImageResource(R.id.img_title, R.mipmap.icon_task_remark_month);
                break;
            case "midterm":
                text = "期中评价";
                helper.setImageResource(R.id.img_title, R.mipmap.icon_task_remark_qizhong);
                break;
            case "endofterm":
                text = "期末评价";
                helper.setImageResource(R.id.img_title, R.mipmap.icon_task_remark_qimo);
                break;
        }

        // Year Y shows as "Y-(Y+1)". Term 1 is the first term ("上学期"), and any other value is the
        // second term ("下学期").
        helper.setText(R.id.tv_title, item.getSchoolYear() + "-" + (item.getSchoolYear() + 1) + "学年" + (item.getSchoolTerm() == 1 ? "上学期" : "下学期") + text);
        helper.setText(R.id.end_time, "截止时间：" + DateUtils.handlerData(item.getEndTime()));
        helper.setText(R.id.tv_info, item.getGradeName() + item.getClassName() + " | " + item.getDisciplineName());

        // If the status is not 0, 1 or 2, this empty text is what gets shown.
        SpannableString spannableString = new SpannableString("");
        switch (item.getTaskStatus()) {
            case 0:
                spannableString = new SpannableString("状态：已过期");
                // "状态：" is three characters, so span 3 to 6 colours just the three-character
                // status word after it.
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorHint)), 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 1:
                spannableString = new SpannableString("状态：评价中");
                // Only the "in progress" state uses green. The expired and completed states share
                // the hint colour.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#50C445")), 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                spannableString = new SpannableString("状态：已完成");
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorHint)), 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }
        helper.setText(R.id.tv_status, spannableString);
    }
}
