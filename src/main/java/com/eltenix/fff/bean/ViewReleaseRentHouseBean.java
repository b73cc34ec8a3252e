/*
 * Collects the fields of a form for publishing a rental house, all as Strings. Most choices are
 * kept as a pair of display text and id, such as rentType with rentTypeId, houseType with
 * houseTypeId, houseFaceTo with houseFaceToId and houseAge with houseAgeId. The class has no
 * logic: create returns an instance whose every field is null. Nothing here checks that a text
 * matches its id, or that values such as rent, size or floor counts parse as numbers.
 */
package com.eltenix.fff.bean;

public class ViewReleaseRentHouseBean {

    //房源标题
    private String title;
    //租赁方式
    private String rentType;
    /**
     * Id paired with rentType above; the two are set separately and nothing keeps them in step.
     */
    private String rentTypeId;
    //房屋户型
    private String houseType;
    /**
     * Id for the chosen houseType; room, hall and toilet below are stored on their own and are not
     * derived from either.
     */
    private String houseTypeId;
    //房屋租金
    private String houseRentPrice;
    //房屋面积
    private String houseSize;
    //小区
    private String communityName;
    //小区
    private String communityId;
    //其他小区
    private String communityOther;
    //服务介绍
    private String serviceIntro;
    //几层某楼层
    private String houseFloorNum;
    //总楼层数
    private String houseFloorCount;
    //房屋朝向名称
    private String houseFaceTo;
    //房屋朝向id
    private String houseFaceToId;
    //房屋年代
    private String houseAge;
    //房屋年代年ID
    private String houseAgeId;
    //物业公司类型
    private String propertyCompanyType;
    //物业公司类型ID
    private String propertyCompanyTypeId;
    //联系人姓名名称
    private String contactUserName;
    //联系人姓名ID
    private String contactUserNameId;
    //联系人电话
    private String contactUserPhone;
    //上传房屋视频地址
    private String houseVideoUrl;
    /**
     * Held as given; create leaves it null, so code reading it on a fresh bean gets null.
     */
    private String itemId;
    /**
     * Held as one String, not a list; this class neither splits nor joins it.
     */
    private String housePics;
    //客厅
    private String hall;
    //几室
    private String room;
    //几卫
    private String toilet;

    public String getCommunityName() {
        return communityName;
    }

    /**
     * communityName, communityId and communityOther are three independent fields; setting one
     * leaves the others as they were.
     */
    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    public String getRentTypeId() {
        return rentTypeId;
    }

    public void setRentTypeId(String rentTypeId) {
        this.rentTypeId = rentTypeId;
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

    public String getHouseRentPrice() {
        return houseRentPrice;
    }

    /**
     * Kept as the raw string, so a value like "2500" is neither parsed nor checked for being a
     * number here.
     */
    public void setHouseRentPrice(String houseRentPrice) {
        this.houseRentPrice = houseRentPrice;
    }

    public String getHouseSize() {
        return houseSize;
    }

    public void setHouseSize(String houseSize) {
        this.houseSize = houseSize;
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

    /**
     * Floor number and floor count are separate strings; nothing checks that houseFloorNum is at
     * most houseFloorCount.
     */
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

    /**
     * Takes the address string as given, with no check that it is a valid URL.
     */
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

    /**
     * Kept apart from contactUserName; updating the name does not touch this id.
     */
    public void setContactUserNameId(String contactUserNameId) {
        this.contactUserNameId = contactUserNameId;
    }

    public String getContactUserPhone() {
        return contactUserPhone;
    }

    /**
     * Stored without any format check.
     */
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
     * Returns a new instance with no defaults, unlike the other create factories in this package
     * that pre-fill lists; this class has no list fields to fill.
     */
    public static ViewReleaseRentHouseBean create() {
        return new ViewReleaseRentHouseBean();
    }

    /**
     * hall, room and toilet each hold their value as a String, so values like "2" rooms and "1"
     * hall stay text until a caller converts them.
     */
    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }
}
