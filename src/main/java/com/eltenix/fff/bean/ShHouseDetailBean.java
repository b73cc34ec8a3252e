/*
 * Holds the parsed detail response of a second-hand listing and turns its data into one view bean
 * per section of the detail page. Each public converter reads the parts it needs from the DataBean
 * and returns a newly created view bean. When the item, member or community it needs is null, the
 * bean comes back partly or wholly unfilled. None of the converters checks the DataBean itself for
 * null. houseType is shared by the basic facts and the list rows, and floor formats the floor of
 * the basic facts. The price chart is filled by HouseDetailBean.fillPriceChart. The nested beans
 * have getters only.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;


import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a second-hand listing (mobile/api/saleShow.inc.php). The converters below turn data
 * into the view beans of the sections of the detail page.
 */
public class ShHouseDetailBean extends BaseBean {

    /**
     * Null until the response is parsed into it. Every converter dereferences the DataBean it is
     * given, so callers must check getData() for null first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One banner per picture of item.thumbs (comma-separated URLs); with no thumbs the single
     * thumb is used. Never null.
     */
    public static ArrayList<ViewHouseBannerBean> convertToViewHouseBannerBeans(DataBean data) {
        ArrayList<ViewHouseBannerBean> beans = new ArrayList<>();
        ItemBean item = data.getItem();
        if (item == null)
            return beans;
        if (!TextUtils.isEmpty(item.getThumbs())) {
            // split drops trailing empty strings but keeps inner ones. Those, and any blank
            // entries, are skipped, and each URL is trimmed. For example, "a.jpg, b.jpg," gives
            // two banners, a.jpg and b.jpg.
            for (String pic : item.getThumbs().split(",")) {
                if (TextUtils.isEmpty(pic.trim()))
                    continue;
                ViewHouseBannerBean bannerBean = ViewHouseBannerBean.create();
                bannerBean.setPicUrl(pic.trim());
                beans.add(bannerBean);
            }
        } else if (!TextUtils.isEmpty(item.getThumb())) {
            ViewHouseBannerBean bannerBean = ViewHouseBannerBean.create();
            bannerBean.setPicUrl(item.getThumb());
            beans.add(bannerBean);
        }
        return beans;
    }

    /**
     * The basic facts of the listing. The price is in 万; the floor is "floor1/floor2层"; the
     * tag is monly (e.g. 满五).
     */
    public static ViewShHouseDetailBean convertToViewShHouseDetailBean(DataBean data) {
        ViewShHouseDetailBean bean = ViewShHouseDetailBean.create();
        ItemBean item = data.getItem();
        // Without an item, the view bean is returned as create() made it, with no tag and no
        // units.
        if (item == null)
            return bean;
        bean.setHouseName(item.getTitle());
        // Relies on getTags() returning a list after create(). monly is added only when non-empty,
        // so an empty tag never shows.
        if (!TextUtils.isEmpty(item.getMonly()))
            bean.getTags().add(item.getMonly());
        // The price is passed through untouched. 万 goes into its own unit field rather than being
        // appended.
        bean.setSalePrice(item.getPrice());
        bean.setSaleUnit("万");
        // For example, room "3", hall "2" and an empty toilet give 3室2厅.
        bean.setHouseType(houseType(item.getRoom(), item.getHall(), item.getToilet()));
        bean.setHouseSize(item.getHouseearm());
        bean.setHouseSizeUnit("㎡");
        bean.setHouseFaceTo(item.getToward());
        // floor1 is passed as the floor and floor2 as the count. For example, only floor2 "18"
        // gives 共18层.
        bean.setFloor(floor(item.getFloor1(), item.getFloor2()));
        bean.setFloorType(item.getCatname());
        bean.setElevator(item.getElevator());
        bean.setDecoration(item.getFitment());
        bean.setPeriod(item.getHouseyear());
        // The community name and id come from the item, not from the community bean, so this
        // section shows them even when community is null.
        bean.setCommunityName(item.getHousename());
        bean.setCommunityId(item.getHouseid());
        return bean;
    }

