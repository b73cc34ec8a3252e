/*
 * Holds one article's thumb, title, copyfrom, edittime, link and wx_ fields, each getter returning
 * its field unchanged.
 */
package com.eltenix.fff.bean;

public class ZiXunBean {
    private String thumb;
    private String title;
    private String copyfrom;
    private String edittime;
    /**
     * linkurl is public and has no getter, so callers read the field directly.
     */
    public String linkurl;
    private String wx_icon;
    private String wx_description;

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getCopyfrom() {
        return copyfrom;
    }

    public String getEdittime() {
        return edittime;
    }

    public String getWx_icon() {
        return wx_icon;
    }

    public String getWx_description() {
        return wx_description;
    }
}
