package com.eltenix.fff.bean;

/**
 * One entry of the home function grid. A bean made with the no-arg constructor is an empty
 * placeholder cell.
 */
public class ModBean {
    private String mod;
    private String name;
    private String icon;

    public String getMod() {
        return mod;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
