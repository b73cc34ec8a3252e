/*
 * Mutable holder for the values of one house listing form: thirty String fields, each with a plain
 * getter and setter, plus a static factory. Nothing is parsed, trimmed or validated. Numbers such
 * as price, size and floor counts stay in whatever text a caller stores, and any field left unset
 * reads back as null. Callers fill the object through the setters and read it back through the
 * getters. The class keeps no other state and calls nothing.
 */
package com.eltenix.fff.bean;

public class ViewReleaseShHouseBean {

    /**
     * No field has an initializer, so every getter returns null until its matching setter has run.
     */
    private String title;
    private String communityName;
    private String communityId;
    private String houseType;
    /**
     * houseTypeId sits beside houseType, but the class does not keep the two in step. Setting one
     * leaves the other as it was, and the same holds for every other text/Id pair below.
     */
    private String houseTypeId;
    /**
     * room, hall and toilet are three separate strings. Nothing combines them with houseType or
     * derives one from another.
     */
    private String room;
    private String hall;
    private String toilet;
    /**
     * The price is kept as text, so "120.5" is returned exactly as stored. Any arithmetic needs
     * parsing by the caller, and text that is not a number is accepted too.
     */
    private String housePrice;
    private String houseInfoTag;
    private String houseInfoTagId;
    private String houseSize;
    private String houseSalePoint;
    private String houseOwnerMentality;
    private String communityOther;
    private String serviceIntro;
    private String houseFaceTo;
    private String houseFaceToId;
    private String houseAge;
    private String houseAgeId;
    /**
     * houseFloorNum and houseFloorCount are independent. Nothing checks that the floor number is
     * within the floor count, so "12" and "6" can both be stored.
     */
    private String houseFloorNum;
    private String houseFloorCount;
    private String houseVideoUrl;
    private String contactUserName;
    private String contactUserNameId;
    private String contactUserPhone;
    private String propertyCompanyType;
    private String propertyCompanyTypeId;
    /**
     * A single String rather than a list, so any splitting into separate pictures happens outside
     * this class.
     */
    private String housePics;
    /**
     * itemId is set only through setItemId like every other field; the class neither generates nor
     * checks it.
     */
    private String itemId;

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

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(String houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public String getHousePrice() {
        return housePrice;
    }

    /**
     * Stores the reference as given, including null or an empty string, with no trimming.
     */
    public void setHousePrice(String housePrice) {
        this.housePrice = housePrice;
    }

    public String getHouseInfoTag() {
        return houseInfoTag;
    }

    public void setHouseInfoTag(String houseInfoTag) {
        this.houseInfoTag = houseInfoTag;
    }

    public String getHouseInfoTagId() {
        return houseInfoTagId;
    }

    public void setHouseInfoTagId(String houseInfoTagId) {
        this.houseInfoTagId = houseInfoTagId;
    }

    public String getHouseSize() {
        return houseSize;
    }

    public void setHouseSize(String houseSize) {
        this.houseSize = houseSize;
    }

    public String getHouseSalePoint() {
        return houseSalePoint;
    }

    public void setHouseSalePoint(String houseSalePoint) {
        this.houseSalePoint = houseSalePoint;
    }

    public String getHouseOwnerMentality() {
        return houseOwnerMentality;
    }

    public void setHouseOwnerMentality(String houseOwnerMentality) {
        this.houseOwnerMentality = houseOwnerMentality;
    }

    public String getCommunityOther() {
        return communityOther;
    }

    public void setCommunityOther(String communityOther) {
        this.communityOther = communityOther;
    }

    public String getServiceIntro() {
        return serviceIntro;
    }

    public void setServiceIntro(String serviceIntro) {
        this.serviceIntro = serviceIntro;
    }

    public String getHousePics() {
        return housePics;
    }

    public void setHousePics(String housePics) {
        this.housePics = housePics;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPropertyCompanyType() {
        return propertyCompanyType;
    }

    public void setPropertyCompanyType(String propertyCompanyType) {
        this.propertyCompanyType = propertyCompanyType;
    }

    public String getPropertyCompanyTypeId() {
        return propertyCompanyTypeId;
    }

    public void setPropertyCompanyTypeId(String propertyCompanyTypeId) {
        this.propertyCompanyTypeId = propertyCompanyTypeId;
    }

    public String getHouseFaceTo() {
        return houseFaceTo;
    }

    public void setHouseFaceTo(String houseFaceTo) {
        this.houseFaceTo = houseFaceTo;
    }

    public String getHouseFaceToId() {
        return houseFaceToId;
    }

    public void setHouseFaceToId(String houseFaceToId) {
        this.houseFaceToId = houseFaceToId;
    }

    public String getHouseAge() {
        return houseAge;
    }

    public void setHouseAge(String houseAge) {
        this.houseAge = houseAge;
    }

    public String getHouseAgeId() {
        return houseAgeId;
    }

    public void setHouseAgeId(String houseAgeId) {
        this.houseAgeId = houseAgeId;
    }

    public String getHouseFloorNum() {
        return houseFloorNum;
    }

    public void setHouseFloorNum(String houseFloorNum) {
        this.houseFloorNum = houseFloorNum;
    }

    public String getHouseFloorCount() {
        return houseFloorCount;
    }

    public void setHouseFloorCount(String houseFloorCount) {
        this.houseFloorCount = houseFloorCount;
    }

    public String getHouseVideoUrl() {
        return houseVideoUrl;
    }

    public void setHouseVideoUrl(String houseVideoUrl) {
        this.houseVideoUrl = houseVideoUrl;
    }

    public String getContactUserName() {
        return contactUserName;
    }

    public void setContactUserName(String contactUserName) {
        this.contactUserName = contactUserName;
    }

    public String getContactUserNameId() {
        return contactUserNameId;
    }

    public void setContactUserNameId(String contactUserNameId) {
        this.contactUserNameId = contactUserNameId;
    }

    public String getContactUserPhone() {
        return contactUserPhone;
    }

    public void setContactUserPhone(String contactUserPhone) {
        this.contactUserPhone = contactUserPhone;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Equivalent to calling the constructor: each call returns a separate object with all fields
     * null, so values set on one never show in another.
     */
    public static ViewReleaseShHouseBean create(){
        return new ViewReleaseShHouseBean();
    }


    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }
}
