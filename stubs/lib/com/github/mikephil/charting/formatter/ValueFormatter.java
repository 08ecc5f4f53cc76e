/* Stand-in for MPAndroidChart 3.1 (not served here): turns chart values and axis values into the
 * text drawn for them; subclasses override what they need. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
