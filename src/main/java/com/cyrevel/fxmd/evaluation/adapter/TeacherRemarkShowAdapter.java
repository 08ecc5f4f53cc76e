/*
 * Binds remark records to rows of a two-layout list: the item type each bean reports picks one of
 * the layouts registered in the constructor, and convert fills that row. Avatar binding runs first
 * for every row and depends only on the tag given at construction. The value "class" shows the
 * class icon; any other value shows the user's logo or a default picked by sex. The row body then
 * shows either a score line (type 1) or a subject, frequency and text block (type 2).
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.RemarkResultDailyBean;

import java.util.List;

public class TeacherRemarkShowAdapter extends BaseMultiItemQuickAdapter<RemarkResultDailyBean, BaseViewHolder> {

    private Context context;
    private List<RemarkResultDailyBean> dataList;
    private String tag;

    public TeacherRemarkShowAdapter(Context context, List<RemarkResultDailyBean> data, String tag) {
        super(data);
        this.context = context;
        this.tag = tag;
        // Type keys 1 and 2 must match the item type values the beans report; the switch in
        // convert uses the same two keys.
        addItemType(1, R.layout.item_remark_show_mine);
        addItemType(2, R.layout.item_my_py_remark);
    }

    @Override
    protected void convert(BaseViewHolder helper, RemarkResultDailyBean item) {

        // Both layouts must contain a user_icon view, because it is looked up before the row type
        // is checked.
        ImageView userIcon = helper.getView(R.id.user_icon);

        if (!TextUtils.equals(tag, "class")) {
            if (!TextUtils.isEmpty(item.getUserLogo())) {
                Glide.with(context)
                        .load(item.getUserLogo())
                        .transform(new CircleCrop())
                        .into(userIcon);
            } else {
                // Without a logo, only the exact string 女 selects the female default; null or any
                // other value falls through to the male one.
                if (TextUtils.equals("女", item.getUserSex())) {
                    helper.setImageResource(R.id.user_icon, R.drawable.icon_head_female_student_default);
                } else {
                    helper.setImageResource(R.id.user_icon, R.drawable.icon_head_male_student_default);
                }
            }
        } else {
            if (!TextUtils.isEmpty(item.getClassIcon())) {
                Glide.with(context)
                        .load(item.getClassIcon())
                        .transform(new CircleCrop())
                        .into(userIcon);
            } else {
                userIcon.setImageResource(R.drawable.icon_class_2);
            }
        }

        switch (helper.getItemViewType()) {
            case 1:
                String studentName = "";

                if (!TextUtils.isEmpty(item.getStudentName())) {
                    studentName = item.getStudentName();
                }

                helper.setText(R.id.text_title, item.getGradeName() + item.getClassName() + " " + studentName);
                helper.setText(R.id.teacher_name, item.getEvalTitle());
                helper.setText(R.id.text_time, item.getEvalDate());

                // Zero counts as non-negative, so a score of 0 shows "+0个大拇指" in the first colour
                // and 3 shows "+3个大拇指". A score of -2 shows "-2个大拇指" in the second colour, its
                // minus sign coming from the number itself.
                if (item.getEvalScore() >= 0) {
                    helper.setTextColor(R.id.eva_score, Color.parseColor("#AA54E1"));
                    helper.setText(R.id.eva_score, "+" + item.getEvalScore() + "个大拇指");
                } else {
                    helper.setTextColor(R.id.eva_score, Color.parseColor("#DB53A6"));
                    helper.setText(R.id.eva_score, item.getEvalScore() + "个大拇指");
                }
                break;
            case 2:
                helper.setText(R.id.uset_info, item.getGradeName() + item.getClassName() + " " + item.getStudentName());
                String frequencyText = "";
                // Switching on a String needs a non-null frequency, or Java throws
                // NullPointerException. An unknown value leaves the text empty, so the line shows
                // only the subject name followed by a space.
                switch (item.getTaskFrequency()) {
                    case "endofterm":
                        frequencyText = "期末评";
                        break;
                    case "week":
                        frequencyText = "周评";
                        break;
                    case "midterm":
                        frequencyText = "期中评";
                        break;
                    case "month":
                        frequencyText = "月评";
                        break;
                    default:
                        break;
                }

                helper.setText(R.id.task_info, item.getDisciplineName() + " " + frequencyText);

                helper.setText(R.id.create_time, item.getEvalDate());
                helper.setText(R.id.text_context, item.getEvalContent());
                break;
            default:
        }
    }
}
