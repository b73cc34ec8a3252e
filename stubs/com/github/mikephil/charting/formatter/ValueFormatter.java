// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API): turns chart values into the texts drawn on axes and on the data. Override getFormattedValue for
// one rule everywhere, or the label method of the place to change.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.##");

    public String getFormattedValue(float value) {
        return format.format(value);
    }

    /** An axis label. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    /** The value text of a point of a line. */
    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }

    /** The value text of a slice; value is the percentage when the chart uses percent values. */
    public String getPieLabel(float value, PieEntry pieEntry) {
        return getFormattedValue(value);
    }
}
