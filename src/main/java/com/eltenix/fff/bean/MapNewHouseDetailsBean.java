/*
 * Holds one new-house record as a single DataBean of strings, with itemid, areaid and catid kept
 * as text rather than numbers.
 */
package com.eltenix.fff.bean;

public class MapNewHouseDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String itemid;
        private String title;
        private String thumb;
        private String price;
        private String price_sta;
        /**
         * areaid and catid are strings, so compare them with equals rather than ==.
         */
        private String areaid;
        private String catid;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_sta() {
            return price_sta;
        }

        public String getAreaid() {
            return areaid;
        }

        public String getCatid() {
            return catid;
        }
    }
}
