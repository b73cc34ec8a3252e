/*
 * Holds one thumb string that can be read but not set here.
 */
package com.eltenix.fff.bean;

public class ThumbBean {
    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
