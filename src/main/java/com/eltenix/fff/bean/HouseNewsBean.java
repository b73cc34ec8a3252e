/*
 * Holds a news list response and converts it for display. DataBean carries a list of HtrendsBean
 * items, and convertToViewNewsBeans copies each item's fields into a new ViewNewsBean in the same
 * order. Nothing is cached; each call builds a fresh list.
 */
package com.eltenix.fff.bean;

import java.util.ArrayList;
import java.util.List;

public class HouseNewsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its htrends list is the only input convertToViewNewsBeans reads.
     */
    public static class DataBean {
        private List<HtrendsBean> htrends;

        public List<HtrendsBean> getHtrends() {
            return htrends;
        }

        public void setHtrends(List<HtrendsBean> htrends) {
            this.htrends = htrends;
        }

    }
    /**
     * One news item; the wx_ fields feed the share text and the share picture of the converted
     * bean.
     */
    public static class HtrendsBean {

        private String title;
        private String introduce;
        private String addtime;
        private String linkurl;
        private String wx_description;
        private String wx_icon;

        public String getWx_icon() {
            return wx_icon;
        }

        public void setWx_icon(String wx_icon) {
            this.wx_icon = wx_icon;
        }

        public String getWx_description() {
            return wx_description;
        }

        public void setWx_description(String wx_description) {
            this.wx_description = wx_description;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }


    }

    /**
     * Requires a non-null data argument, since getHtrends is called on it directly; a null htrends
     * list yields an empty ArrayList rather than null. For two items, the result holds two
     * ViewNewsBeans in the same order.
     */
    public static ArrayList<ViewNewsBean> convertToViewNewsBeans(DataBean data) {
        ArrayList<ViewNewsBean> beans = new ArrayList<>();
        if (data.getHtrends() != null) {
            for (HtrendsBean bean : data.getHtrends()) {
                ViewNewsBean viewNewsBean = ViewNewsBean.create();
                viewNewsBean.setTitle(bean.getTitle());
                // Field names change here: introduce becomes content, addtime becomes createData,
                // and wx_description and wx_icon become shareContent and sharePic.
                viewNewsBean.setContent(bean.getIntroduce());
                viewNewsBean.setCreateData(bean.getAddtime());

                viewNewsBean.setUrl(bean.getLinkurl());
                viewNewsBean.setShareContent(bean.getWx_description());
                viewNewsBean.setSharePic(bean.getWx_icon());
                beans.add(viewNewsBean);
            }
        }
        return beans;
    }
}
