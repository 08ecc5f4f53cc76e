/*
 * Wraps an MPAndroidChart BarChart. The constructor sets the style once, and showBarChart can be
 * called again to replace the data. Bars sit at x = 0, 1, 2 and so on, and the x-axis formatter
 * maps each position back to a label in xValues.
 */
package com.cyrevel.fxmd.evaluation.manager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * 柱状图：构造时设置样式，showBarChart 显示数据(x 轴为 0,1,2... 对应 xValues 的标签)
 */
public class BarChartManager {
    private final BarChart mBarChart;

    public BarChartManager(BarChart barChart) {
        this.mBarChart = barChart;
        initBarChart();
    }

    private void initBarChart() {
        mBarChart.getDescription().setEnabled(false);
        mBarChart.getLegend().setEnabled(false);
        mBarChart.setScaleEnabled(false);

        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis steps whole, so labels fall only on bar positions.
        xAxis.setGranularity(1f);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        mBarChart.getAxisRight().setEnabled(false);
    }

    public void showBarChart(List<BarEntry> yValues, final List<String> xValues, String label, int color) {
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setLabelCount(xValues.size());
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Rounding absorbs float drift: with labels ["A","B"], 1.0 gives "B", while 2.0 or
                // -1.0 gives an empty label.
                int index = Math.round(value);
                return index >= 0 && index < xValues.size() ? xValues.get(index) : "";
            }
        });

        //y 轴从 0 开始，有负值时从最小值开始
        float minY = 0;
        // For values 3, -2 and 5 the minimum becomes -2; with no negatives, or with an empty list,
        // it stays 0.
        for (BarEntry entry : yValues) {
            minY = Math.min(minY, entry.getY());
        }
        mBarChart.getAxisLeft().setAxisMinimum(minY);

        BarDataSet barDataSet = new BarDataSet(yValues, label);
        barDataSet.setColor(color);
        barDataSet.setDrawValues(true);
        BarData barData = new BarData(barDataSet);
        // Width is in x-axis units, so each bar covers half the distance between neighbouring
        // positions.
        barData.setBarWidth(0.5f);
        //柱上显示整数
        barData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Casting truncates toward zero: 2.7 shows as 2 and -2.7 as -2.
                return String.valueOf((int) value);
            }
        });
        mBarChart.setData(barData);
        // Bars grow upward over 1000 ms before settling.
        mBarChart.animateY(1000);
        mBarChart.invalidate();
    }
}
