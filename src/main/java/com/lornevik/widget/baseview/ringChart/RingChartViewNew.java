/*
 * Adds setCenterText, which only sets the parent's title, so that text is centred on its own
 * unless a total is also set.
 */
package com.lornevik.widget.baseview.ringChart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 描述：环形图(中间文字用 setCenterText 设置)
 */
public class RingChartViewNew extends RingChartView {

    public RingChartViewNew(Context context) {
        this(context, null);
    }

    public RingChartViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(String centerText) {
        setTextTitle(centerText);
    }
}
