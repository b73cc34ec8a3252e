/*
 * Shows a loan breakdown panel. bindData takes a ViewCalculationBean and turns its down payment,
 * loan amount and interest strings into three pie slices, in units of ten thousand, then fills the
 * text rows and the optional rate rows from the same bean. onLayoutAfter must run first: it sets
 * up the chart and hides the root, which only becomes visible at the end of the first bindData.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewCalculationBean;
import com.eltenix.fff.view.CustomTextView;
import com.eltenix.fff.view.PercentFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CalculationButtonHolder extends BaseHolder implements OnChartValueSelectedListener {

    @BindView(R.id.tvRePay)
    CustomTextView tvRePay;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.llRePay)
    LinearLayout llRePay;
    @BindView(R.id.tvLoanCount)
    CustomTextView tvLoanCount;
    @BindView(R.id.llLoanCount)
    LinearLayout llLoanCount;
    @BindView(R.id.tvDownPayment)
    CustomTextView tvDownPayment;

    @BindView(R.id.llDownPayment)
    LinearLayout llDownPayment;
    @BindView(R.id.tvInterest)
    CustomTextView tvInterest;
    @BindView(R.id.llInterest)
    LinearLayout llInterest;

    @BindView(R.id.tvBusinessRate)
    CustomTextView tvBusinessRate;
    @BindView(R.id.tvBusinessRateUnit)
    TextView tvBusinessRateUnit;
    @BindView(R.id.tvProvidentFundLoanRate)
    CustomTextView tvProvidentFundLoanRate;
    @BindView(R.id.tvProvidentFundLoanRateUnit)
    TextView tvProvidentFundLoanRateUnit;
    @BindView(R.id.llRate)
    LinearLayout llRate;


    public CalculationButtonHolder(Context _activity) {
        super(_activity);
    }

    public CalculationButtonHolder(Context _activity, ViewGroup parent) {
        super(_activity, parent);
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_calculation_button;
    }

    /**
     * Hides the root so an empty panel never shows before data arrives; the matching show is at
     * the end of bindData.
     */
    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        getRoot().setVisibility(View.GONE);
        // With percent values on, each slice shows its share of the total, e.g. slices 150, 350
        // and 100 show about 25%, 58.3% and 16.7% of 600.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        // Friction for fling rotation, in [0, 1); nearer 1 keeps the chart spinning longer after a
        // swipe.
        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setCenterText("");

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setEntryLabelTextSize(9f);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // Hole at 58% of the radius and translucent ring at 61%, leaving a 3% white band at alpha
        // 110 of 255 around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setOnChartValueSelectedListener(this);


        pieChart.animateY(1400, Easing.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setDrawInside(false);
        l.setEnabled(false);
        l.setTextSize(9f);
        l.setTextColor(Color.BLACK);
    }

    /**
     * Rebuilds the chart on each call: clear() drops old data, then three entries are built in a
     * fixed order (down payment, loan amount, interest) that the text rows below read back by
     * index.
     */
    public void bindData(ViewCalculationBean bean) {
        pieChart.clear();
        ArrayList<PieEntry> entries = new ArrayList<>();
        // A null or empty string becomes a 0 slice. Otherwise the amount is divided by 10000, e.g.
        // "1500000" becomes 150 with the label ending "150万". A non-numeric string makes the
        // BigDecimal constructor throw NumberFormatException.
        if (TextUtils.isEmpty(bean.getDownPaymentValue())) {
            entries.add(new PieEntry(0f, "参考首付：" + "0" + "万"));
        } else {
            // Dividing by 10000 always terminates, because 10000 has only the factors 2 and 5, so
            // no rounding mode is needed. toPlainString keeps results out of exponent notation
            // before Float parses them.
            String modeStr = new BigDecimal(bean.getDownPaymentValue()).divide(new BigDecimal(10000)).toPlainString();
            entries.add(new PieEntry(Float.valueOf(modeStr).floatValue(), "参考首付：" + modeStr + "万"));
        }

        if (TextUtils.isEmpty(bean.getLoanCount())) {
            entries.add(new PieEntry(0f, "贷款金额：" + "0" + "万"));
        } else {
            String modeStr = new BigDecimal(bean.getLoanCount()).divide(new BigDecimal(10000)).toPlainString();
            entries.add(new PieEntry(Float.valueOf(modeStr).floatValue(), "贷款金额：" + modeStr + "万"));
        }

        if (TextUtils.isEmpty(bean.getInterest())) {
            entries.add(new PieEntry(0f, "支付利息：" + "0" + "万"));
        } else {
            String modeStr = new BigDecimal(bean.getInterest()).divide(new BigDecimal(10000)).toPlainString();
            entries.add(new PieEntry(Float.valueOf(modeStr).floatValue(), "支付利息：" + modeStr + "万"));
        }


        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Several palettes are joined into one list. The data set picks colors by entry index and
        // wraps around the list, so the three slices take its first three colors.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(9f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        // invalidate requests a redraw, and notifyDataSetChanged makes the chart recalculate from
        // the new PieData.
        pieChart.invalidate();

        pieChart.notifyDataSetChanged();

        // The repayment row is hidden when the bean has no value, and otherwise shown in #E46713.
        if (TextUtils.isEmpty(bean.getRepayForMon())) {
            llRePay.setVisibility(View.GONE);
        } else {
            llRePay.setVisibility(View.VISIBLE);
            tvRePay.setConcatText(bean.getRepayForMon(), Color.parseColor("#E46713"));
        }
        // Rows read the slice floats by index 0, 1 and 2, so "1500000" shows as 150.0 and an empty
        // field shows as 0.0.
        tvDownPayment.setConcatText(String.valueOf(entries.get(0).getValue()), Color.BLACK);
        tvLoanCount.setConcatText(String.valueOf(entries.get(1).getValue()), Color.BLACK);
        tvInterest.setConcatText(String.valueOf(entries.get(2).getValue()), Color.BLACK);

        // Each rate and its unit label are hidden or shown together.
        if (TextUtils.isEmpty(bean.getBusinessRate())) {
            tvBusinessRate.setVisibility(View.GONE);
            tvBusinessRateUnit.setVisibility(View.GONE);
        } else {
            tvBusinessRate.setConcatText(bean.getBusinessRate(), Color.BLACK);
            tvBusinessRate.setVisibility(View.VISIBLE);
            tvBusinessRateUnit.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(bean.getProvidentFundLoanRate())) {
            tvProvidentFundLoanRate.setVisibility(View.GONE);
            tvProvidentFundLoanRateUnit.setVisibility(View.GONE);
        } else {
            tvProvidentFundLoanRate.setConcatText(bean.getProvidentFundLoanRate(), Color.BLACK);
            tvProvidentFundLoanRate.setVisibility(View.VISIBLE);
            tvProvidentFundLoanRateUnit.setVisibility(View.VISIBLE);
        }

        // Reveals the root hidden in onLayoutAfter; later calls find it already visible.
        if (getRoot().getVisibility() == View.GONE) {
            getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Required by OnChartValueSelectedListener; a tap on a slice only triggers the chart's own
     * highlight shift.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

}
