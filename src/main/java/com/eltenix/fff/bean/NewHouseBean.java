/*
 * Holds one page of new-house rows: data wraps a list of ListBean, and page beside it carries
 * totalRow and isMore. Each row keeps price, price_sta and area as strings, plus a catname list of
 * one-field wrappers.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class NewHouseBean extends BaseBean {
    private DataBean data;
    private PageBean page;

    public DataBean getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String itemid;
            private String title;
            private String thumb;
            private String price;
            private String price_sta;
            private String area;
            private String presell_license;
            /**
             * catname is a list of CatnameBean objects, not of strings, so a caller calls
             * getValue() on each entry; the list itself may be null.
             */
            private List<CatnameBean> catname;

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

            public String getArea() {
                return area;
            }

            public String getPresell_license() {
                return presell_license;
            }

            public List<CatnameBean> getCatname() {
                return catname;
            }

            public static class CatnameBean {
                /**
                 * value is the only field of a catname entry.
                 */
                private String value;

                public String getValue() {
                    return value;
                }
            }
        }
    }

    public static class PageBean {
        private String totalRow;
        /**
         * isMore is an int next to a string totalRow, so each needs its own handling.
         */
        private int isMore;

        public String getTotalRow() {
            return totalRow;
        }

        public int getIsMore() {
            return isMore;
        }
    }
}
