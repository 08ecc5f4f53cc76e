/*
 * Shows a grid of square image tiles with rounded corners for picking or adding photos. The
 * constructor works out the tile size and corner radius from the screen's metrics and maps both
 * view types to the same layout. convert() resizes each tile, then picks its image by view type:
 * type 1 shows a photo, and type 2 shows a fixed camera-add icon.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.AddImg;

import java.util.List;

public class ImageAdapter extends BaseMultiItemQuickAdapter<AddImg, BaseViewHolder> {

    private int itemWidth;
    private Context context;
    private int radius;

    public ImageAdapter(Context context, List<AddImg> images) {
        super(images);
        this.context = context;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Four tiles fit across the screen after 10dp is taken off each side, so a 1080px-wide
        // screen at density 3 gives (1080 - 60) / 4 = 255px per tile.
        itemWidth = (int) ((displayMetrics.widthPixels - (displayMetrics.density * 10 * 2)) / 4);
        // A 5dp corner radius, which is 15px at density 3.
        radius = (int) (5 * context.getResources().getDisplayMetrics().density);
        addItemType(1, R.layout.view_image);
        addItemType(2, R.layout.view_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddImg item) {
        ImageView imageView = helper.getView(R.id.iv_image);
        // The cast needs the item root's layout params to be MarginLayoutParams. RecyclerView's
        // own LayoutParams extends MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        helper.itemView.setLayoutParams(layoutParams);
        switch (helper.getItemViewType()) {
            case 1:
                // A non-empty local path wins over the URL, so a freshly picked file shows before
                // any upload URL is used.
                if (!TextUtils.isEmpty(item.getLocalPath())) {
                    Glide.with(context).load(item.getLocalPath()).transform(new BitmapCircleTransformation(radius)).into(imageView);
                } else if (!TextUtils.isEmpty(item.getUrl())) {
                    Glide.with(context).load(item.getUrl()).transform(new BitmapCircleTransformation(radius)).into(imageView);
                }
                break;
            case 2:
                Glide.with(context).load(R.mipmap.camera_add).transform(new BitmapCircleTransformation(radius)).into(imageView);
                break;
        }
    }

    /**
     * The new width only applies to tiles bound after this call. It does not rebind tiles already
     * on screen.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
