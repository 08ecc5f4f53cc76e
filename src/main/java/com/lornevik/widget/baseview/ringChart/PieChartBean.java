/*
 * Holds one slice of ring or pie chart data, a value, a title and a color code, and exposes them
 * through the chart entry interface.
 */
package com.lornevik.widget.baseview.ringChart;

public class PieChartBean implements RingChartEntity {
    private float value;
    private String title;
    private int colorCode;

    /**
     * Without a color code, colorCode stays 0, so getType returns 0.
     */
    public PieChartBean(float value, String title) {
        this.value = value;
        this.title = title;
    }

    public PieChartBean(float value, String title, int colorCode) {
        this.value = value;
        this.title = title;
        this.colorCode = colorCode;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public float getValue() {
        return value;
    }

    @Override
    public String getValueStr() {
        return value + "";
    }

    /**
     * The type reported to charts is the color code given at construction.
     */
    @Override
    public int getType() {
        return colorCode;
    }
}
