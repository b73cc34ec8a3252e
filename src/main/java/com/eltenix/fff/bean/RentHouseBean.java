/*
 * Holds one page of rental search results. data wraps the row list together with three count
 * strings, num1 to num3, and page beside it carries totalRow and isMore. Each ListBean row keeps
 * its layout counts, size, price, type and payment strings as separate fields, with nothing
 * derived in this class.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class RentHouseBean extends BaseBean {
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
        /**
         * num1 to num3 belong to the whole result, not to any row; they are strings, and this
         * class neither parses them nor relates them to list.
         */
        private String num1;
        private String num2;
        private String num3;

        public List<ListBean> getList() {
            return list;
        }

        public String getNum1() {
            return num1;
        }

        public String getNum2() {
            return num2;
        }

        public String getNum3() {
            return num3;
        }

        public static class ListBean {
            private String itemid;
            private String title;
            private String thumb;
            private String housename;
            private String areaname;
            private String price;
            /**
             * room, hall and toilet stay separate strings; no layout text is built here.
             */
            private String room;
            private String hall;
            private String toilet;
            private String toward;
            private String houseearm;
            private String renttype;
            /**
             * Rows carry paytypes only, with no paytype or paytype2 field.
             */
            private String paytypes;

            public String getItemid() {
                return itemid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getHousename() {
                return housename;
            }

            public String getAreaname() {
                return areaname;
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

            public String getPaytypes() {
                return paytypes;
            }
        }
    }

    public static class PageBean {
        /**
         * totalRow is a string and isMore an int, so each needs its own parse and null check.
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