    /**
     * The contact of the listing and the owner's texts, one item per non-empty text: 核心卖点,
     * 业主心态, 小区配套, 服务介绍.
     */
    public static ViewShRentHouseIntroBean convertToViewShRentHouseIntroBean(DataBean data) {
        ViewShRentHouseIntroBean bean = ViewShRentHouseIntroBean.create();
        ItemBean item = data.getItem();
        MemberBean member = data.getMember();
        // The member fills the contact first. The item's own truename and mobile below replace it
        // when they are non-empty, so the listing's contact wins over the member's.
        if (member != null) {
            bean.setUserIcon(member.getIconurl());
            bean.setUserName(member.getTruename());
            bean.setUserFrom(member.getCompany());
            // telephone is used only when the member's mobile is null or empty. Otherwise the
            // mobile is shown.
            bean.setUserPhone(TextUtils.isEmpty(member.getMobile()) ? member.getTelephone() : member.getMobile());
        }
        // Without an item, only the member's contact is set and the intro list stays empty.
        if (item == null)
            return bean;
        if (!TextUtils.isEmpty(item.getTruename()))
            bean.setUserName(item.getTruename());
        if (!TextUtils.isEmpty(item.getMobile()))
            bean.setUserPhone(item.getMobile());
        // Items are added in this fixed order. addIntroItem skips any empty text without leaving a
        // gap.
        addIntroItem(bean, "核心卖点", item.getCore_content());
        addIntroItem(bean, "业主心态", item.getOwner_content());
        addIntroItem(bean, "小区配套", item.getCom_content());
        addIntroItem(bean, "服务介绍", item.getIn_content());
        return bean;
    }

    /**
     * The community of the listing with its reference price (元/㎡) and one chart point per entry
     * of price (x = index, y = price) labelled with its month.
     */
    public static ViewShCommunityIntroBean convertToViewShCommunityIntroBean(DataBean data) {
        ViewShCommunityIntroBean bean = ViewShCommunityIntroBean.create();
        CommunityBean community = data.getCommunity();
        // Both units are set before the branches, so the 待定 paths below can clear just the
        // reference unit.
        bean.setReferPriceUnit("元/㎡");
        bean.setChartUnit("元/㎡");
        if (community != null) {
            bean.setCommunityId(community.getItemid());
            bean.setCommunityName(community.getTitle());
            bean.setCommunityPic(community.getThumb());
            // Only an empty or exactly "0" pmprice shows 待定 with no unit. A value such as "0.00"
            // is not equal to "0", so it is shown as given with 元/㎡.
            if (TextUtils.isEmpty(community.getPmprice()) || "0".equals(community.getPmprice())) {
                bean.setReferPrice("待定");
                bean.setReferPriceUnit("");
            } else {
                bean.setReferPrice(community.getPmprice());
            }
            bean.setBuildingPeriod(community.getCompletion());
            bean.setBuildingArea(community.getLp_area());
            bean.setHouseNum(community.getHouseholds());
        } else {
            bean.setReferPrice("待定");
            bean.setReferPriceUnit("");
        }
        // fillPriceChart adds its points to the bean's own chart and x-axis lists and returns a
        // range. As used here, index 0 is the minimum and index 1 the maximum.
        float[] range = HouseDetailBean.fillPriceChart(data.getPrice(), bean.getChartData(), bean.getxAxis());
        bean.setMaxPrice(range[1]);
        bean.setMinPrice(range[0]);
        return bean;
    }

    /**
     * Other listings of the same community (samelist).
     */
    public static ArrayList<ViewHomeBean.HomeHouseBean> convertToHouseBeans(DataBean data) {
        return convertToHomeHouseBeans(data.getSamelist());
    }

