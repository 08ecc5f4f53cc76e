/*
 * One row per class, showing the class name and its icon cropped to a circle.
 */
package com.cyrevel.fxmd.evaluation.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lornevik.glide.transformation.BitmapCircleTransformation;
import com.cyrevel.fxmd.evaluation.R;
import com.cyrevel.fxmd.evaluation.bean.ClassBean;

public class ClassHarAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {
    private Context context;

    public ClassHarAdapter(Context context) {
        super(R.layout.item_classes_in_grade);
        this.context=context;
    }

    /**
     * The icon loads from the class's icon URL. If that load fails, icon_class_2 is shown instead,
     * and the same circle transformation applies to both the loaded image and the fallback.
     */
    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        helper.setText(R.id.class_name,item.getClassName());
        //加载班级图标
        Glide.with(context).load(item.getClassIcon()).error(R.drawable.icon_class_2).transform(new BitmapCircleTransformation()).into((ImageView) helper.getView(R.id.iv_class));
    }
}
