/*
 * Holds one page of rental rows: data is the row list itself, with no wrapper, and page sits
 * beside it at the top level with totalRow and isMore. Each row keeps its layout counts, price and
 * payment strings as separate fields.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class MapRentHouseBean extends BaseBean {
    /**
     * data is the list directly, so a caller must handle a null data as well as an empty list.
     */
    private List<DataBean> data;
    private PageBean page;

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataBean {
        private String itemid;
        private String title;
        private String thumb;
        private String price;
        /**
         * room, hall and toilet stay separate strings; no combined layout text is built in this
         * class.
         */
        private String room;
        private String hall;
        private String toilet;
        private String toward;
        private String houseearm;
        private String renttype;
        /**
         * paytype and paytypes are two distinct fields, and this bean does not combine them.
         */
        private String paytype;
        private String paytypes;
        private String monly;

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

        public String getRoom() {
            return room;
        }

        public String getHall() {
            return hall;
        }

        public String getToilet() {
            return toilet;
        }

        public String getToward() {
            return toward;
        }

        public String getHouseearm() {
            return houseearm;
        }

        public String getRenttype() {
            return renttype;
        }

        public String getPaytype() {
            return paytype;
        }

        public String getPaytypes() {
            return paytypes;
        }

        public String getMonly() {
            return monly;
        }
    }

    public static class PageBean {
        /**
         * totalRow is a string while isMore is an int, so the two need different parsing and null
         * handling.
         */
        private String totalRow;
        private int isMore;

        public String getTotalRow() {
            return totalRow;
        }

        public int getIsMore() {
            return isMore;
        }
    }
}
