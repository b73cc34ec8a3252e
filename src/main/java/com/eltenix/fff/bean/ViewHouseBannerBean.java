/*
 * Wraps the picture URL string of one banner entry; create() returns it with picUrl null.
 */
package com.eltenix.fff.bean;

public class ViewHouseBannerBean {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public static ViewHouseBannerBean create() {
        return new ViewHouseBannerBean();
    }
}
