/*
 * Holds one detail record as nested read-only beans: data wraps one list entry and four wx_
 * strings, and that entry wraps one house. A caller reaches the house through
 * getData().getList().getHouse(). No constructor or setter here assigns any field, so each link in
 * that chain can be null and must be checked before the next call.
 */
package com.eltenix.fff.bean;

public class KanFangTuanDetailsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Despite its name, list holds a single ListBean rather than a List, so there is nothing
         * to index or iterate.
         */
        private ListBean list;
        /**
         * The four wx_ strings sit on DataBean, beside list, so they are read from getData() and
         * not from the entry.
         */
        private String wx_linkurl;
        private String wx_title;
        private String wx_icon;
        private String wx_description;

        public ListBean getList() {
            return list;
        }

        public String getWx_linkurl() {
            return wx_linkurl;
        }

        public String getWx_title() {
            return wx_title;
        }

        public String getWx_icon() {
            return wx_icon;
        }

        public String getWx_description() {
            return wx_description;
        }

        public static class ListBean {
            private String title;
            private String addtime;
            private String totime;
            private String orders;
            /**
             * overdue is the only int in ListBean, so an absent value reads as 0 and cannot be
             * told apart from a real 0.
             */
            private int overdue;
            private String amount;
            private String tphone;
            private String content;
            /**
             * Each entry nests exactly one HouseBean; when house is null, a getHouse() chain must
             * stop here.
             */
            private HouseBean house;

            public String getTitle() {
                return title;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getTotime() {
                return totime;
            }

            public String getOrders() {
                return orders;
            }

            public int getOverdue() {
                return overdue;
            }

            public String getAmount() {
                return amount;
            }

            public String getTphone() {
                return tphone;
            }

            public String getContent() {
                return content;
            }

            public HouseBean getHouse() {
                return house;
            }

            public static class HouseBean {
                private String itemid;
                private String title;
                private String thumb;
                private String tedian;
                private String selltime;
                private String buildtype;
                private String presell_license;
                private String sell_address;
                /**
                 * price and price_sta are kept as two separate strings; nothing in this class
                 * joins or parses them.
                 */
                private String price;
                private String price_sta;

                public String getItemid() {
                    return itemid;
                }

                public String getTitle() {
                    return title;
                }

                public String getThumb() {
                    return thumb;
                }

                public String getTedian() {
                    return tedian;
                }

                public String getSelltime() {
                    return selltime;
                }

                public String getBuildtype() {
                    return buildtype;
                }

                public String getPresell_license() {
                    return presell_license;
                }

                public String getSell_address() {
                    return sell_address;
                }

                public String getPrice() {
                    return price;
                }

                public String getPrice_sta() {
                    return price_sta;
                }
            }
        }
    }
}
