/* Stand-in for MPAndroidChart 3.1 (not served here): what a BarChart shows, its one data set plus
 * the bar width (in x units) and how bar values are written. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarData {
    private final BarDataSet mDataSet;
    private float mBarWidth = 0.85f;
    private ValueFormatter mValueFormatter;

    public BarData(BarDataSet dataSet) {
        mDataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return mDataSet;
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
