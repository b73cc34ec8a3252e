/*
 * Holds one page of a listing. data.list carries rows whose times, orders and amount are strings
 * alongside an int overdue, and page carries totalRow and isMore. As with ErShouHouseBean there is
 * no hasMore helper, so callers read getPage() and must guard against a null page.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class KanFangTuanBean extends BaseBean {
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
            private String addtime;
            private String totime;
            private String orders;
            private String amount;
            /**
             * Kept as an int while its neighbours are strings, so an unset value reads as 0 rather
             * than null.
             */
            private int overdue;

            public String getItemid() {
                return itemid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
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

            public String getAmount() {
                return amount;
            }

            public int getOverdue() {
                return overdue;
            }
        }
    }

    public static class PageBean {
        private String totalRow;
        /**
         * Sibling hasMore helpers treat 1 as another page follows; totalRow stays a string that
         * callers must parse.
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
