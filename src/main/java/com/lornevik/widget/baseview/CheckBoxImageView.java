/*
 * Shows a round check box that either uses the image's selected state or, when no drawable is set,
 * paints itself: a filled circle with a white tick when checked, an outlined circle otherwise.
 * setChecked stores the flag, copies it into the view's selected state and redraws, optionally
 * with a short scale-up from 80%. onDraw reads the same flag, so the drawable and the self-drawn
 * circle stay in step.
 */
package com.lornevik.widget.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.cyrevel.fxmd.evaluation.R;

/**
 * 描述：勾选框(没有设置图片时自绘圆形勾选框；有图片时用 selected 状态切换)
 */
public class CheckBoxImageView extends AppCompatImageView {
    /**
     * Drives only the self-drawn circle; a set drawable is switched through setSelected instead.
     */
    private boolean checked;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path checkPath = new Path();
    private final int colorChecked;
    private final int colorNormal;

    public CheckBoxImageView(Context context) {
        this(context, null);
    }

    public CheckBoxImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        colorChecked = context.getResources().getColor(R.color.themeColor);
        colorNormal = context.getResources().getColor(R.color.widget_gray);
    }

    /**
     * @param animate 是否带缩放动画
     */
    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // Keeps a drawable with a selected-state selector in step with the drawn state.
        setSelected(checked);
        invalidate();
        if (animate) {
            setScaleX(0.8f);
            setScaleY(0.8f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a drawable set, super.onDraw has already drawn it and nothing more is painted.
        if (getDrawable() != null) return;
        // Uses the smaller side of the padded content area so the circle fits; a 48x36 content
        // area gives size 36, stroke 3 and radius 15.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float stroke = size / 12f;
        // Subtracting a whole stroke width keeps the outline inside the content area, since half
        // of the stroke lies outside r.
        float r = size / 2f - stroke;
        paint.setStrokeWidth(stroke);
        if (checked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorChecked);
            canvas.drawCircle(cx, cy, r, paint);
            //对勾
            checkPath.reset();
            // The tick's three points are scaled by r, so it grows with the view: from left of
            // centre, down to just below centre, then up to the upper right.
            checkPath.moveTo(cx - r * 0.5f, cy);
            checkPath.lineTo(cx - r * 0.1f, cy + r * 0.4f);
            checkPath.lineTo(cx + r * 0.5f, cy - r * 0.35f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.WHITE);
            canvas.drawPath(checkPath, paint);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(colorNormal);
            canvas.drawCircle(cx, cy, r, paint);
        }
    }
}
