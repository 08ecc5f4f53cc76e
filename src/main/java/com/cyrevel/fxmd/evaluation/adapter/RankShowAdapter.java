/*
 * Binds ranking rows that can hold either a class or a student, decided by whether the student
 * name is empty. The avatar falls back to a default drawable when there is no image URL. The first
 * three positions show a medal image; the rest show a rank number.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.RankShowStudentBean;

public class RankShowAdapter extends BaseQuickAdapter<RankShowStudentBean, BaseViewHolder> {

    private Context context;

    public RankShowAdapter(Context context) {
        super(R.layout.item_rank_show_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankShowStudentBean item) {
        ImageView logo_url = helper.getView(R.id.logo_url);
        // An empty student name marks a class entry. Its title joins grade and class names with no
        // separator.
        if (TextUtils.isEmpty(item.getStudentName())){
            helper.setText(R.id.text_title, item.getGradeName()+item.getClassName());
            if (TextUtils.isEmpty(item.getIconUrl())){
                logo_url.setImageResource(R.drawable.icon_class_2);
            }else {
                Glide.with(context).load(item.getIconUrl()).into(logo_url);
            }
        }else {
            helper.setText(R.id.text_title, item.getStudentName() );
            if (TextUtils.isEmpty(item.getUserLogo())){
                // "女" means female. Any other value, null included, gets the male default avatar.
                if (TextUtils.equals("女",item.getUserSex())){
                    helper.setImageResource(R.id.logo_url,R.drawable.icon_head_female_student_default);
                }else {
                    helper.setImageResource(R.id.logo_url,R.drawable.icon_head_male_student_default);
                }
            }else {
                Glide.with(context).load(item.getUserLogo()).into(logo_url);
            }
        }

        // Both views' visibility is set in each branch, so a recycled row never keeps the other
        // branch's state.
        if (helper.getLayoutPosition() <= 2) {

            helper.setVisible(R.id.text_pos, false);
            helper.setVisible(R.id.img_pos, true);
            if (helper.getLayoutPosition() == 0) {
                helper.setImageResource(R.id.img_pos, R.drawable.icon_rank_one);

            } else if (helper.getLayoutPosition() == 1) {

                helper.setImageResource(R.id.img_pos, R.drawable.icon_rank_two);
            } else if (helper.getLayoutPosition() == 2) {
                helper.setImageResource(R.id.img_pos, R.drawable.icon_rank_three);

            }
        } else {
            helper.setVisible(R.id.text_pos, true);
            helper.setVisible(R.id.img_pos, false);
            // Position 3 shows "4", continuing the count after the three medals.
            helper.setText(R.id.text_pos, (helper.getLayoutPosition() + 1)+"");
        }
        // The honour count is shown as plain text.
        helper.setText(R.id.text_num, item.getHonorNum() + "");
    }
}
