/* Stand-in for MPAndroidChart 3.1 (not served here): one pie slice, a value and its label; the
 * label is accepted and ignored, as the report screen turns entry labels off. */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float mValue;

    public PieEntry(float value, String label) {
        mValue = value;
    }

    public float getValue() {
        return mValue;
    }
}
