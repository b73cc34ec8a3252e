/*
 * Holds a three-level region tree. data.province lists ProvinceBean, each ProvinceBean's list
 * holds CityBean, and each CityBean's list holds AreaBean leaves. Every level carries an areaid
 * and an areaname, so a caller walks down one getList() at a time and checks each list for null.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class RegionBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ProvinceBean> province;

        public List<ProvinceBean> getProvince() {
            return province;
        }
    }

    public static class ProvinceBean {
        private String areaid;
        private String areaname;
        /**
         * The field is named list at every level, but its element type changes with depth:
         * CityBean here, AreaBean inside CityBean.
         */
        private List<CityBean> list;

        public String getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public List<CityBean> getList() {
            return list;
        }
    }

    public static class CityBean {
        private String areaid;
        private String areaname;
        private List<AreaBean> list;

        public String getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }

        public List<AreaBean> getList() {
            return list;
        }
    }

    /**
     * AreaBean has no list field, so the tree ends at this level.
     */
    public static class AreaBean {
        private String areaid;
        private String areaname;

        public String getAreaid() {
            return areaid;
        }

        public String getAreaname() {
            return areaname;
        }
    }
}
