// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API): a y axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
