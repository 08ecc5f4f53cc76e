/* Stand-in for MPAndroidChart 3.1 (not served here): the bars of a BarChart with their colour. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> mEntries;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private boolean mDrawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        mEntries = entries == null ? new ArrayList<BarEntry>() : entries;
        mLabel = label;
    }

    public List<BarEntry> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }
}
