/* Stand-in for MPAndroidChart 3.1 (not served here): turns chart values and axis values into the
 * text drawn for them; subclasses override getFormattedValue. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
