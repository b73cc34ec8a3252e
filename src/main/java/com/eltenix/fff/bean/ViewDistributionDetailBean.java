/*
 * Carries the detail fields of one distribution listing, each a String that is stored and returned
 * unchanged. Unlike most sibling beans it has no create() factory, so instances come from the
 * plain constructor and every field starts null. Values with units are split into a number field
 * and a unit field, and dates and counts are not parsed.
 */
package com.eltenix.fff.bean;

public class ViewDistributionDetailBean {
    private String title;
    /**
     * currentDate and endDate are plain text; no format is enforced and nothing here compares
     * them.
     */
    private String currentDate;
    private String endDate;
    private String price;
    private String propertyCompanyType;
    /**
     * propertyCompanyPrice and propertyCompanyPriceUnit form a pair, with propertyCompanyType
     * beside them, and none is checked against the others.
     */
    private String propertyCompanyPrice;
    private String propertyCompanyPriceUnit;
    private String saleTime;
    /**
     * size and sizeUnit are set separately, so setting one without the other leaves the second
     * null.
     */
    private String size;
    private String sizeUnit;
    private String handoverTime;
    private String developer;
    private String address;
    /**
     * dealNum, ordainNum and recommendNum are counts held as strings, so arithmetic needs a parse
     * by the caller, and Integer.parseInt throws on empty or non-numeric text.
     */
    private String dealNum;
    private String ordainNum;
    private String recommendNum;
    /**
     * recommendCommission is stored as given; this class does not fix whether it is an amount or a
     * rate.
     */
    private String recommendCommission;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPropertyCompanyType() {
        return propertyCompanyType;
    }

    public void setPropertyCompanyType(String propertyCompanyType) {
        this.propertyCompanyType = propertyCompanyType;
    }

    public String getPropertyCompanyPrice() {
        return propertyCompanyPrice;
    }

    public void setPropertyCompanyPrice(String propertyCompanyPrice) {
        this.propertyCompanyPrice = propertyCompanyPrice;
    }

    public String getPropertyCompanyPriceUnit() {
        return propertyCompanyPriceUnit;
    }

    public void setPropertyCompanyPriceUnit(String propertyCompanyPriceUnit) {
        this.propertyCompanyPriceUnit = propertyCompanyPriceUnit;
    }

    public String getSaleTime() {
        return saleTime;
    }

    public void setSaleTime(String saleTime) {
        this.saleTime = saleTime;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSizeUnit() {
        return sizeUnit;
    }

    public void setSizeUnit(String sizeUnit) {
        this.sizeUnit = sizeUnit;
    }

    public String getHandoverTime() {
        return handoverTime;
    }

    public void setHandoverTime(String handoverTime) {
        this.handoverTime = handoverTime;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDealNum() {
        return dealNum;
    }

    public void setDealNum(String dealNum) {
        this.dealNum = dealNum;
    }

    public String getOrdainNum() {
        return ordainNum;
    }

    public void setOrdainNum(String ordainNum) {
        this.ordainNum = ordainNum;
    }

    public String getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum(String recommendNum) {
        this.recommendNum = recommendNum;
    }

    public String getRecommendCommission() {
        return recommendCommission;
    }

    public void setRecommendCommission(String recommendCommission) {
        this.recommendCommission = recommendCommission;
    }
}
