/*
 * Holds the parsed community detail response and turns its payload into ready-to-display beans for
 * the page. Every converter takes the DataBean from getData() and reads it without a null check.
 * Each one returns a bean or a list for its part of the page, while the nested DataBean, ItemBean
 * and TuijianBean only carry the server fields. Prices pass through isZero, which decides whether
 * a value is shown with its unit or replaced by the placeholder text.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a community (mobile/api/communityShow.inc.php). The converters below turn data into
 * the view beans of the sections of the detail page.
 */
public class CommunityDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One banner per picture of pics, in order. Never null.
     */
    public static ArrayList<ViewHouseBannerBean> convertToViewHouseBannerBeans(DataBean data) {
        ArrayList<ViewHouseBannerBean> beans = new ArrayList<>();
        // Missing pictures give an empty list; each banner takes only the thumb url.
        if (data.getPics() != null) {
            for (ThumbBean thumbBean : data.getPics()) {
                ViewHouseBannerBean bannerBean = ViewHouseBannerBean.create();
                bannerBean.setPicUrl(thumbBean.getThumb());
                beans.add(bannerBean);
            }
        }
        return beans;
    }

    /**
     * Name, address, the numbers of listings on sale and for rent (套), the average sale price
     * (元/㎡) and rent (元/月), where 0 or none shows "待定" without a unit.
     */
    public static ViewCommunityDetailInfoBean convertToViewCommunityDetailInfoBean(DataBean data) {
        ViewCommunityDetailInfoBean bean = ViewCommunityDetailInfoBean.create();
        // The listing counts come from DataBean rather than from the item, so they are filled even
        // when the item is missing; none or "" becomes "0".
        bean.setSaleNum(TextUtils.isEmpty(data.getOnSale()) ? "0" : data.getOnSale());
        bean.setSaleNumUnit("套");
        bean.setRentNum(TextUtils.isEmpty(data.getRenting()) ? "0" : data.getRenting());
        bean.setRentNumUnit("套");
        // Placeholders are set first, so a missing item or a zero price leaves "待定" with no unit.
        bean.setSalePrice("待定");
        bean.setSalePriceUnit("");
        bean.setRentPrice("待定");
        bean.setRentPriceUnit("");
        ItemBean item = data.getItem();
        // Without an item, the name, address, build year, use and developer stay unset on the
        // returned bean.
        if (item == null)
            return bean;
        bean.setCommunityName(item.getTitle());
        bean.setCommunityAddress(item.getAddress());
        // For example, pmprice "8500" shows 8500 元/㎡, "0.00" keeps 待定, and non-numeric text is
        // shown as it is, with the unit.
        if (!isZero(item.getPmprice())) {
            bean.setSalePrice(item.getPmprice());
            bean.setSalePriceUnit("元/㎡");
        }
        if (!isZero(item.getMonthprice())) {
            bean.setRentPrice(item.getMonthprice());
            bean.setRentPriceUnit("元/月");
        }
        bean.setPeriod(item.getCompletion());
        bean.setHouseUseFor(item.getCatname());
        bean.setDevCompany(item.getKfs());
        return bean;
    }

    public static ViewCommunityDetailIntroBean convertToViewCommunityDetailIntroBean(DataBean data) {
        ViewCommunityDetailIntroBean bean = new ViewCommunityDetailIntroBean();
        ItemBean item = data.getItem();
        // A missing item returns an intro bean with every field left unset.
        if (item == null)
            return bean;
        // catname feeds the property company type here, the same value that the info section shows
        // as house use.
        bean.setPropertyCompanyType(item.getCatname());
        bean.setGreenRatio(item.getLp_green());
        bean.setHouseholdNum(item.getHouseholds());
        bean.setCompleteTime(item.getCompletion());
        bean.setPropertyCompanyPrice(item.getLp_costs());
        bean.setParkingLotNum(item.getLp_car());
        return bean;
    }

    /**
     * The second-hand listings of the community.
     */
    public static ArrayList<ViewHomeBean.HomeHouseBean> convertToSaleBeans(DataBean data) {
        // Delegates to the second-hand detail converter, which receives the raw sale list as it
        // is, null included.
        return ShHouseDetailBean.convertToHomeHouseBeans(data.getSale());
    }

    /**
     * The rental listings of the community.
     */
    public static ArrayList<ViewHomeBean.HomeHouseBean> convertToRentBeans(DataBean data) {
        // Works like the sale list, through the rental detail converter.
        return RentHouseDetailBean.convertToHomeHouseBeans(data.getRent());
    }

    /**
     * Recommended communities: average price per ㎡ ("待定" when 0 or none), "在售N套" and
     * "在租N套" (left empty when the count is missing), the build year as "N年建成".
     */
    public static ArrayList<ViewCommunityDetailRecommendBean> convertToViewCommunityDetailRecommendBeans(DataBean data) {
        ArrayList<ViewCommunityDetailRecommendBean> beans = new ArrayList<>();
        // No recommendations give an empty list rather than null.
        if (data.getTuijian() == null)
            return beans;
        // Each recommendation becomes one card, in server order, whatever fields it lacks.
        for (TuijianBean tuijianBean : data.getTuijian()) {
            ViewCommunityDetailRecommendBean bean = ViewCommunityDetailRecommendBean.create();
            bean.setCommunityId(tuijianBean.getItemid());
            bean.setCommunityName(tuijianBean.getTitle());
            // Both the name and the title take the server's title.
            bean.setTitle(tuijianBean.getTitle());
            bean.setCommunityPic(tuijianBean.getThumb());
            bean.setCommunityAddress(tuijianBean.getAddress());
            // For example, completion "2012" becomes "2012年建成"; none stays empty.
            bean.setBuildingTime(TextUtils.isEmpty(tuijianBean.getCompletion()) ? "" : tuijianBean.getCompletion().concat("年建成"));
            // Same zero rule as the info section: a zero or missing price shows 待定 with an empty
            // unit.
            if (isZero(tuijianBean.getPmprice())) {
                bean.setPrice("待定");
                bean.setPriceUnit("");
            } else {
                bean.setPrice(tuijianBean.getPmprice());
                bean.setPriceUnit("元/㎡");
            }
            // For example, onSale "5" gives "在售5套". A missing count leaves saleNum unset rather
            // than showing 0, unlike the info section.
            if (!TextUtils.isEmpty(tuijianBean.getOnSale()))
                bean.setSaleNum("在售".concat(tuijianBean.getOnSale()).concat("套"));
            if (!TextUtils.isEmpty(tuijianBean.getRenting()))
                bean.setRentNum("在租".concat(tuijianBean.getRenting()).concat("套"));
            beans.add(bean);
        }
        return beans;
    }

    /**
     * True for none, "" and any form of zero ("0", "0.00").
     */
    private static boolean isZero(String value) {
        // None and "" are caught before parsing, so parseDouble never sees an empty string.
        if (TextUtils.isEmpty(value))
            return true;
        try {
            // Text that is not a number, e.g. "abc", is caught and counts as non-zero, so the
            // caller shows it with a unit instead of 待定.
            return Double.parseDouble(value) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * map_x is the latitude and map_y the longitude, both numeric strings. onSale and renting are
     * the numbers of published listings, comfollow the number of collects and isfollow "1" when the
     * user collected the community.
     */
    public static class DataBean {
        /**
         * The community itself; when it is null, the info and intro converters return their
         * defaults.
         */
        private ItemBean item;
        private List<ThumbBean> pics;
        /**
         * Listing types are shared with the home page data, so the house detail beans' converters
         * turn them into list rows.
         */
        private List<HomeDataBean.SaleBean> sale;
        private List<HomeDataBean.RentBean> rent;
        /**
         * Recommended communities, turned into cards by
         * convertToViewCommunityDetailRecommendBeans.
         */
        private List<TuijianBean> tuijian;
        private String map_x;
        private String map_y;
        /**
         * Counts kept as strings; the info section shows "0" when either one is empty.
         */
        private String onSale;
        private String renting;
        private String isfollow;
        private String comfollow;
        private String wx_linkurl;
        private String wx_title;
        private String wx_icon;
        private String wx_description;

        public ItemBean getItem() {
            return item;
        }

        public List<ThumbBean> getPics() {
            return pics;
        }

        public List<HomeDataBean.SaleBean> getSale() {
            return sale;
        }

        public List<HomeDataBean.RentBean> getRent() {
            return rent;
        }

        public List<TuijianBean> getTuijian() {
            return tuijian;
        }

        public String getMap_x() {
            return map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public String getOnSale() {
            return onSale;
        }

        public String getRenting() {
            return renting;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getComfollow() {
            return comfollow;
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
    }

    /**
     * The community: kfs is the developer, catname the property type, completion the build year,
     * lp_green the green ratio, households the number of homes, lp_costs the property fee, lp_car
     * the parking spaces; pmprice and monthprice are the average sale price per ㎡ and rent.
     */
    public static class ItemBean {
        private String itemid;
        private String title;
        private String thumb;
        private String address;
        private String kfs;
        private String catname;
        private String completion;
        private String lp_green;
        private String households;
        private String lp_costs;
        private String lp_car;
        /**
         * Numeric strings judged by isZero; zero or none means no price is shown.
         */
        private String pmprice;
        private String monthprice;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getAddress() {
            return address;
        }

        public String getKfs() {
            return kfs;
        }

        public String getCatname() {
            return catname;
        }

        public String getCompletion() {
            return completion;
        }

        public String getLp_green() {
            return lp_green;
        }

        public String getHouseholds() {
            return households;
        }

        public String getLp_costs() {
            return lp_costs;
        }

        public String getLp_car() {
            return lp_car;
        }

        public String getPmprice() {
            return pmprice;
        }

        public String getMonthprice() {
            return monthprice;
        }
    }

    /**
     * A recommended community.
     */
    public static class TuijianBean {
        /**
         * Copied into the communityId of the card.
         */
        private String itemid;
        private String title;
        private String thumb;
        private String address;
        /**
         * The build year, shown with the "年建成" suffix when present.
         */
        private String completion;
        private String pmprice;
        /**
         * Listing counts, shown with the "在售"/"在租" wording only when present.
         */
        private String onSale;
        private String renting;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getAddress() {
            return address;
        }

        public String getCompletion() {
            return completion;
        }

        public String getPmprice() {
            return pmprice;
        }

        public String getOnSale() {
            return onSale;
        }

        public String getRenting() {
            return renting;
        }
    }
}
