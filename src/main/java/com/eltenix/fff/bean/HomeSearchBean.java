/*
 * Holds the parsed result of a home search response: counts per result category, each wrapped in a
 * NumBean, plus a list of KeyBean keyword entries. The beans carry data only and do no conversion,
 * and any field may be null until set.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class HomeSearchBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * One NumBean per category (new houses, communities, sale, rent, articles) plus the keyword
     * list.
     */
    public static class DataBean {

        /**
         * Each count is a string inside its own NumBean, so readers must null-check both the
         * NumBean and its num.
         */
        private NumBean newhousenum;
        private NumBean communitynum;
        private NumBean salenum;
        private NumBean rentnum;
        private NumBean articlenum;
        /**
         * Each KeyBean carries its own itemid, keyword, edittime and num, all as strings.
         */
        private List<KeyBean> keyworlist;

        public NumBean getNewhousenum() {
            return newhousenum;
        }

        public void setNewhousenum(NumBean newhousenum) {
            this.newhousenum = newhousenum;
        }

        public NumBean getCommunitynum() {
            return communitynum;
        }

        public void setCommunitynum(NumBean communitynum) {
            this.communitynum = communitynum;
        }

        public NumBean getSalenum() {
            return salenum;
        }

        public void setSalenum(NumBean salenum) {
            this.salenum = salenum;
        }

        public NumBean getRentnum() {
            return rentnum;
        }

        public void setRentnum(NumBean rentnum) {
            this.rentnum = rentnum;
        }

        public NumBean getArticlenum() {
            return articlenum;
        }

        public void setArticlenum(NumBean articlenum) {
            this.articlenum = articlenum;
        }

        public List<KeyBean> getKeyworlist() {
            return keyworlist;
        }

        public void setKeyworlist(List<KeyBean> keyworlist) {
            this.keyworlist = keyworlist;
        }

    }

    /**
     * Wraps a single count as text; nothing here parses it into a number.
     */
    public static class NumBean {

        private String num;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }

    public static class KeyBean {

        private String itemid;
        private String keyword;
        private String edittime;
        private String num;

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
