/*
 * Describes one rental house for a detail view as strings plus one tag list, and refers to its
 * community by both name and id. create() returns an instance whose tags list is ready for add()
 * calls, while the bare constructor leaves it null. Values are stored exactly as set, and amounts
 * with units are split into a value field and a unit field.
 */
package com.eltenix.fff.bean;

import java.util.ArrayList;

public class ViewRentHouseDetailBean {
    private String houseName;
    /**
     * tags is the only non-String field, and getTags() returns the stored list itself, so adding
     * to it changes this bean.
     */
    private ArrayList<String> tags;
    /**
     * rentPrice and rentUnit are set separately, and nothing keeps them consistent.
     */
    private String rentPrice;
    private String rentUnit;
    private String houseType;
    private String houseSize;
    private String houseSizeUnit;
    private String decoration;
    private String houseFaceTo;
    private String floor;
    private String houseUseFor;
    private String period;
    /**
     * communityName and communityId are independent, so a bean can carry a name with a null id or
     * the reverse.
     */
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
     * Replaces the list by reference; passing null undoes the empty list set by create(), and
     * getTags() then returns null.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentUnit() {
        return rentUnit;
    }

    public void setRentUnit(String rentUnit) {
        this.rentUnit = rentUnit;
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

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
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

    public String getHouseUseFor() {
        return houseUseFor;
    }

    public void setHouseUseFor(String houseUseFor) {
        this.houseUseFor = houseUseFor;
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
    public static ViewRentHouseDetailBean create() {
        ViewRentHouseDetailBean result = new ViewRentHouseDetailBean();
        result.setTags(new ArrayList<String>());
        return result;
    }
}
