/*
 * Describes one video by its path, a thumbnail path, a name, and size and date as longs. It has no
 * create() factory, so instances come from the constructor.
 */
package com.eltenix.fff.bean;

public class ViewVideoBean {
    private String thumbPath;
    private String path;
    private String name;
    /**
     * As primitives, size and date read 0 when never set, not null.
     */
    private long size;
    private long date;

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
