/*
 * Binds option menu entries to a single layout of icon and label, loading each icon through Glide.
 * Taps on the icon are passed to the adapter's item child click listener.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.dialog.OptionMenuDialog;

public class UtilAdapter extends BaseQuickAdapter<OptionMenuDialog.Companion.OptionMenuBean, BaseViewHolder> {
    private Context context;

    public UtilAdapter(Context context) {
        super(R.layout.item_util_show);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionMenuDialog.Companion.OptionMenuBean item) {
        ImageView imageView = helper.getView(R.id.icon_util);

        if (!TextUtils.isEmpty(item.getIconUrl())) {
            RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context).load(item.getIconUrl());
            // A non-null, non-zero icon resource becomes Glide's error image, shown when the URL
            // fails to load.
            if (item.getIcon() != null && item.getIcon() != 0) {
                drawableRequestBuilder.error(item.getIcon().intValue()).into(imageView);
            } else {
                drawableRequestBuilder.into(imageView);
            }
        } else {
            // With no URL, the icon value itself is loaded, so the resource id is the only image
            // source.
            Glide.with(context).load(item.getIcon()).into(imageView);
        }
        helper.setText(R.id.util_name, TextUtils.isEmpty(item.getText()) ? "" : item.getText());
        // The listener is set again on each bind and reads the holder's adapter position at tap
        // time, so it reports the current row even after items shift. It passes itemView, not the
        // tapped icon, as the view.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener().onItemChildClick(UtilAdapter.this, helper.itemView, helper.getAdapterPosition());
                }
            }
        });
    }
}
