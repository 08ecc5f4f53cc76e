/* Stand-in for MPAndroidChart 3.1 (not served here): settings shared by the x and y axes of the
 * plain BarChart: the label formatter and the minimum are used. Grid lines, granularity and label
 * count are accepted and ignored: BarChartManager turns grid lines off and asks for a label at
 * each bar (x = 0, 1, 2... with one label per value), which is what the BarChart draws. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter;
    private float mAxisMinimum;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    /** The lowest value on the axis (0 unless set). */
    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    /** The label for an axis value, by the formatter BarChartManager sets with the data. */
    public String getFormattedLabel(float value) {
        return mValueFormatter.getFormattedValue(value);
    }
}
