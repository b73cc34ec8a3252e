/*
 * Carries the values of a second-hand sale listing as nullable strings. Each value is set through
 * its own setter, and the class has no getters and no checks. ShHouseDetailBean shows many of the
 * same keys on the detail page, which tells how each value appears once released.
 */
package com.eltenix.fff.bean;

/**
 * Body of mobile/api/mySale.inc.php. Gson leaves null fields out, so an unset field is not sent.
 */
public class RequestReleaseShHouseBean implements BaseRequestBean {
    private String itemid;
    private String action;
    private String houseid;
    private String room;
    private String hall;
    private String toilet;
    /**
     * On the sale detail page a listing's price is shown with the unit 万 set beside it, not
     * appended to it.
     */
    private String price;
    /**
     * houseearm is the area. The detail page pairs it with the unit ㎡.
     */
    private String houseearm;
    /**
     * On the detail page com_content is labelled 小区配套 and in_content is labelled 服务介绍.
     */
    private String com_content;
    private String in_content;
    private String title;
    /**
     * catname is shown as the floor type of the listing on the detail page.
     */
    private String catname;
    private String toward;
    private String houseyear;
    private String floor1;
    private String floor2;
    private String truename;
    private String mobile;
    private String thumbs;
    private String video;
    /**
     * monly comes back as the listing's single tag, for example 满五. An empty value gives no tag.
     */
    private String monly;
    /**
     * core_content is shown under 核心卖点 and owner_content under 业主心态. Either one is dropped from
     * the page when it is empty.
     */
    private String core_content;
    private String owner_content;

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setHouseid(String houseid) {
        this.houseid = houseid;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setHouseearm(String houseearm) {
        this.houseearm = houseearm;
    }

    public void setCom_content(String com_content) {
        this.com_content = com_content;
    }

    public void setIn_content(String in_content) {
        this.in_content = in_content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setToward(String toward) {
        this.toward = toward;
    }

    public void setHouseyear(String houseyear) {
        this.houseyear = houseyear;
    }

    public void setFloor1(String floor1) {
        this.floor1 = floor1;
    }

    public void setFloor2(String floor2) {
        this.floor2 = floor2;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setThumbs(String thumbs) {
        this.thumbs = thumbs;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setMonly(String monly) {
        this.monly = monly;
    }

    public void setCore_content(String core_content) {
        this.core_content = core_content;
    }

    public void setOwner_content(String owner_content) {
        this.owner_content = owner_content;
    }

    /**
     * Returns a new bean whose fields are all null. Only the fields a caller sets afterwards end
     * up in the body.
     */
    public static RequestReleaseShHouseBean create() {
        return new RequestReleaseShHouseBean();
    }
}
