/*
 * A plain View that holds a list field of ItemBean entries. Measuring and size changes fall back
 * to View's defaults, and onDraw paints nothing, so only what View itself draws, such as a
 * background, appears.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.List;

public class ReportPieView extends View {
    private List<ItemBean> itemBeanList;

    public ReportPieView(Context context) {
        super(context);
    }

    public ReportPieView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ReportPieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {

    }

    /**
     * One entry with a type label, a colour and a count; its fields are private and have no
     * accessors.
     */
    class ItemBean {
        private String type;
        private int color;
        private int count;
    }
}
