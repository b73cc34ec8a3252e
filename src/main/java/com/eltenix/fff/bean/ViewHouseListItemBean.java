/*
 * Holds what one row of a house list needs: picture, name, id, number and size ranges, price with
 * unit, community name and id, a registered name, an area and a list of labels. It is a plain
 * value holder. Its only logic is that the two range getters never return null, and create
 * pre-fills labels with an empty list.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class ViewHouseListItemBean {

    private String housePic;
    private String houseName;
    private String houseId;
    private String houseNumRange;
    private String houseSizeRange;
    private String housePrice;
    private String housePriceUnit;
    private String community;
    private String communityId;
    private String registeredName;
    /**
     * Null on a bean made with new; create sets an empty list.
     */
    private ArrayList<String> labels;
    private String area;

    public String getHousePic() {
        return housePic;
    }

    public void setHousePic(String housePic) {
        this.housePic = housePic;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    /**
     * Returns "" for a null or zero-length field, since TextUtils.isEmpty covers both, so string
     * concatenation with it cannot produce "null"; getHouseSizeRange below follows the same rule.
     */
    public String getHouseNumRange() {
        return TextUtils.isEmpty(houseNumRange) ? "" : houseNumRange;
    }

    public void setHouseNumRange(String houseNumRange) {
        this.houseNumRange = houseNumRange;
    }

    public String getHouseSizeRange() {
        return TextUtils.isEmpty(houseSizeRange) ? "" : houseSizeRange;
    }

    public void setHouseSizeRange(String houseSizeRange) {
        this.houseSizeRange = houseSizeRange;
    }

    public String getHousePrice() {
        return housePrice;
    }

    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public String getHousePriceUnit() {
        return housePriceUnit;
    }

    public void setHousePriceUnit(String housePriceUnit) {
        this.housePriceUnit = housePriceUnit;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getRegisteredName() {
        return registeredName;
    }

    public void setRegisteredName(String registeredName) {
        this.registeredName = registeredName;
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
    }


    /**
     * Only labels is initialised; area, registeredName and every other string stay null until set.
     */
    public static ViewHouseListItemBean create() {
        ViewHouseListItemBean result = new ViewHouseListItemBean();
        result.setLabels(new ArrayList<String>());
        return result;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }



}