    /**
     * Recommended listings (tuijian).
     */
    public static ArrayList<ViewHomeBean.HomeHouseBean> convertToRecommendHouseBeans(DataBean data) {
        return convertToHomeHouseBeans(data.getTuijian());
    }

    /**
     * Sale rows as on the home page: layout from the non-empty counts, size in m², price in
     * 万/套, monly as the label.
     */
    static ArrayList<ViewHomeBean.HomeHouseBean> convertToHomeHouseBeans(List<HomeDataBean.SaleBean> sales) {
        ArrayList<ViewHomeBean.HomeHouseBean> beans = new ArrayList<>();
        if (sales == null)
            return beans;
        for (HomeDataBean.SaleBean saleBean : sales) {
            ViewHomeBean.HomeHouseBean homeHouseBean = ViewHomeBean.HomeHouseBean.create();
            homeHouseBean.setHousePic(saleBean.getThumb());
            homeHouseBean.setHouseName(saleBean.getTitle());
            homeHouseBean.setHouseId(saleBean.getItemid());
            // For example, room "2", an empty hall and toilet "1" give 2室1卫.
            homeHouseBean.setHouseNumRange(houseType(saleBean.getRoom(), saleBean.getHall(), saleBean.getToilet()));
            homeHouseBean.setHouseFaceTo(saleBean.getToward());
            // The size is set only when houseearm is non-empty, so "89" becomes "89m²". Otherwise
            // the size range stays as create() left it.
            if (!TextUtils.isEmpty(saleBean.getHouseearm()))
                homeHouseBean.setHouseSizeRange(saleBean.getHouseearm().concat("m\u00B2"));
            homeHouseBean.setCommunity(saleBean.getHousename());
            // The price is taken raw. The unit 万/套 is set beside it rather than appended.
            homeHouseBean.setHousePrice(saleBean.getPrice());
            homeHouseBean.setHousePriceUnit("万/套");
            if (!TextUtils.isEmpty(saleBean.getMonly()))
                homeHouseBean.getLabels().add(saleBean.getMonly());
            // Every row built here is flagged as second-hand, because this converter only receives
            // sale rows.
            homeHouseBean.setShHouse(true);
            beans.add(homeHouseBean);
        }
        return beans;
    }

    /**
     * "3室2厅1卫" from the non-empty counts; all empty gives "".
     */
    static String houseType(String room, String hall, String toilet) {
        // Parts always come in the order room, hall, toilet. Each empty count is skipped along
        // with its unit character, so the result never shows a unit without a number.
        StringBuilder houseType = new StringBuilder();
        if (!TextUtils.isEmpty(room))
            houseType.append(room).append("室");
        if (!TextUtils.isEmpty(hall))
            houseType.append(hall).append("厅");
        if (!TextUtils.isEmpty(toilet))
            houseType.append(toilet).append("卫");
        return houseType.toString();
    }

    /**
     * "5/18层" for floor 5 of 18; only one of them gives "5层" or "共18层"; none gives "".
     */
    static String floor(String floor, String floorCount) {
        // The combined form is checked first. For example, floor "5" and floorCount "18" give
        // 5/18层, and floor "5" with an empty count gives 5层.
        if (!TextUtils.isEmpty(floor) && !TextUtils.isEmpty(floorCount))
            return floor.concat("/").concat(floorCount).concat("层");
        if (!TextUtils.isEmpty(floor))
            return floor.concat("层");
        if (!TextUtils.isEmpty(floorCount))
            return "共".concat(floorCount).concat("层");
        return "";
    }

    /**
     * Adds one intro item only when pointDesc is non-empty, with point as its label, for example
     * 核心卖点. Null or empty owner texts therefore leave no blank row in the list.
     */
    static void addIntroItem(ViewShRentHouseIntroBean bean, String point, String pointDesc) {
        if (TextUtils.isEmpty(pointDesc))
            return;
        ViewShRentHouseIntroItemBean itemBean = ViewShRentHouseIntroItemBean.create();
        itemBean.setPoint(point);
        itemBean.setPointDesc(pointDesc);
        bean.getHouseIntroItemBeans().add(itemBean);
    }

