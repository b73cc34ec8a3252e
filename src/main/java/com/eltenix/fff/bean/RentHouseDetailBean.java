/*
 * Turns one rental detail response into the view beans of the detail page. Each public converter
 * takes the same DataBean, reads its item, member, samelist or tuijian, and returns a new view
 * bean or list. When its source is null, a converter returns early with what it has instead of
 * failing. Layout, floor and intro items come from static helpers on ShHouseDetailBean, and both
 * listing lists go through convertToHomeHouseBeans. No converter writes to data.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a rental listing (mobile/api/rentShow.inc.php). The converters below turn data
 * into the view beans of the sections of the detail page.
 */
public class RentHouseDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One banner per picture of item.thumbs (comma-separated URLs); with no thumbs the single
     * thumb is used. Never null.
     */
    public static ArrayList<ViewHouseBannerBean> convertToViewHouseBannerBeans(DataBean data) {
        // The list is made before the null check, so the early return below still yields an empty
        // list and never null.
        ArrayList<ViewHouseBannerBean> beans = new ArrayList<>();
        ItemBean item = data.getItem();
        if (item == null)
            return beans;
        // A non-empty thumbs always wins. Even if every piece turns out blank, the result is empty
        // and thumb is not tried.
        if (!TextUtils.isEmpty(item.getThumbs())) {
            // split(",") drops trailing empty pieces, and the trim check skips blank inner ones.
            // Example: "a.jpg, ,b.jpg" gives two banners, "a.jpg" and "b.jpg".
            for (String pic : item.getThumbs().split(",")) {
                if (TextUtils.isEmpty(pic.trim()))
                    continue;
                ViewHouseBannerBean bannerBean = ViewHouseBannerBean.create();
                // The URL is stored trimmed, so spaces after commas do not reach the view.
                bannerBean.setPicUrl(pic.trim());
                beans.add(bannerBean);
            }
        } else if (!TextUtils.isEmpty(item.getThumb())) {
            ViewHouseBannerBean bannerBean = ViewHouseBannerBean.create();
            // The fallback thumb is stored as given, without trimming.
            bannerBean.setPicUrl(item.getThumb());
            beans.add(bannerBean);
        }
        return beans;
    }

    /**
     * The basic facts of the listing. The price is in 元/月; the floor is "floor1/floor2层"; the
     * tags are renttype and paytypes.
     */
    public static ViewRentHouseDetailBean convertToViewRentHouseDetailBean(DataBean data) {
        ViewRentHouseDetailBean bean = ViewRentHouseDetailBean.create();
        ItemBean item = data.getItem();
        // Without item, the bean is returned with nothing filled in by this method.
        if (item == null)
            return bean;
        bean.setHouseName(item.getTitle());
        // This method adds zero to two tags, renttype before paytypes, skipping empty ones.
        if (!TextUtils.isEmpty(item.getRenttype()))
            bean.getTags().add(item.getRenttype());
        if (!TextUtils.isEmpty(item.getPaytypes()))
            bean.getTags().add(item.getPaytypes());
        bean.setRentPrice(item.getPrice());
        // The unit is fixed text; price is copied without parsing.
        bean.setRentUnit("元/月");
        // The layout and floor texts come from static helpers on ShHouseDetailBean, so their
        // format is set there and not here.
        bean.setHouseType(ShHouseDetailBean.houseType(item.getRoom(), item.getHall(), item.getToilet()));
        bean.setHouseSize(item.getHouseearm());
        bean.setHouseSizeUnit("㎡");
        bean.setDecoration(item.getFitment());
        bean.setHouseFaceTo(item.getToward());
        bean.setFloor(ShHouseDetailBean.floor(item.getFloor1(), item.getFloor2()));
        bean.setHouseUseFor(item.getCatname());
        bean.setPeriod(item.getHouseyear());
        // The community name and id come from the listing's housename and houseid.
        bean.setCommunityName(item.getHousename());
        bean.setCommunityId(item.getHouseid());
        return bean;
    }

    /**
     * The contact of the listing and the owner's texts, one item per non-empty text: 小区配套,
     * 服务介绍.
     */
    public static ViewShRentHouseIntroBean convertToViewShRentHouseIntroBean(DataBean data) {
        ViewShRentHouseIntroBean bean = ViewShRentHouseIntroBean.create();
        ItemBean item = data.getItem();
        // member has the ShHouseDetailBean.MemberBean type, so rent and sale details share one
        // member shape.
        ShHouseDetailBean.MemberBean member = data.getMember();
        // Member values are set first so that the listing's own truename and mobile below can
        // replace them.
        if (member != null) {
            bean.setUserIcon(member.getIconurl());
            bean.setUserName(member.getTruename());
            bean.setUserFrom(member.getCompany());
            // mobile is preferred, and telephone is used only when mobile is empty or null.
            // Example: mobile "" and telephone "123" give the phone "123".
            bean.setUserPhone(TextUtils.isEmpty(member.getMobile()) ? member.getTelephone() : member.getMobile());
        }
        // With no item, the member's contact stays and no intro items are added.
        if (item == null)
            return bean;
        // The listing overrides the member only with non-empty values, so a blank truename or
        // mobile keeps the member's.
        if (!TextUtils.isEmpty(item.getTruename()))
            bean.setUserName(item.getTruename());
        if (!TextUtils.isEmpty(item.getMobile()))
            bean.setUserPhone(item.getMobile());
        // Each heading and its listing text go to the shared ShHouseDetailBean.addIntroItem
        // helper.
        ShHouseDetailBean.addIntroItem(bean, "小区配套", item.getCom_content());
        ShHouseDetailBean.addIntroItem(bean, "服务介绍", item.getIn_content());
        return bean;
    }

    /**
     * Other listings of the same community (samelist).
     */
    public static ArrayList<ViewHomeBean.HomeHouseBean> convertToHouseBeans(DataBean data) {
        // Uses the same row builder as the recommended list; a null samelist gives an empty list.
        return convertToHomeHouseBeans(data.getSamelist());
    }

    /**
     * Recommended listings (tuijian).
     */
    public static ArrayList<ViewHomeBean.HomeHouseBean> convertToRecommendHouseBeans(DataBean data) {
        // A null tuijian gives an empty list, not null.
        return convertToHomeHouseBeans(data.getTuijian());
    }

    /**
     * Rent rows as on the home page: layout from the non-empty counts, size in m², price in
     * 元/月, labels renttype then paytypes (or paytype and paytype2 joined).
     */
    static ArrayList<ViewHomeBean.HomeHouseBean> convertToHomeHouseBeans(List<HomeDataBean.RentBean> rents) {
        ArrayList<ViewHomeBean.HomeHouseBean> beans = new ArrayList<>();
        // A null rents yields an empty list rather than null.
        if (rents == null)
            return beans;
        for (HomeDataBean.RentBean rentBean : rents) {
            ViewHomeBean.HomeHouseBean homeHouseBean = ViewHomeBean.HomeHouseBean.create();
            homeHouseBean.setHousePic(rentBean.getThumb());
            homeHouseBean.setHouseName(rentBean.getTitle());
            homeHouseBean.setHouseId(rentBean.getItemid());
            // The layout text is built from the three counts by the shared
            // ShHouseDetailBean.houseType helper.
            homeHouseBean.setHouseNumRange(ShHouseDetailBean.houseType(rentBean.getRoom(), rentBean.getHall(), rentBean.getToilet()));
            // The size gets "m²" only when present, so an empty houseearm leaves the size unset
            // rather than showing a bare unit. Example: "89" gives "89m²".
            if (!TextUtils.isEmpty(rentBean.getHouseearm()))
                homeHouseBean.setHouseSizeRange(rentBean.getHouseearm().concat("m\u00B2"));
            homeHouseBean.setHouseFaceTo(rentBean.getToward());
            homeHouseBean.setCommunity(rentBean.getHousename());
            homeHouseBean.setHousePrice(rentBean.getPrice());
            homeHouseBean.setHousePriceUnit("元/月");
            if (!TextUtils.isEmpty(rentBean.getRenttype()))
                homeHouseBean.getLabels().add(rentBean.getRenttype());
            // paytypes takes precedence. Only when it is empty are paytype and paytype2 joined,
            // with no separator, into one label. Example: paytype "A" and paytype2 "B" give the
            // single label "AB".
            if (!TextUtils.isEmpty(rentBean.getPaytypes())) {
                homeHouseBean.getLabels().add(rentBean.getPaytypes());
            } else {
                String payTags = "";
                if (!TextUtils.isEmpty(rentBean.getPaytype()))
                    payTags = payTags.concat(rentBean.getPaytype());
                if (!TextUtils.isEmpty(rentBean.getPaytype2()))
                    payTags = payTags.concat(rentBean.getPaytype2());
                // When both parts are empty, no pay label is added, so each row gets zero to two
                // labels here.
                if (!TextUtils.isEmpty(payTags))
                    homeHouseBean.getLabels().add(payTags);
            }
            beans.add(homeHouseBean);
        }
        return beans;
    }

    /**
     * map_x is the latitude and map_y the longitude, both numeric strings. rentfollow is the
     * number of collects (an integer string), isfollow "1" when the user collected the listing.
     */
    public static class DataBean {
        private ItemBean item;
        private ShHouseDetailBean.MemberBean member;
        /**
         * samelist and tuijian reuse the home page's RentBean type, which lets one converter serve
         * both lists.
         */
        private List<HomeDataBean.RentBean> samelist;
        private List<HomeDataBean.RentBean> tuijian;
        private String map_x;
        private String map_y;
        private String isfollow;
        private String rentfollow;
        /**
         * Callers read the wx_ strings straight from data; none of the converters in this class
         * copies them.
         */
        private String wx_linkurl;
        private String wx_title;
        private String wx_icon;
        private String wx_description;

        public ItemBean getItem() {
            return item;
        }

        public ShHouseDetailBean.MemberBean getMember() {
            return member;
        }

        public List<HomeDataBean.RentBean> getSamelist() {
            return samelist;
        }

        public List<HomeDataBean.RentBean> getTuijian() {
            return tuijian;
        }

        public String getMap_x() {
            return map_x;
        }

        public String getMap_y() {
            return map_y;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getRentfollow() {
            return rentfollow;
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
     * The listing as released (the keys of mobile/api/myRent.inc.php) plus the community name
     * (housename), the first picture (thumb), paytypes and fitment.
     */
    public static class ItemBean {
        private String itemid;
        private String title;
        /**
         * thumb is the single picture and thumbs the comma-separated list; the banner converter
         * falls back to thumb only when thumbs is empty.
         */
        private String thumb;
        private String thumbs;
        private String houseid;
        private String housename;
        private String price;
        private String room;
        private String hall;
        private String toilet;
        private String toward;
        private String houseearm;
        private String renttype;
        private String paytypes;
        /**
         * floor1 and floor2 are passed together to ShHouseDetailBean.floor.
         */
        private String floor1;
        private String floor2;
        private String houseyear;
        private String catname;
        private String fitment;
        private String com_content;
        private String in_content;
        /**
         * When non-empty, truename and mobile replace the member's name and phone in the intro
         * bean.
         */
        private String truename;
        private String mobile;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getThumbs() {
            return thumbs;
        }

        public String getHouseid() {
            return houseid;
        }

        public String getHousename() {
            return housename;
        }

        public String getPrice() {
            return price;
        }

        public String getRoom() {
            return room;
        }

        public String getHall() {
            return hall;
        }

        public String getToilet() {
            return toilet;
        }

        public String getToward() {
            return toward;
        }

        public String getHouseearm() {
            return houseearm;
        }

        public String getRenttype() {
            return renttype;
        }

        public String getPaytypes() {
            return paytypes;
        }

        public String getFloor1() {
            return floor1;
        }

        public String getFloor2() {
            return floor2;
        }

        public String getHouseyear() {
            return houseyear;
        }

        public String getCatname() {
            return catname;
        }

        public String getFitment() {
            return fitment;
        }

        public String getCom_content() {
            return com_content;
        }

        public String getIn_content() {
            return in_content;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
