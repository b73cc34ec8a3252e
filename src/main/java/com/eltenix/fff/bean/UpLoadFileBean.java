/*
 * Adds a single data string, read-only here, to the fields of BaseBean.
 */
package com.eltenix.fff.bean;

public class UpLoadFileBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
