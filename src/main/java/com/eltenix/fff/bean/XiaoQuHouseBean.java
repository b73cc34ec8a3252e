/*
 * Models a paged result that extends BaseBean, with a data part holding a list of ListBean items
 * and a page part with totalRow and isMore. Every nested class has getters only, so callers read
 * values and never assign them, and unfilled fields keep their Java defaults.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class XiaoQuHouseBean extends BaseBean {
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
            /**
             * pmprice and monthprice are ints, so an absent value reads 0, while the String fields
             * read null.
             */
            private int pmprice;
            private int monthprice;
            private String onSale;
            private String renting;
            private String areaid;

            public String getItemid() {
                return itemid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public int getPmprice() {
                return pmprice;
            }

            public int getMonthprice() {
                return monthprice;
            }

            public String getOnSale() {
                return onSale;
            }

            public String getRenting() {
                return renting;
            }

            public String getAreaid() {
                return areaid;
            }
        }
    }

    public static class PageBean {
        private String totalRow;
        /**
         * isMore is an int and totalRow a string, so callers compare isMore with a number rather
         * than test a boolean.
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
