/* Stand-in for MPAndroidChart 3.1 (not served here): the chart's legend; the screens only switch
 * it off, and the plain charts here never draw one. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
