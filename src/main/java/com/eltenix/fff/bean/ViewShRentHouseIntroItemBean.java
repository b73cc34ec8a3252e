/*
 * Holds one point with its description and a showAll flag, each set through its own setter.
 */
package com.eltenix.fff.bean;

public class ViewShRentHouseIntroItemBean {
    private String point;
    private String pointDesc;
    /**
     * As a primitive boolean, showAll starts false on every new instance, including those from
     * create().
     */
    private boolean showAll;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPointDesc() {
        return pointDesc;
    }

    public void setPointDesc(String pointDesc) {
        this.pointDesc = pointDesc;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public static ViewShRentHouseIntroItemBean create() {
        return new ViewShRentHouseIntroItemBean();
    }
}
