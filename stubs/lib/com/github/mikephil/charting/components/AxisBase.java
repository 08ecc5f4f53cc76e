/* Stand-in for MPAndroidChart 3.1 (not served here): settings shared by the x and y axes of the
 * plain BarChart (on/off, grid lines, label formatter, label spacing and count, minimum). */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    private boolean mEnabled = true;
    private boolean mDrawGridLines = true;
    private ValueFormatter mValueFormatter;
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private Float mAxisMinimum;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** Most labels drawn along the axis. */
    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** The fixed minimum, or null when it follows the data. */
    public Float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The label for an axis value: the formatter's, else the number. */
    public String getFormattedLabel(float value) {
        return mValueFormatter != null ? mValueFormatter.getAxisLabel(value, this) : String.valueOf(value);
    }
}
