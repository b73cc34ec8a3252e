/*
 * Holds a distribution detail response whose payload sits in a nested DataBean of string fields
 * and lists, and turns that payload into view-side beans. Both static converters take the DataBean
 * rather than the outer bean, so callers go through getData() first. One builds a
 * ViewDistributionDetailBean of display fields, and the other builds the list of banner picture
 * beans from the lunbo thumbnails. Neither converter changes the DataBean, and each returns a new
 * object on every call.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DistributionDetailBean extends BaseBean{
    /**
     * Null until assigned; getData() returns it as is, and passing null to either converter fails
     * at that converter's first getter call.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Copies DataBean fields one to one into a new ViewDistributionDetailBean. The exceptions are
     * the category list, which is joined into one string, two fixed unit strings, and a
     * placeholder for the commission. The argument must be non-null because the first setter call
     * dereferences it, and null fields are passed on as null except yongjin.
     */
    public static ViewDistributionDetailBean convertToViewDistributionDetailBean(DataBean distributionDetailBean){
        ViewDistributionDetailBean viewDistributionDetailBean = new ViewDistributionDetailBean();
        viewDistributionDetailBean.setTitle(distributionDetailBean.getTitle());
        // time feeds the current date and totime the end date; neither is parsed nor compared
        // here, so their text format is shown exactly as received.
        viewDistributionDetailBean.setCurrentDate(distributionDetailBean.getTime());
        viewDistributionDetailBean.setEndDate(distributionDetailBean.getTotime());
        viewDistributionDetailBean.setPrice(distributionDetailBean.getPrice());
        // Checks null before size, so a missing or empty category list leaves the property company
        // type unset instead of setting it to an empty string.
        if(distributionDetailBean.getCatname() != null  && distributionDetailBean.getCatname().size() > 0){
            StringBuilder kindsString = new StringBuilder();
            // Joins the category names with two spaces between them: for catnames A, B, C the
            // result is "A  B  C". A null catname inside an entry is appended by StringBuilder as
            // the text null.
            for(DataBean.CatnameBean catnameBean : distributionDetailBean.getCatname()){
                kindsString.append(catnameBean.getCatname());
                // The separator is skipped for an entry equal to the list's last element;
                // CatnameBean defines no equals, so this is a reference check, and the last
                // element is fetched again from the list on every pass.
                if(!catnameBean.equals(distributionDetailBean.getCatname().get(distributionDetailBean.getCatname().size() - 1))){
                    kindsString.append("  ");
                }
            }
            viewDistributionDetailBean.setPropertyCompanyType(kindsString.toString());
        }
        // lp_costs stays text and is paired with a fixed per-month unit string; no number parsing
        // happens, so whatever format the source sent is displayed as is.
        viewDistributionDetailBean.setPropertyCompanyPrice(distributionDetailBean.getLp_costs());
        viewDistributionDetailBean.setPropertyCompanyPriceUnit("元/月");

        viewDistributionDetailBean.setSaleTime(distributionDetailBean.getSelltime());
        // lp_area is likewise passed through as text and paired with a fixed square-metre unit.
        viewDistributionDetailBean.setSize(distributionDetailBean.getLp_area());
        viewDistributionDetailBean.setSizeUnit("m²");
        viewDistributionDetailBean.setHandoverTime(distributionDetailBean.getCompletion());
        viewDistributionDetailBean.setDeveloper(distributionDetailBean.getKfs());
        viewDistributionDetailBean.setAddress(distributionDetailBean.getAddress());
        // The three counters map as star4 to deal number, star1 to ordain number and star0 to
        // recommend number; keep this mapping if the fields change.
        viewDistributionDetailBean.setDealNum(distributionDetailBean.getStar4());
        viewDistributionDetailBean.setOrdainNum(distributionDetailBean.getStar1());
        viewDistributionDetailBean.setRecommendNum(distributionDetailBean.getStar0());
        // TextUtils.isEmpty treats null and a zero-length string alike, so either shows the fixed
        // placeholder text; a whitespace-only value counts as non-empty and is passed through.
        viewDistributionDetailBean.setRecommendCommission(TextUtils.isEmpty(distributionDetailBean.getYongjin()) ? "待定" : distributionDetailBean.getYongjin());
        return viewDistributionDetailBean;
    }

    /**
     * Builds one banner bean per lunbo thumbnail, in list order, into a fresh ArrayList. A null
     * lunbo yields an empty list rather than null, so callers can iterate the result without
     * checking. The argument itself must be non-null.
     */
    public static ArrayList<ViewHouseBannerBean> convertToViewHouseBannerBeans(DataBean distributionDetailBean){
        ArrayList<ViewHouseBannerBean> viewHouseBannerBeans = new ArrayList<>();
        if(distributionDetailBean.getLunbo() != null){
            for(ThumbBean thumbBean : distributionDetailBean.getLunbo()){
                // Each banner bean comes from the ViewHouseBannerBean.create() factory and only
                // its picture URL is set here; a null thumb value is copied through unchanged.
                ViewHouseBannerBean viewHouseBannerBean = ViewHouseBannerBean.create();
                viewHouseBannerBean.setPicUrl(thumbBean.getThumb());
                viewHouseBannerBeans.add(viewHouseBannerBean);
            }
        }
        return viewHouseBannerBeans;
    }

    /**
     * Flat holder for the detail payload in which every scalar field is a String, including
     * counts, coordinates and prices, so any numeric conversion is left to the code that reads
     * them. The getters return stored values and list references directly.
     */
    public static class DataBean {
        private String itemid;
        private String title;
        private String totime;
        private String price_sta;
        private String price;
        private String lp_costs;
        private String selltime;
        private String lp_area;
        private String completion;
        private String kfs;
        private String address;
        private String star4;
        private String star1;
        private String star0;
        private String yongjin;
        private String introduce;
        private String status;
        private String map;
        private String catid;
        private String content;
        private String time;
        private String tphone;
        private String lat;
        private String lng;
        private String wx_title;
        private String wx_description;
        private String wx_linkurl;
        private String wx_icon;
        /**
         * Banner thumbnails read by convertToViewHouseBannerBeans; may be null, which that
         * converter turns into an empty result.
         */
        private List<ThumbBean> lunbo;
        /**
         * Category entries joined by convertToViewDistributionDetailBean; may be null or empty, in
         * which case no type string is set.
         */
        private List<CatnameBean> catname;

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotime() {
            return totime;
        }

        public void setTotime(String totime) {
            this.totime = totime;
        }

        public String getPrice_sta() {
            return price_sta;
        }

        public void setPrice_sta(String price_sta) {
            this.price_sta = price_sta;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLp_costs() {
            return lp_costs;
        }

        public void setLp_costs(String lp_costs) {
            this.lp_costs = lp_costs;
        }

        public String getSelltime() {
            return selltime;
        }

        public void setSelltime(String selltime) {
            this.selltime = selltime;
        }

        public String getLp_area() {
            return lp_area;
        }

        public void setLp_area(String lp_area) {
            this.lp_area = lp_area;
        }

        public String getCompletion() {
            return completion;
        }

        public void setCompletion(String completion) {
            this.completion = completion;
        }

        public String getKfs() {
            return kfs;
        }

        public void setKfs(String kfs) {
            this.kfs = kfs;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getStar4() {
            return star4;
        }

        public void setStar4(String star4) {
            this.star4 = star4;
        }

        public String getStar1() {
            return star1;
        }

        public void setStar1(String star1) {
            this.star1 = star1;
        }

        public String getStar0() {
            return star0;
        }

        public void setStar0(String star0) {
            this.star0 = star0;
        }

        public String getYongjin() {
            return yongjin;
        }

        public void setYongjin(String yongjin) {
            this.yongjin = yongjin;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMap() {
            return map;
        }

        public void setMap(String map) {
            this.map = map;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTphone() {
            return tphone;
        }

        public void setTphone(String tphone) {
            this.tphone = tphone;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getWx_title() {
            return wx_title;
        }

        public void setWx_title(String wx_title) {
            this.wx_title = wx_title;
        }

        public String getWx_description() {
            return wx_description;
        }

        public void setWx_description(String wx_description) {
            this.wx_description = wx_description;
        }

        public String getWx_linkurl() {
            return wx_linkurl;
        }

        public void setWx_linkurl(String wx_linkurl) {
            this.wx_linkurl = wx_linkurl;
        }

        public String getWx_icon() {
            return wx_icon;
        }

        public void setWx_icon(String wx_icon) {
            this.wx_icon = wx_icon;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in the next converter
         * call.
         */
        public List<ThumbBean> getLunbo() {
            return lunbo;
        }

        public void setLunbo(List<ThumbBean> lunbo) {
            this.lunbo = lunbo;
        }

        public List<CatnameBean> getCatname() {
            return catname;
        }

        public void setCatname(List<CatnameBean> catname) {
            this.catname = catname;
        }

        /**
         * One category entry. The converter reads only catname from it, and because no equals is
         * defined, entries are compared by reference when the converter looks for the list's last
         * element.
         */
        public static class CatnameBean {
            /**
             * catid : 38
             * moduleid : 10
             * catname : 在售楼盘
             */

            private String catid;
            private String moduleid;
            private String catname;

            public String getCatid() {
                return catid;
            }

            public void setCatid(String catid) {
                this.catid = catid;
            }

            public String getModuleid() {
                return moduleid;
            }

            public void setModuleid(String moduleid) {
                this.moduleid = moduleid;
            }

            public String getCatname() {
                return catname;
            }

            public void setCatname(String catname) {
                this.catname = catname;
            }
        }
    }
}
