/*
 * Lists people, each with a round avatar and a name. The extra info line depends on a user type
 * set from outside. convert() reads userType on every bind, so the type should be set before the
 * list is shown or refreshed.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.UserBean;

public class PeopleShowAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {

    private Context context;
    private String userType;

    public PeopleShowAdapter(Context context) {
        super(R.layout.item_class_people_show);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView head_photo = helper.getView(R.id.head_photo);
        // The logo URL is used when present. Otherwise the bean's icon resource is loaded, and
        // both are cropped to a circle.
        Glide.with(context).load(TextUtils.isEmpty(item.getLogoUrl()) ? item.getIconRes() : item.getLogoUrl()).transform(new BitmapCircleTransformation()).into(head_photo);
        helper.setText(R.id.people_name, TextUtils.isEmpty(item.getUserName()) ? " " : item.getUserName());
        TextView people_name = helper.getView(R.id.people_name);
        people_name.setText(item.getUserName());
        // TextUtils.equals handles null, so an unset userType falls into the else branch. Only the
        // exact value "teacher" shows sex and discipline, joined as "sex | discipline".
        if (TextUtils.equals(userType, "teacher")) {
            helper.setText(R.id.people_info, item.getUserSex() + " | " + item.getDisciplineName());
        } else {
            helper.itemView.findViewById(R.id.people_info).setVisibility(View.GONE);
        }
    }

    /**
     * Read by convert() at bind time, so call notifyDataSetChanged afterwards to apply it to rows
     * already shown.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }
}
