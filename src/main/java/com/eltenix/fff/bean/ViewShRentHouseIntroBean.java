/*
 * Holds an introduction block made of a user's icon, name, userFrom text and phone, followed by a
 * list of ViewShRentHouseIntroItemBean points. create() gives a non-null empty list so items can
 * be appended directly.
 */
package com.eltenix.fff.bean;

import java.util.ArrayList;

public class ViewShRentHouseIntroBean {
    private String userIcon;
    private String userName;
    private String userFrom;
    private String userPhone;
    /**
     * getHouseIntroItemBeans() returns this list itself, so adding items through it changes the
     * bean, and each item keeps its own showAll flag.
     */
    private ArrayList<ViewShRentHouseIntroItemBean> houseIntroItemBeans;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserFrom() {
        return userFrom;
    }

    public void setUserFrom(String userFrom) {
        this.userFrom = userFrom;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public ArrayList<ViewShRentHouseIntroItemBean> getHouseIntroItemBeans() {
        return houseIntroItemBeans;
    }

    /**
     * Stores the list by reference, so passing null makes the getter return null.
     */
    public void setHouseIntroItemBeans(ArrayList<ViewShRentHouseIntroItemBean> houseIntroItemBeans) {
        this.houseIntroItemBeans = houseIntroItemBeans;
    }

    /**
     * houseIntroItemBeans starts empty and non-null.
     */
    public static ViewShRentHouseIntroBean create() {
        ViewShRentHouseIntroBean result = new ViewShRentHouseIntroBean();
        result.setHouseIntroItemBeans(new ArrayList<ViewShRentHouseIntroItemBean>());
        return result;
    }
}
