/*
 * Serializable pair of a house name and a house image URL with plain getters and setters; both
 * fields start null and nothing is validated when set.
 */
package com.eltenix.fff.bean;

import java.io.Serializable;

public class CollectBean implements Serializable {
    private String HouseName;
    private String HouseImgUrl;

    public String getHouseName() {
        return HouseName;
    }

    public void setHouseName(String houseName) {
        HouseName = houseName;
    }

    public String getHouseImgUrl() {
        return HouseImgUrl;
    }

    public void setHouseImgUrl(String houseImgUrl) {
        HouseImgUrl = houseImgUrl;
    }
}
