// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API): a line chart view. It draws each data set as a
// polyline with circles on its points and their values, the x axis labels from the axis formatter,
// and the enabled y axes; a tap selects the entry nearest by x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean drawBorders;
    /**
     * These three flags are stored only and nothing here pans or zooms, while the library's touch
     * listener uses them to drag and scale the chart.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;

    // The drawing area and the value ranges of the last draw.
    private float left, top, right, bottom;
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    private void computeBounds() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 1;
            yMin = 0;
            yMax = 1;
        }
        if (xMin == xMax) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        float space = yMax == yMin ? Math.max(1f, Math.abs(yMax) * 0.1f) : (yMax - yMin) * 0.1f;
        yMin -= space;
        yMax += space;

        paint.setTextSize(dp(xAxis.getTextSize()));
        float textHeight = paint.getFontSpacing();
        left = dp(10) + dp(extraLeft);
        right = getWidth() - dp(10) - dp(extraRight);
        top = dp(10) + dp(extraTop);
        bottom = getHeight() - dp(10) - dp(extraBottom);
        if (xAxis.isEnabled()) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= textHeight + dp(4);
            } else {
                top += textHeight + dp(4);
            }
        }
        if (axisLeft.isEnabled()) {
            left += yLabelWidth(axisLeft) + dp(4);
        }
        if (axisRight.isEnabled()) {
            right -= yLabelWidth(axisRight) + dp(4);
        }
    }

    private float yLabelWidth(YAxis axis) {
        paint.setTextSize(dp(axis.getTextSize()));
        return Math.max(paint.measureText(axisLabel(axis, yMin)), paint.measureText(axisLabel(axis, yMax)));
    }

    private static String axisLabel(AxisBase axis, float value) {
        ValueFormatter f = axis.getValueFormatter() != null ? axis.getValueFormatter() : DEFAULT_FORMATTER;
        return f.getAxisLabel(value, axis);
    }

    private float px(float x) {
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top) * phaseY;
    }

    /** The values where an axis puts its labels, evenly from min to max. */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        // The library rounds the step to a readable interval and need not put labels on min and
        // max; here they always fall at both ends and at even steps between, so a range of 0 to 10
        // with 6 labels gives 0, 2, 4, 6, 8 and 10.
        int n = Math.max(2, axis.getLabelCount());
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            values[i] = min + (max - min) * i / (n - 1);
        }
        return values;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeBounds();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setColor(Color.BLACK);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        ValueFormatter valueFormatter = mData.getValueFormatter() != null ? mData.getValueFormatter() : DEFAULT_FORMATTER;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(mData.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            // Value text is drawn for every entry; the library stops drawing values once the
            // visible entries reach the chart's maxVisibleCount, which is 100 by default.
            for (Entry e : set.getValues()) {
                float x = px(e.getX());
                float y = py(e.getY());
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                paint.setColor(set.getCircleHoleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                paint.setColor(mData.getValueTextColor());
                canvas.drawText(valueFormatter.getPointLabel(e), x, y - dp(set.getCircleRadius()) - dp(3), paint);
            }
        }

        if (highlighted != null) {
            Entry e = getEntryForHighlight(highlighted);
            if (e != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(1));
                paint.setColor(Color.rgb(255, 187, 115));
                canvas.drawLine(px(e.getX()), top, px(e.getX()), bottom, paint);
                canvas.drawLine(left, py(e.getY()), right, py(e.getY()), paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = atBottom ? bottom : top;
        paint.setStrokeWidth(dp(1));
        paint.setStyle(Paint.Style.STROKE);
        float[] values = labelValues(xAxis, xMin, xMax);
        if (xAxis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.rgb(220, 220, 220));
            for (float v : values) {
                canvas.drawLine(px(v), top, px(v), bottom, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, axisY, right, axisY, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        float textY = atBottom ? bottom + dp(4) - paint.ascent() : top - dp(4) - paint.descent();
        for (float v : values) {
            String label = axisLabel(xAxis, v);
            // The first and last labels are kept inside the view.
            float half = paint.measureText(label) / 2;
            // Every label is clamped here, while the library clamps the end labels only when
            // avoidFirstLastClipping is turned on in XAxis, which it is not by default.
            float x = Math.max(half, Math.min(getWidth() - half, px(v)));
            canvas.drawText(label, x, textY, paint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean isLeft) {
        if (!axis.isEnabled()) {
            return;
        }
        float axisX = isLeft ? left : right;
        paint.setStrokeWidth(dp(1));
        paint.setStyle(Paint.Style.STROKE);
        float[] values = labelValues(axis, yMin, yMax);
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.rgb(220, 220, 220));
            for (float v : values) {
                canvas.drawLine(left, py(v), right, py(v), paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(axisX, top, axisX, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTextAlign(isLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : values) {
            float y = bottom - (v - yMin) / (yMax - yMin) * (bottom - top);
            canvas.drawText(axisLabel(axis, v), isLeft ? axisX - dp(4) : axisX + dp(4), y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        computeBounds();
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            for (Entry e : mData.getDataSetByIndex(s).getValues()) {
                float dx = Math.abs(px(e.getX()) - x);
                float dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() >= mData.getDataSetCount()) {
            return null;
        }
        for (Entry e : mData.getDataSetByIndex(h.getDataSetIndex()).getValues()) {
            if (e.getX() == h.getX()) {
                return e;
            }
        }
        return null;
    }
}
