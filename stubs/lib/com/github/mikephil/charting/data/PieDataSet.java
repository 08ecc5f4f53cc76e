/* Stand-in for MPAndroidChart 3.1 (not served here): the slices of a PieChart with their colours
 * and drawing settings. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private float mSliceSpace;
    private float mSelectionShift;
    private boolean mDrawValues = true;
    private int mValueLineColor = Color.BLACK;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries == null ? new ArrayList<PieEntry>() : entries;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    public String getLabel() {
        return mLabel;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float spaceDp) {
        mSliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueLineColor(int color) {
        mValueLineColor = color;
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /** The colour of slice index; the colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }
}
