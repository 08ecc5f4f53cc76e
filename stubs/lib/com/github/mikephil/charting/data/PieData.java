/* Stand-in for MPAndroidChart 3.1 (not served here): what a PieChart shows, its one data set. How
 * values are written (on/off, formatter, text size and colour) is accepted and ignored: the report
 * screen's formatter returns "", so the PieChart here writes no values. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setValueTextSize(float sizeSp) {
    }

    public void setValueTextColor(int color) {
    }
}
