/*
 * Holds one page of messages: data lists DataBean rows, each with an itemid, a title, content and
 * two time strings, and page carries only isMore.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class MessageBean extends BaseBean {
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
        private String content;
        /**
         * adddate and addtime are separate strings; neither is derived from the other here.
         */
        private String adddate;
        private String addtime;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAdddate() {
            return adddate;
        }

        public String getAddtime() {
            return addtime;
        }
    }

    public static class PageBean {
        /**
         * isMore is an int, so a missing value reads as 0.
         */
        private int isMore;

        public int getIsMore() {
            return isMore;
        }
    }
}
