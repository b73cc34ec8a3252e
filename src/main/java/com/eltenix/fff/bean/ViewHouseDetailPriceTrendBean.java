/*
 * Holds the values for one price-trend chart: current price text with its unit, a chart unit, the
 * points as MPAndroidChart Entry objects, x-axis labels, and a max and a min. Nothing here
 * computes maxPrice or minPrice from chartData; callers set them, and they read 0 until then.
 */
package com.eltenix.fff.bean;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class ViewHouseDetailPriceTrendBean {

    /**
     * Kept as text, unlike the float bounds below, so it is not parsed here.
     */
    private String currentPrice;
    private String currentPriceUnit;
    private String chartUnit;

    //数据点
    private ArrayList<Entry> chartData;
    //最高点
    private float maxPrice;
    //最低点
    private float minPrice;

    //X轴数据
    private List<String> xAxis;

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getCurrentPriceUnit() {
        return currentPriceUnit;
    }

    public void setCurrentPriceUnit(String currentPriceUnit) {
        this.currentPriceUnit = currentPriceUnit;
    }

    public String getChartUnit() {
        return chartUnit;
    }

    public void setChartUnit(String chartUnit) {
        this.chartUnit = chartUnit;
    }

    public ArrayList<Entry> getChartData() {
        return chartData;
    }

    public void setChartData(ArrayList<Entry> chartData) {
        this.chartData = chartData;
    }

    /**
     * Gives chartData and xAxis empty lists so a caller can add points and labels at once; the
     * price strings stay null and both bounds 0.
     */
    public static ViewHouseDetailPriceTrendBean create() {
        ViewHouseDetailPriceTrendBean result = new ViewHouseDetailPriceTrendBean();
        result.setChartData(new ArrayList<Entry>());
        result.setxAxis(new ArrayList<String>());
        return result;
    }

    public List<String> getxAxis() {
        return xAxis;
    }

    public void setxAxis(List<String> xAxis) {
        this.xAxis = xAxis;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }
}
