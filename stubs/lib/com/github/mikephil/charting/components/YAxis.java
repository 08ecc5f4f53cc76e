/* Stand-in for MPAndroidChart 3.1 (not served here): a BarChart y axis (left or right). */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
