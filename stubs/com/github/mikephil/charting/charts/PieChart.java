// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1 API): a pie chart view. It draws the slices as coloured
// arcs from the rotation angle, clockwise, with the hole, the centre text, and on each slice its
// value (through the data's formatter, as a percentage when percent values are on) and its label;
// a tap selects the slice under it by angle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private CharSequence centerText = "";
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float rotationAngle = 270f;
    /**
     * This is stored only and no touch code here reads it, while the library lets the user turn
     * the pie by dragging when it is on, as it is by default.
     */
    private boolean rotationEnabled = true;

    // The circle of the last draw.
    private float centerX, centerY, radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        this.entryLabelTextSize = size;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (PieEntry e : set.getValues()) {
            sum += e.getValue();
        }
        return sum;
    }

    private void computeCircle(PieDataSet set) {
        float l = dp(extraLeft), t = dp(extraTop), r = getWidth() - dp(extraRight), b = getHeight() - dp(extraBottom);
        centerX = (l + r) / 2;
        centerY = (t + b) / 2;
        radius = Math.max(0, Math.min(r - l, b - t) / 2 - dp(set.getSelectionShift()));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        computeCircle(set);
        float sum = total(set);
        int selected = highlighted == null ? -1 : (int) highlighted.getX();

        paint.setStyle(Paint.Style.FILL);
        float start = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360f * phaseY;
            float shift = i == selected ? dp(set.getSelectionShift()) : 0;
            double mid = Math.toRadians(start + sweep / 2);
            float cx = centerX + (float) (Math.cos(mid) * shift);
            float cy = centerY + (float) (Math.sin(mid) * shift);
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - radius, cy - radius, cx + radius, cy + radius), start, sweep, true, paint);
            start += sweep;
        }
        // Gaps are painted as lines in the hole colour over the drawn slices; the library instead
        // cuts the space out of each slice's shape, so what is behind the chart shows through.
        if (set.getSliceSpace() > 0 && set.getEntryCount() > 1 && sum > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getSliceSpace()));
            paint.setColor(holeColor);
            start = rotationAngle;
            for (int i = 0; i < set.getEntryCount(); i++) {
                double a = Math.toRadians(start);
                canvas.drawLine(centerX, centerY, centerX + (float) Math.cos(a) * (radius + dp(set.getSelectionShift())),
                        centerY + (float) Math.sin(a) * (radius + dp(set.getSelectionShift())), paint);
                start += set.getEntryForIndex(i).getValue() / sum * 360f * phaseY;
            }
            paint.setStyle(Paint.Style.FILL);
        }

        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(centerX, centerY, radius * transparentCircleRadius / 100f, paint);
                paint.setAlpha(255);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, radius * holeRadius / 100f, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), centerX, centerY - (paint.ascent() + paint.descent()) / 2, paint);
        }

        ValueFormatter formatter = mData.getValueFormatter() != null ? mData.getValueFormatter() : DEFAULT_FORMATTER;
        float labelRadius = drawHole ? (radius + radius * holeRadius / 100f) / 2 : radius * 0.6f;
        paint.setTextAlign(Paint.Align.CENTER);
        start = rotationAngle;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = e.getValue() / sum * 360f * phaseY;
            if (e.getValue() > 0) {
                double mid = Math.toRadians(start + sweep / 2);
                float x = centerX + (float) Math.cos(mid) * labelRadius;
                float y = centerY + (float) Math.sin(mid) * labelRadius;
                float value = usePercentValues ? e.getValue() / sum * 100f : e.getValue();
                paint.setColor(mData.getValueTextColor());
                paint.setTextSize(dp(mData.getValueTextSize()));
                canvas.drawText(formatter.getPieLabel(value, e), x, y, paint);
                if (e.getLabel() != null) {
                    float lineHeight = paint.getFontSpacing();
                    paint.setColor(entryLabelColor);
                    paint.setTextSize(dp(entryLabelTextSize));
                    canvas.drawText(e.getLabel(), x, y + lineHeight, paint);
                }
            }
            start += sweep;
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        computeCircle(set);
        float sum = total(set);
        double distance = Math.hypot(x - centerX, y - centerY);
        if (sum <= 0 || distance > radius + dp(set.getSelectionShift()) || (drawHole && distance < radius * holeRadius / 100f)) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - rotationAngle;
        angle = ((angle % 360) + 360) % 360;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / sum * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        int index = (int) h.getX();
        if (mData == null || index < 0 || index >= mData.getDataSet().getEntryCount()) {
            return null;
        }
        return mData.getDataSet().getEntryForIndex(index);
    }
}
