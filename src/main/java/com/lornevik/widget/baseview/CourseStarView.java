/*
 * Draws a row of five stars and lets a tap choose how many are filled. The rating lives in
 * selectedNumber. setSelectedNumber clamps it and redraws without notifying anyone. A touch
 * release maps its x position to a star, sets the rating, redraws, calls performClick and then the
 * listener. onMeasure, onDraw and the hit test all use the same star size and gap, so taps land on
 * the star that is drawn there.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.cyrevel.fxmd.evaluation.R;

/**
 * 描述：星级评分条(点击选择星数)
 */
public class CourseStarView extends View {
    private static final int STAR_NUM = 5;
    /**
     * Number of filled stars, kept from 0 to STAR_NUM; stars whose index is below it use the
     * selected colour.
     */
    private int selectedNumber;
    private final float starSize;
    private final float starSpace;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int colorSelected;
    private final int colorNormal;
    private OnStarChangeListener onStarChangeListener;

    public CourseStarView(Context context) {
        this(context, null);
    }

    public CourseStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = 22 * density;
        starSpace = 8 * density;
        colorSelected = context.getResources().getColor(R.color.widget_star);
        colorNormal = context.getResources().getColor(R.color.widget_gray);
    }

    //设置选中星数，不回调
    public void setSelectedNumber(int selectedNumber) {
        this.selectedNumber = Math.max(0, Math.min(STAR_NUM, selectedNumber));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for room for five stars and four gaps plus padding; at density 2 that is 5*44 +
        // 4*16 = 284 px wide and 44 px tall.
        int width = (int) (STAR_NUM * starSize + (STAR_NUM - 1) * starSpace) + getPaddingLeft() + getPaddingRight();
        int height = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = starSize / 2;
        float cy = getPaddingTop() + r;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < STAR_NUM; i++) {
            // Star centres sit one star-plus-gap apart, the first half a star in from the left
            // padding.
            float cx = getPaddingLeft() + i * (starSize + starSpace) + r;
            paint.setColor(i < selectedNumber ? colorSelected : colorNormal);
            canvas.drawPath(getStarPath(cx, cy, r), paint);
        }
    }

    //五角星，外圆半径 r，内圆半径 0.4r
    private Path getStarPath(float cx, float cy, float r) {
        // Alternates ten points between the outer and inner radius every 36 degrees, starting
        // straight up at -90, so even points are the tips. The shared path is reset here, so the
        // returned Path holds only until the next call.
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
        return starPath;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view leaves touches unhandled; otherwise every event is consumed so that the
        // release is delivered here.
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Dividing by the star pitch picks the star; with 44 px stars and 16 px gaps, x = 70
            // past the padding gives 70/60 = 1, so two stars are filled. Taps in a gap count for
            // the star on their left, and taps beyond either end are clamped to the first or last
            // star.
            int index = (int) ((event.getX() - getPaddingLeft()) / (starSize + starSpace));
            index = Math.max(0, Math.min(STAR_NUM - 1, index));
            selectedNumber = index + 1;
            invalidate();
            performClick();
            if (onStarChangeListener != null) {
                // The listener gets the count as a float and the zero-based index, which here is
                // always the count minus one.
                onStarChangeListener.OnStarChanged(selectedNumber, index);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnStarChangeListener {
        /**
         * @param value 选中的星数
         * @param index 点击的星的位置(从 0 开始)
         */
        void OnStarChanged(float value, int index);
    }
}
