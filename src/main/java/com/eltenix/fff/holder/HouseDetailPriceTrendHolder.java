/*
 * Shows a price-trend line chart with the current reference price and its unit above it.
 * onLayoutAfter sets up the chart once: no grid background, description, legend or left axis; a
 * bottom x axis with grid lines; touch, drag and scale enabled but pinch zoom off. bindData then
 * labels the x axis from the bean, writes the price texts and replaces the chart data with a
 * single orange line set. Selecting a point only logs it.
 */
package com.eltenix.fff.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.eltenix.fff.R;
import com.eltenix.fff.base.BaseHolder;
import com.eltenix.fff.bean.ViewHouseDetailPriceTrendBean;
import com.eltenix.fff.util.TDevice;
import com.eltenix.fff.view.CustomTextView;

public class HouseDetailPriceTrendHolder extends BaseHolder implements OnChartValueSelectedListener {
    @BindView(R.id.tvCurrentPrice)
    CustomTextView tvCurrentPrice;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tvUnit)
    CustomTextView tvUnit;
    private int concatTxtColor;

    public HouseDetailPriceTrendHolder(Context activity) {
        super(activity);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Same hex colour as the line and its circles.
        concatTxtColor = Color.parseColor("#E46713");
    }

    @Override
    public int onLayoutId() {
        return R.layout.view_house_detail_price_trend;
    }

    @Override
    public void onLayoutAfter() {
        // The holder itself receives point selections.
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);  // 设置描述
        lineChart.setDrawBorders(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getAxisRight().setDrawAxisLine(true);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getXAxis().setDrawAxisLine(true);
        lineChart.getXAxis().setDrawGridLines(true); // 显示网格线
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);  //X坐标显示底部
        lineChart.setTouchEnabled(true);  //交互
        lineChart.setDragEnabled(true);//拖动
        lineChart.setScaleEnabled(true);//缩放
        lineChart.setPinchZoom(false);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
    }

    public HouseDetailPriceTrendHolder(Context activity, ViewGroup parentView) {
        super(activity, parentView);

    }

    public void bindData(ViewHouseDetailPriceTrendBean houseDetailPriceTrendBean) {

        XAxis xAxis = lineChart.getXAxis();
        // IndexAxisValueFormatter labels x value i with entry i of the list, so chart entries are
        // expected at x = 0, 1, 2 and so on; with labels A, B, C, x = 1 is shown as B.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(houseDetailPriceTrendBean.getxAxis()));

        // One label per list entry; passing true forces exactly that count.
        xAxis.setLabelCount(houseDetailPriceTrendBean.getxAxis().size(), true);

        // The shown text is the prefix plus the price, or the prefix alone when the price is
        // empty; the unit and an 11 sp size are passed to CustomTextView with it.
        String currentPriceText = "当前参考售价：";
        if (!TextUtils.isEmpty(houseDetailPriceTrendBean.getCurrentPrice())) {
            currentPriceText = currentPriceText.concat(houseDetailPriceTrendBean.getCurrentPrice());
        }
        tvCurrentPrice.setText(currentPriceText, houseDetailPriceTrendBean.getCurrentPriceUnit(), TDevice.spToPixel(11), false);
        // A chart unit X is shown as (X).
        tvUnit.setConcatText("(".concat(houseDetailPriceTrendBean.getChartUnit()).concat(")"));
        // The label DataSet is not displayed, because the legend is disabled.
        LineDataSet nDataSet = new LineDataSet(houseDetailPriceTrendBean.getChartData(), "DataSet");
        nDataSet.setLineWidth(1.5f);
        nDataSet.setCircleRadius(3f);
        nDataSet.setColor(Color.parseColor("#E46713"));
        nDataSet.setCircleColor(Color.parseColor("#E46713"));
        nDataSet.setCircleHoleColor(Color.parseColor("#E46713"));

        LineData nLineData = new LineData(nDataSet);
        lineChart.setData(nLineData);
        // Redraws with the new data; each bindData replaces the previous set.
        lineChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Logs the value, the x position and the data set index.
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", xIndex: " + e.getX()
                        + ", DataSet index: " + h.getDataSetIndex());

    }

    @Override
    public void onNothingSelected() {

    }
}
