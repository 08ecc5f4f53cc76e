/*
 * Contract for a chart entry: title, numeric value, its text form and a type code.
 */
package com.lornevik.widget.baseview.ringChart;

public interface RingChartEntity {
    String getTitle();

    float getValue();

    String getValueStr();

    int getType();

}
