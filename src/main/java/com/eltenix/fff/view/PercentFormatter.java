package com.eltenix.fff.view;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

/**
 * Value labels as percentages with one decimal, e.g. 12.3 %. On the pie chart the "%" is added
 * only while the chart uses percent values, since only then is the slice value a share in percent.
 */
public class PercentFormatter extends ValueFormatter {

    private DecimalFormat format = new DecimalFormat("###,###,##0.0");
    private PieChart pieChart;

    public PercentFormatter(PieChart pieChart) {
        this.pieChart = pieChart;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }

    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        if (pieChart != null && pieChart.isUsePercentValuesEnabled()) {
            return getFormattedValue(value);
        }
        return format.format(value);
    }
}
