/* Stand-in for MPAndroidChart 3.1 (not served here): the slices of a PieChart with their colours
 * and the gap between them. Accepted and ignored: the label, the selection shift (nothing is
 * highlighted here), values on/off and the value line colour (the PieChart here writes no values). */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private int[] mColors;
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float spaceDp) {
        mSliceSpace = spaceDp;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shift) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public void setValueLineColor(int color) {
    }

    public void setColors(int... colors) {
        mColors = colors;
    }

    /** The colour of slice index; the colours repeat when there are fewer than slices. */
    public int getColor(int index) {
        return mColors[index % mColors.length];
    }
}
