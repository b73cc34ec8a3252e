/*
 * Pairs an item name with its value. Both are strings stored as given and stay null until set.
 */
package com.eltenix.fff.bean;

public class SameViewsBean {
    private String itemName;
    private String itemValue;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
