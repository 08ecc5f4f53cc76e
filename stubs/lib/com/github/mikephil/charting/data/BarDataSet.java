/* Stand-in for MPAndroidChart 3.1 (not served here): the bars of a BarChart with their colour. The
 * label and setDrawValues are accepted and ignored: BarChartManager turns values on, and the
 * BarChart here always writes them. */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> mEntries;
    private int mColor;

    public BarDataSet(List<BarEntry> entries, String label) {
        mEntries = entries;
    }

    public List<BarEntry> getEntries() {
        return mEntries;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setDrawValues(boolean enabled) {
    }
}
