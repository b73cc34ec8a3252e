/*
 * Models one page of a floor list. Rows sit under data.item as FloorBean entries, and page holds
 * the flag that hasMore checks.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class FloorListBean extends BaseBean {
    private DataBean data;
    /**
     * A missing page makes hasMore return false.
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
        private List<FloorBean> item;

        public List<FloorBean> getItem() {
            return item;
        }
    }

    /**
     * The rows are read-only: itemid, title and area have getters but no setters.
     */
    public static class FloorBean {
        private String itemid;
        private String title;
        private String area;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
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
