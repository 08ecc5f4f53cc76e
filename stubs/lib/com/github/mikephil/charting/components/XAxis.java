/* Stand-in for MPAndroidChart 3.1 (not served here): the BarChart's x axis. Its labels are drawn
 * below the bars, where BarChartManager puts them; setPosition is accepted and ignored. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
