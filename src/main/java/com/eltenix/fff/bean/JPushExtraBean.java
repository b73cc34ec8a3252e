/*
 * Plain holder of six String values with getters and setters; unlike the other beans here, it does
 * not extend BaseBean and has no nested types or logic.
 */
package com.eltenix.fff.bean;

public class JPushExtraBean {
    /**
     * All fields start null and change only through the setters; no value is validated or trimmed,
     * so an empty or missing value reaches callers unchanged.
     */
    private String moduleid;
    private String itemid;
    private String wx_title;
    private String wx_description;
    private String wx_linkurl;
    private String wx_icon;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public String getWx_title() {
        return wx_title;
    }

    public void setWx_title(String wx_title) {
        this.wx_title = wx_title;
    }

    public String getWx_description() {
        return wx_description;
    }

    public void setWx_description(String wx_description) {
        this.wx_description = wx_description;
    }

    public String getWx_linkurl() {
        return wx_linkurl;
    }

    public void setWx_linkurl(String wx_linkurl) {
        this.wx_linkurl = wx_linkurl;
    }

    public String getWx_icon() {
        return wx_icon;
    }

    public void setWx_icon(String wx_icon) {
        this.wx_icon = wx_icon;
    }
}
