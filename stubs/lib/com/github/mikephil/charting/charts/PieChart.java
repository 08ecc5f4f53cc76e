/* Stand-in for MPAndroidChart 3.1 (not served here): a View that holds PieData and the settings the
 * report screen makes, and draws the slices as plain arcs with their gaps, the hole and the centre
 * text. The report screen draws a hole with centre text, turns entry labels off and writes values
 * with a formatter that returns "", so neither values nor entry labels are drawn here. Accepted and
 * ignored: drag friction, hole and centre text switches, rotation by touch, highlighting per tap,
 * entry labels. No animation: animateY/animateXY and highlightValues just redraw. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private PieData mData;
    private String mNoDataText = "No chart data available.";
    private final float[] mExtraOffsets = new float[4];
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mRotationAngle = 270f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    /** Space (dp) kept free around the pie. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius, in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
    }

    /** Drawn at once: no animation here. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    /** Drawn at once: no animation here. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Nothing is highlighted here, so any call (null clears) just redraws. */
    public void highlightValues(Object[] highs) {
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The degrees of slice i: its share of the total, or an equal share when all are 0. */
    private static float sweep(List<PieEntry> entries, int i, float total) {
        return total == 0 ? 360f / entries.size() : 360f * Math.abs(entries.get(i).getValue()) / total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(mExtraOffsets[0]);
        float top = getPaddingTop() + dp(mExtraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(mExtraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]);
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        float radius = Math.min(right - left, bottom - top) / 2;

        List<PieEntry> entries = mData == null ? null : mData.getDataSet().getEntries();
        float total = 0;
        if (entries != null) {
            for (PieEntry entry : entries) {
                total += Math.abs(entry.getValue());
            }
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(12));
        if (entries == null || entries.isEmpty() || radius <= 0) {
            mPaint.setColor(Color.GRAY);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        PieDataSet dataSet = mData.getDataSet();
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweep(entries, i, total);
            mPaint.setColor(dataSet.getColor(i));
            canvas.drawArc(mRect, angle, sweep, true, mPaint);
            angle += sweep;
        }
        // the slice gaps: lines in the background colour along each slice border
        if (dataSet.getSliceSpace() > 0 && entries.size() > 1) {
            mPaint.setColor(mHoleColor);
            mPaint.setStrokeWidth(dp(dataSet.getSliceSpace()));
            angle = mRotationAngle;
            for (int i = 0; i < entries.size(); i++) {
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * radius, cy + (float) Math.sin(rad) * radius, mPaint);
                angle += sweep(entries, i, total);
            }
        }
        mPaint.setColor(mHoleColor);
        canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);

        mPaint.setColor(mCenterTextColor);
        String[] lines = mCenterText.toString().split("\n");
        float lineHeight = mPaint.getFontSpacing();
        float y = cy - lineHeight * (lines.length - 1) / 2;
        for (String line : lines) {
            canvas.drawText(line, cx, y, mPaint);
            y += lineHeight;
        }
    }
}
