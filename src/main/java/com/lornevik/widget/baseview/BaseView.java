/*
 * Base for custom-drawn views: onSizeChanged stores the current size in width and height, which
 * stay 0 until the first layout, and helpers give screen density and text bounds.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 描述：自绘 View 基类，记录宽高，提供文字测量
 */
public class BaseView extends View {
    protected int width;
    protected int height;
    private final Paint textPaint = new Paint();

    public BaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    protected float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    //文字所占区域
    protected Rect getTextRect(String text, int textSize) {
        Rect rect = new Rect();
        // One paint is reused, so each call sets its text size; the bounds are relative to the
        // baseline, so top is usually negative.
        textPaint.setTextSize(textSize);
        textPaint.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }
}
