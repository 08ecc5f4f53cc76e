/* Stand-in for MPAndroidChart 3.1 (not served here): one pie slice, a value and its label. */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float mValue;
    private final String mLabel;

    public PieEntry(float value, String label) {
        mValue = value;
        mLabel = label;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }
}