    /**
     * map_x is the latitude and map_y the longitude, both numeric strings. salefollow is the
     * number of collects (an integer string), isfollow "1" when the user collected the listing.
     */
    public static class DataBean {
        private ItemBean item;
        private MemberBean member;
        private CommunityBean community;
        /**
         * Monthly price points of the community. In this class they are read only when the
         * community section's chart is filled.
         */
        private List<HouseDetailBean.PriceBean> price;
        /**
         * samelist feeds convertToHouseBeans and tuijian feeds convertToRecommendHouseBeans.
         * Either list may be null, which gives an empty result.
         */
        private List<HomeDataBean.SaleBean> samelist;
        private List<HomeDataBean.SaleBean> tuijian;
        private String map_x;
        private String map_y;
        private String isfollow;
        private String salefollow;
        private String wx_linkurl;
        private String wx_title;
        private String wx_icon;
        private String wx_description;

        public ItemBean getItem() {
            return item;
        }

        public MemberBean getMember() {
            return member;
        }

        public CommunityBean getCommunity() {
            return community;
        }

        public List<HouseDetailBean.PriceBean> getPrice() {
            return price;
        }

        public List<HomeDataBean.SaleBean> getSamelist() {
            return samelist;
        }

        public List<HomeDataBean.SaleBean> getTuijian() {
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

        public String getSalefollow() {
            return salefollow;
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
     * The listing as released (the keys of mobile/api/mySale.inc.php) plus the community name
     * (housename), the first picture (thumb) and fitment and elevator.
     */
    public static class ItemBean {
        private String itemid;
        private String title;
        private String thumb;
        /**
         * When thumbs is non-empty it is used instead of thumb for the banners.
         */
        private String thumbs;
        private String houseid;
        /**
         * housename and houseid become the community name and id of the basic facts.
         */
        private String housename;
        private String price;
        private String room;
        private String hall;
        private String toilet;
        private String toward;
        private String houseearm;
        private String monly;
        private String floor1;
        private String floor2;
        private String houseyear;
        private String catname;
        /**
         * fitment and elevator are passed through unchanged as the decoration and elevator of the
         * basic facts.
         */
        private String fitment;
        private String elevator;
        private String core_content;
        private String owner_content;
        private String com_content;
        private String in_content;
        /**
         * When non-empty, these replace the member's name and phone in the contact section.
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

        public String getMonly() {
            return monly;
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

        public String getElevator() {
            return elevator;
        }

        public String getCore_content() {
            return core_content;
        }

        public String getOwner_content() {
            return owner_content;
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

    /**
     * The member who released the listing.
     */
    public static class MemberBean {
        private String truename;
        private String iconurl;
        private String company;
        /**
         * mobile is preferred for the contact phone. telephone is used only when mobile is null or
         * empty.
         */
        private String mobile;
        private String telephone;

        public String getTruename() {
            return truename;
        }

        public String getIconurl() {
            return iconurl;
        }

        public String getCompany() {
            return company;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTelephone() {
            return telephone;
        }
    }

    /**
     * The community of the listing: pmprice is its average price per ㎡, completion the year it was
     * built, lp_area its building area and households its number of homes.
     */
    public static class CommunityBean {
        private String itemid;
        private String title;
        private String thumb;
        /**
         * An empty pmprice, or one exactly "0", is shown as 待定 with no unit.
         */
        private String pmprice;
        private String completion;
        private String lp_area;
        private String households;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPmprice() {
            return pmprice;
        }

        public String getCompletion() {
            return completion;
        }

        public String getLp_area() {
            return lp_area;
        }

        public String getHouseholds() {
            return households;
        }
    }
}
