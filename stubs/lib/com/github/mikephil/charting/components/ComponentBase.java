/* Stand-in for MPAndroidChart 3.1 (not served here): the base of a chart's parts (description,
 * legend, axes). setEnabled is accepted and ignored: the screens only switch off parts that the
 * plain charts here never draw (description, legend, the BarChart's right axis). */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }
}
