/*
 * Holds the data for one community summary: a minimum and a maximum price as floats, several text
 * fields, and a chart series of MPAndroidChart Entry objects with a separate list of x-axis
 * labels. create() returns an instance whose two lists are empty rather than null, so callers can
 * add to them at once. getReferPrice and getReferPriceUnit turn null or empty into "", while the
 * other getters return the stored value unchanged.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public class ViewShCommunityIntroBean {
    /**
     * Both prices default to 0f. Nothing checks that minPrice is not above maxPrice.
     */
    private float minPrice;
    private float maxPrice;

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    private String communityId ;
    private String communityName ;
    private String referPrice ;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getReferPrice() {
        // TextUtils.isEmpty is true for both null and "", so an unset price reads back as "" and
        // can go straight into text without a null check.
        return  TextUtils.isEmpty(referPrice)?"":referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public String getReferPriceUnit() {
        return TextUtils.isEmpty(referPriceUnit)?"":referPriceUnit;
    }

    public void setReferPriceUnit(String referPriceUnit) {
        this.referPriceUnit = referPriceUnit;
    }

    public String getCommunityPic() {
        return communityPic;
    }

    public void setCommunityPic(String communityPic) {
        this.communityPic = communityPic;
    }

    public String getBuildingPeriod() {
        return buildingPeriod;
    }

    public void setBuildingPeriod(String buildingPeriod) {
        this.buildingPeriod = buildingPeriod;
    }

    public String getBuildingArea() {
        return buildingArea;
    }

    public void setBuildingArea(String buildingArea) {
        this.buildingArea = buildingArea;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    private String referPriceUnit ;
    private String communityPic ;
    private String buildingPeriod ;
    private String buildingArea ;
    private String houseNum ;

    public String getChartUnit() {
        return chartUnit;
    }

    public void setChartUnit(String chartUnit) {
        this.chartUnit = chartUnit;
    }

    /**
     * Returns the stored list itself, so adding entries to the result changes this bean's chart
     * data.
     */
    public ArrayList<Entry> getChartData() {
        return chartData;
    }

    public void setChartData(ArrayList<Entry> chartData) {
        this.chartData = chartData;
    }

    private String chartUnit ;
    private ArrayList<Entry> chartData;

    /**
     * The labels are kept apart from chartData, and nothing ties their sizes together. A caller
     * that pairs labels with entries by position must fill both lists.
     */
    public ArrayList<String> getxAxis() {
        return xAxis;
    }

    public void setxAxis(ArrayList<String> xAxis) {
        this.xAxis = xAxis;
    }

    private ArrayList<String> xAxis;

    /**
     * A plain new instance would leave chartData and xAxis null. This factory sets both to empty
     * lists, while the floats stay 0 and the strings stay null.
     */
    public static ViewShCommunityIntroBean create(){
        ViewShCommunityIntroBean bean = new ViewShCommunityIntroBean();
        bean.setChartData(new ArrayList<Entry>());
        bean.setxAxis(new ArrayList<String>());
        return bean;
    }
}
