/*
 * Models one page of a community list response: data holds the rows and page holds the paging
 * flag. hasMore reads that flag, so callers can decide whether to load another page.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class CommunityListBean extends BaseBean {
    private DataBean data;
    /**
     * May be null; hasMore then returns false.
     */
    private PageBean page;

    public DataBean getData() {
        return data;
    }

    /**
     * True when the server says another page follows (page.isMore == 1).
     */
    public boolean hasMore() {
        return page != null && page.getIsMore() == 1;
    }

    public static class DataBean {
        /**
         * May be null when the response has no rows, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {
        private String id;
        private String title;
        private String area;

        public String getId() {
            return id;
        }

        /**
         * Unlike area, id and title have setters, so a row's values can be changed after the row
         * is created.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getArea() {
            return area;
        }
    }

    public static class PageBean {
        private int isMore;

        public int getIsMore() {
            return isMore;
        }
    }
}
