/*
 * Groups the view models of a new-house detail page as nested static classes, and the outer class
 * has no fields of its own. ViewHouseInfoBean holds the headline strings, a tag list and a list of
 * ViewHouseTypeBean entries, with create() giving both lists ready for appending.
 */
package com.eltenix.fff.bean;

import java.util.ArrayList;

/**
 * View models of the new-house detail page.
 */
public class ViewNewHouseDetailBean {

    /**
     * Being static, it is built without an outer instance, through
     * ViewNewHouseDetailBean.ViewHouseInfoBean.create().
     */
    public static class ViewHouseInfoBean {
        private String houseName;
        private ArrayList<String> tags;
        /**
         * price and housePrice are two separate strings; nothing here ties one to the other or to
         * unit.
         */
        private String price;
        private String unit;
        private String address;
        private String housePrice;
        private ArrayList<ViewHouseTypeBean> houseTypes;
        /**
         * lat and lon are strings, so callers parse them before use as coordinates, and
         * Double.parseDouble throws on empty or malformed text.
         */
        private String lat;
        private String lon;

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public ArrayList<String> getTags() {
            return tags;
        }

        /**
         * Stores the given list itself with no copy, so later changes by the caller show through
         * getTags().
         */
        public void setTags(ArrayList<String> tags) {
            this.tags = tags;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHousePrice() {
            return housePrice;
        }

        public void setHousePrice(String housePrice) {
            this.housePrice = housePrice;
        }

        public ArrayList<ViewHouseTypeBean> getHouseTypes() {
            return houseTypes;
        }

        public void setHouseTypes(ArrayList<ViewHouseTypeBean> houseTypes) {
            this.houseTypes = houseTypes;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        /**
         * tags and houseTypes start empty and non-null.
         */
        public static ViewHouseInfoBean create() {
            ViewHouseInfoBean result = new ViewHouseInfoBean();
            result.setTags(new ArrayList<String>());
            result.setHouseTypes(new ArrayList<ViewHouseTypeBean>());
            return result;
        }
    }
}
