/*
 * Response envelope whose data holds the list of cities.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class CityListBean extends BaseBean {
    private List<CityBean> data;

    public List<CityBean> getData() {
        return data;
    }
}
