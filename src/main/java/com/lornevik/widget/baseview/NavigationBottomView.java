/*
 * Draws a row of page dots with a larger dot that slides between them as pages scroll. setNum sets
 * the dot count and resets the position. setRadio moves the highlight by a page index plus a
 * fraction. onDraw centres all dots in the view and paints the highlighted one on top of them.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.R;

/**
 * 描述：翻页圆点指示器，选中点随翻页偏移滑动
 */
public class NavigationBottomView extends View {
    private int num;
    private int position;
    private float positionOffset;
    private final float radius;
    private final float space;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int colorSelected;
    private final int colorNormal;

    public NavigationBottomView(Context context) {
        this(context, null);
    }

    public NavigationBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        space = 14 * density;
        colorSelected = context.getResources().getColor(R.color.themeColor);
        colorNormal = context.getResources().getColor(R.color.widget_gray);
    }

    //页数
    public void setNum(int num) {
        // A new count changes the wanted width, so a layout is requested as well as a redraw.
        this.num = num;
        position = 0;
        positionOffset = 0;
        requestLayout();
        invalidate();
    }

    //翻页位置及偏移(0~1)
    public void setRadio(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes one spacing slot of width. The height is four radii, which leaves room
        // for the enlarged dot of 1.3 radii.
        int width = (int) (num * space) + getPaddingLeft() + getPaddingRight();
        int height = (int) (radius * 4) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (num <= 0) return;
        // Centres the row; 3 dots spaced 28 px in a view 200 px wide put the first dot at 100 - 28
        // = 72.
        float startX = getWidth() / 2f - (num - 1) * space / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(colorNormal);
        for (int i = 0; i < num; i++) {
            canvas.drawCircle(startX + i * space, cy, radius, paint);
        }
        paint.setColor(colorSelected);
        // Position 1 with offset 0.5 draws the highlight halfway between dots 1 and 2.
        canvas.drawCircle(startX + (position + positionOffset) * space, cy, radius * 1.3f, paint);
    }
}
