// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API): the lines of a LineChart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
