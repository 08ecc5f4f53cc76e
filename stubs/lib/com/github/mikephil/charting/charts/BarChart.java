/* Stand-in for MPAndroidChart 3.1 (not served here): a View that holds BarData and the axis
 * settings BarChartManager makes, and draws plain bars from the left axis minimum, each with its
 * value above and its x label below. No animation, scaling or touch: setScaleEnabled is accepted
 * and ignored. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Unlike the library's chart, it draws no axis lines, grid lines, y labels, legend or description,
 * and it ignores the right axis.
 */
public class BarChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private BarData mData;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    /** Drawn at once: no animation here. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<BarEntry> entries = mData == null ? null : mData.getDataSet().getEntries();
        mPaint.setTextSize(dp(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (entries == null || entries.isEmpty()) {
            mPaint.setColor(Color.GRAY);
            // The library takes this text from setNoDataText, which this stub lacks, so the text
            // is fixed.
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }

        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + mPaint.getFontSpacing();
        float bottom = getHeight() - getPaddingBottom() - mPaint.getFontSpacing() - dp(4);

        // value range: from the axis minimum to the data's maximum
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = mAxisLeft.getAxisMinimum(), maxY = -Float.MAX_VALUE;
        for (BarEntry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            maxY = Math.max(maxY, entry.getY());
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
        float barWidth = mData.getBarWidth();
        float xStart = minX - 0.5f;
        float xRange = maxX - minX + 1f;
        float unit = (right - left) / xRange;

        for (BarEntry entry : entries) {
            float cx = left + (entry.getX() - xStart) * unit;
            float yTop = bottom - (bottom - top) * (entry.getY() - minY) / (maxY - minY);
            float yBase = bottom - (bottom - top) * (Math.max(minY, 0) - minY) / (maxY - minY);
            mPaint.setColor(mData.getDataSet().getColor());
            canvas.drawRect(cx - barWidth * unit / 2, Math.min(yTop, yBase), cx + barWidth * unit / 2, Math.max(yTop, yBase), mPaint);

            mPaint.setColor(Color.DKGRAY);
            // Unlike the library, which falls back to a default formatter, this throws a
            // NullPointerException when no formatter was set on the BarData.
            canvas.drawText(mData.getValueFormatter().getFormattedValue(entry.getY()), cx, Math.min(yTop, yBase) - dp(2), mPaint);
            canvas.drawText(mXAxis.getFormattedLabel(entry.getX()), cx, bottom + mPaint.getFontSpacing(), mPaint);
        }
    }
}
