/*
 * Plain holder of six String values for a community introduction, each with a getter and setter
 * and no other logic.
 */
package com.eltenix.fff.bean;

/**
 * @describe: 小区详情 - 简介model
 */
public class ViewCommunityDetailIntroBean {
    /**
     * All values are kept as text, including the counts, the ratio and the price, so no unit or
     * number format is enforced; an unset field stays null.
     */
    private String propertyCompanyType;//物业公司类型
    private String greenRatio;//绿化率
    private String householdNum;//住户数量
    private String completeTime;//竣工时间
    private String propertyCompanyPrice;//物业费用
    private String parkingLotNum;//车位数量

    public String getPropertyCompanyType() {
        return propertyCompanyType;
    }

    public void setPropertyCompanyType(String propertyCompanyType) {
        this.propertyCompanyType = propertyCompanyType;
    }

    public String getGreenRatio() {
        return greenRatio;
    }

    public void setGreenRatio(String greenRatio) {
        this.greenRatio = greenRatio;
    }

    public String getHouseholdNum() {
        return householdNum;
    }

    public void setHouseholdNum(String householdNum) {
        this.householdNum = householdNum;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getPropertyCompanyPrice() {
        return propertyCompanyPrice;
    }

    public void setPropertyCompanyPrice(String propertyCompanyPrice) {
        this.propertyCompanyPrice = propertyCompanyPrice;
    }

    /**
     * Like the other getters, it returns the stored value unchanged, so a null parkingLotNum
     * reaches the caller as null.
     */
    public String getParkingLotNum() {
        return parkingLotNum;
    }

    public void setParkingLotNum(String parkingLotNum) {
        this.parkingLotNum = parkingLotNum;
    }
}
