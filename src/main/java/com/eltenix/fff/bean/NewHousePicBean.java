/*
 * Holds a picture response in which DataBean groups five lists that share the ThumbBean element
 * type, reached through the outer bean's data field.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class NewHousePicBean extends BaseBean {

    /**
     * Null until setData is called; callers must check it before reading any list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The five lists are independent, and any of them stays null if never set. The getters return
     * the stored reference, so edits made through one of them change this bean.
     */
    public static class DataBean {
        private List<ThumbBean> xglist;
        private List<ThumbBean> hxlist;
        private List<ThumbBean> yblist;
        private List<ThumbBean> sjlist;
        private List<ThumbBean> jtlist;

        public List<ThumbBean> getXglist() {
            return xglist;
        }

        public void setXglist(List<ThumbBean> xglist) {
            this.xglist = xglist;
        }

        public List<ThumbBean> getHxlist() {
            return hxlist;
        }

        public void setHxlist(List<ThumbBean> hxlist) {
            this.hxlist = hxlist;
        }

        public List<ThumbBean> getYblist() {
            return yblist;
        }

        public void setYblist(List<ThumbBean> yblist) {
            this.yblist = yblist;
        }

        public List<ThumbBean> getSjlist() {
            return sjlist;
        }

        public void setSjlist(List<ThumbBean> sjlist) {
            this.sjlist = sjlist;
        }

        public List<ThumbBean> getJtlist() {
            return jtlist;
        }

        public void setJtlist(List<ThumbBean> jtlist) {
            this.jtlist = jtlist;
        }
    }
}
