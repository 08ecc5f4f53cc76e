/* Stand-in for MPAndroidChart 3.1 (not served here): a View that holds PieData and the settings the
 * report screen makes, and draws the slices as plain arcs (hole, centre text, values, labels as
 * set). No animation, rotation by touch or highlighting: those calls are kept as settings only. */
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
    private float mDragDecelerationFrictionCoef = 0.9f;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadius = 50f;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private int mCenterTextColor = Color.BLACK;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mDrawEntryLabels = true;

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

    public PieData getData() {
        return mData;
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
        mDragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius, in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterTextColor(int color) {
        mCenterTextColor = color;
    }

    /** Angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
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
        if (entries == null || entries.isEmpty() || radius <= 0) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(dp(12));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        PieDataSet dataSet = mData.getDataSet();
        mRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setStyle(Paint.Style.FILL);
        float angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0 ? 360f / entries.size() : 360f * Math.abs(entries.get(i).getValue()) / total;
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
                angle += total == 0 ? 360f / entries.size() : 360f * Math.abs(entries.get(i).getValue()) / total;
            }
        }
        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0;
        if (mDrawHole) {
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeRadius, mPaint);
        }

        // values and entry labels, in the middle of each slice's ring
        mPaint.setTextAlign(Paint.Align.CENTER);
        float textRadius = (radius + holeRadius) / 2;
        angle = mRotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = total == 0 ? 360f / entries.size() : 360f * Math.abs(entry.getValue()) / total;
            double rad = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(rad) * textRadius;
            float y = cy + (float) Math.sin(rad) * textRadius;
            if (dataSet.isDrawValuesEnabled()) {
                String text = mData.getValueFormatter() != null
                        ? mData.getValueFormatter().getFormattedValue(entry.getValue()) : String.valueOf(entry.getValue());
                mPaint.setColor(mData.getValueTextColor());
                mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mData.getValueTextSize(), getResources().getDisplayMetrics()));
                canvas.drawText(text, x, y, mPaint);
                y += mPaint.getTextSize();
            }
            if (mDrawEntryLabels && entry.getLabel() != null) {
                mPaint.setColor(Color.WHITE);
                mPaint.setTextSize(dp(10));
                canvas.drawText(entry.getLabel(), x, y, mPaint);
            }
            angle += sweep;
        }

        if (mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setColor(mCenterTextColor);
            mPaint.setTextSize(dp(12));
            String[] lines = mCenterText.toString().split("\n");
            float lineHeight = mPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mPaint);
                y += lineHeight;
            }
        }
    }
}
