/*
 * Row of member photos, each loaded round. The fifth slot is replaced with a "more" icon.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.UserBean;

public class ClassPeopleAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> {
    private Context context;

    public ClassPeopleAdapter(Context context) {
        super(R.layout.item_class_people_photo_show);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ImageView v = helper.getView(R.id.head_photo);
        // When the logo URL is null or empty, the item's bundled icon resource is loaded instead.
        Glide.with(context).load(TextUtils.isEmpty(item.getLogoUrl()) ? item.getIconRes() : item.getLogoUrl())
                .transform(new BitmapCircleTransformation())
                .into(v);
        // Position 4 is the fifth row. With seven users, rows 0 to 3 show photos, row 4 shows the
        // "more" icon, and rows 5 and 6 show photos again, because this adapter caps nothing. The
        // second load into the same view replaces the photo request started above.
        if (helper.getLayoutPosition() == 4) {
            v.setBackgroundResource(0);
            Glide.with(context).load(R.mipmap.icon_perple_more).transform(new BitmapCircleTransformation()).into(v);
        }
    }
}
