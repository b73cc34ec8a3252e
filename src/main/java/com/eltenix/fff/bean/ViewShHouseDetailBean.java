/*
 * Describes one house for sale in a detail view, holding unchecked strings and one tag list, and
 * naming its community by both name and id. Its shape matches the rental detail bean, with a sale
 * price in place of the rent price and the added floorType and elevator fields. create() supplies
 * an empty tags list, while the bare constructor leaves it null.
 */
package com.eltenix.fff.bean;

import java.util.ArrayList;

public class ViewShHouseDetailBean {
    private String houseName;
    /**
     * getTags() hands out the stored list itself, so callers add tags to it in place.
     */
    private ArrayList<String> tags;
    /**
     * salePrice and saleUnit are separate, so a value set without its unit reads back with the
     * unit null.
     */
    private String salePrice;
    private String saleUnit;
    private String houseType;
    private String houseSize;
    private String houseSizeUnit;
    private String houseFaceTo;
    /**
     * floor and floorType are separate strings, and nothing ties one to the other.
     */
    private String floor;
    private String floorType;
    /**
     * elevator is text, not a boolean, so it holds whatever string was set, or null.
     */
    private String elevator;
    private String decoration;
    private String period;
    private String communityName;
    private String communityId;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    /**
     * Stores the given list by reference with no copy, so passing null makes getTags() return null
     * even after create().
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseSize() {
        return houseSize;
    }

    public void setHouseSize(String houseSize) {
        this.houseSize = houseSize;
    }

    public String getHouseSizeUnit() {
        return houseSizeUnit;
    }

    public void setHouseSizeUnit(String houseSizeUnit) {
        this.houseSizeUnit = houseSizeUnit;
    }

    public String getHouseFaceTo() {
        return houseFaceTo;
    }

    public void setHouseFaceTo(String houseFaceTo) {
        this.houseFaceTo = houseFaceTo;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getFloorType() {
        return floorType;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }

    public String getElevator() {
        return elevator;
    }

    public void setElevator(String elevator) {
        this.elevator = elevator;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /**
     * tags starts empty and non-null.
     */
    public static ViewShHouseDetailBean create() {
        ViewShHouseDetailBean result = new ViewShHouseDetailBean();
        result.setTags(new ArrayList<String>());
        return result;
    }
}
