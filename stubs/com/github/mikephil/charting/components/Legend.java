// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API): the legend of a chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private boolean drawInside;

    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }
}
