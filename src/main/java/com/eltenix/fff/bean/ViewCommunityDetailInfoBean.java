/*
 * Holds the display strings of a community's detail section: name, address, sale and rent counts
 * and prices, period, use and developer. Every count and price has its own unit field, so a number
 * and its unit are set and read apart, as ShHouseDetailBean does with the unit 万 beside a price.
 * All fields are null until set and nothing is checked.
 */
package com.eltenix.fff.bean;

public class ViewCommunityDetailInfoBean {
    private String communityName;
    private String communityAddress;
    /**
     * saleNum and saleNumUnit form one pair. The same goes for salePrice, rentNum and rentPrice
     * with their units.
     */
    private String saleNum;
    private String saleNumUnit;
    private String salePrice;
    private String salePriceUnit;
    private String rentNum;
    private String rentNumUnit;
    private String rentPrice;
    private String rentPriceUnit;
    /**
     * period is a free string, so any year or range passes through unchanged.
     */
    private String period;
    private String houseUseFor;
    private String devCompany;
    /**
     * expertUserPic can be read but has no setter in this class.
     */
    private String expertUserPic;

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getSaleNumUnit() {
        return saleNumUnit;
    }

    public void setSaleNumUnit(String saleNumUnit) {
        this.saleNumUnit = saleNumUnit;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSalePriceUnit() {
        return salePriceUnit;
    }

    public void setSalePriceUnit(String salePriceUnit) {
        this.salePriceUnit = salePriceUnit;
    }

    public String getRentNum() {
        return rentNum;
    }

    public void setRentNum(String rentNum) {
        this.rentNum = rentNum;
    }

    public String getRentNumUnit() {
        return rentNumUnit;
    }

    public void setRentNumUnit(String rentNumUnit) {
        this.rentNumUnit = rentNumUnit;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentPriceUnit() {
        return rentPriceUnit;
    }

    public void setRentPriceUnit(String rentPriceUnit) {
        this.rentPriceUnit = rentPriceUnit;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getHouseUseFor() {
        return houseUseFor;
    }

    public void setHouseUseFor(String houseUseFor) {
        this.houseUseFor = houseUseFor;
    }

    public String getDevCompany() {
        return devCompany;
    }

    public void setDevCompany(String devCompany) {
        this.devCompany = devCompany;
    }

    public String getExpertUserPic() {
        return expertUserPic;
    }

    /**
     * Returns a new bean with every field null. Callers fill it through the setters above.
     */
    public static ViewCommunityDetailInfoBean create() {
        return new ViewCommunityDetailInfoBean();
    }
}
