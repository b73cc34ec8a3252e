/*
 * Holds a list of map points: data wraps DataBeanX, whose list holds DataBean rows of strings.
 * DataBean is declared beside DataBeanX rather than inside it, so callers name it
 * MapHouseBean.DataBean.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class MapHouseBean extends BaseBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }

    public static class DataBean {
        /**
         * bmapx and bmapy are strings, so a caller must parse them before using them as numbers; a
         * null or non-numeric value fails that parse.
         */
        private String bmapx;
        private String bmapy;
        private String floor;
        private String floorId;
        private String price_sta;
        /**
         * saleCount and housenums are strings as well, so any count arrives unparsed.
         */
        private String saleCount;
        private String communityname;
        private String communityid;
        private String housenums;

        public String getBmapx() {
            return bmapx;
        }

        public String getBmapy() {
            return bmapy;
        }

        public String getFloor() {
            return floor;
        }

        public String getFloorId() {
            return floorId;
        }

        public String getPrice_sta() {
            return price_sta;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public String getCommunityname() {
            return communityname;
        }

        public String getCommunityid() {
            return communityid;
        }

        public String getHousenums() {
            return housenums;
        }
    }
}
