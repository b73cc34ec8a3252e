/*
 * Holds the display fields of one recommended community entry as plain strings, set one by one
 * through setters and read back by getters. No field is converted or checked, so the price and the
 * sale and rent counts stay text exactly as given.
 */
package com.eltenix.fff.bean;

public class ViewCommunityDetailRecommendBean {
    private String communityId;
    private String communityName;
    private String communityPic;
    private String title;
    private String communityAddress;
    private String buildingTime;
    /**
     * price and priceUnit are separate fields, and joining them is left to whoever reads the bean.
     */
    private String price;
    private String priceUnit;
    /**
     * The counts are strings, so an empty or non-numeric value is stored as it is.
     */
    private String saleNum;
    private String rentNum;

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

    public String getCommunityPic() {
        return communityPic;
    }

    public void setCommunityPic(String communityPic) {
        this.communityPic = communityPic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCommunityAddress() {
        return communityAddress;
    }

    public void setCommunityAddress(String communityAddress) {
        this.communityAddress = communityAddress;
    }

    public String getBuildingTime() {
        return buildingTime;
    }

    public void setBuildingTime(String buildingTime) {
        this.buildingTime = buildingTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getRentNum() {
        return rentNum;
    }

    public void setRentNum(String rentNum) {
        this.rentNum = rentNum;
    }

    /**
     * Returns a new instance with every field null; fields the caller never sets read back as
     * null.
     */
    public static ViewCommunityDetailRecommendBean create() {
        return new ViewCommunityDetailRecommendBean();
    }
}
