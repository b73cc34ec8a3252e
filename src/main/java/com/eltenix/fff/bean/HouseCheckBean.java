/*
 * A plain key/value record with two extra strings, map and areaname; unlike the other beans here
 * it does not extend BaseBean.
 */
package com.eltenix.fff.bean;

public class HouseCheckBean {
    private String key;
    private String value;
    private String map;
    private String areaname;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getMap() {
        return map;
    }

    public String getAreaname() {
        return areaname;
    }
}
