/*
 * Models the data behind a home screen: a header of banner, rotate-mag and mod lists, plus an
 * ordered list of ListData rows whose int type says which of their payloads applies (news, floor
 * news, hot floors or recommended houses). The nested static classes only hold values, and none of
 * them checks or derives anything except a few getters that turn a null or empty string into "".
 * The static create factories fill list fields with new empty ArrayLists so callers can add
 * straight away, while plain constructors leave those fields null. Getters hand back the live
 * lists, so adding to a returned list changes the bean itself.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class ViewHomeBean {

    /**
     * Int codes for ListData.type. Nothing in these classes checks that a row's type is one of
     * them, and a fresh ListData has type 0, which equals ITEM_TYPE_DEFAULT.
     */
    public static final int ITEM_TYPE_DEFAULT = 0;
    public static final int ITEM_TYPE_NEWS = 1;
    public static final int ITEM_TYPE_FLOOR_NEWS = 2;
    public static final int ITEM_TYPE_HOT_FLOOR = 3;
    public static final int ITEM_TYPE_RECOMMEND_HOUSE = 4;


    /**
     * Rows in display order; null on a bean built with new, an empty list when built through
     * createHomeViewBean.
     */
    private ArrayList<ListData> data;
    private HomeHeaderBean headerBean;
    /**
     * Share text and picture for the whole page, kept apart from the per-banner share fields in
     * BannerBean.
     */
    private String shareContent;
    private String sharePic;

    public HomeHeaderBean getHeaderBean() {
        return headerBean;
    }

    public void setHeaderBean(HomeHeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    /**
     * Returns the stored list itself, not a copy, so rows added to it become part of this bean.
     */
    public ArrayList<ListData> getData() {
        return data;
    }

    public void setData(ArrayList<ListData> data) {
        this.data = data;
    }


    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSharePic() {
        return sharePic;
    }

    /**
     * Builds a bean ready for filling: the header comes from HomeHeaderBean.create, so its three
     * lists are empty rather than null, and data is an empty list. No ListData rows are added
     * here, so each row still needs its own ListData.create.
     */
    public static ViewHomeBean createHomeViewBean() {
        ViewHomeBean result = new ViewHomeBean();
        result.setHeaderBean(HomeHeaderBean.create());
        result.setData(new ArrayList<ListData>());
        return result;
    }


    /**
     * Top part of the home page; its three lists are independent of each other and may differ in
     * length.
     */
    public static class HomeHeaderBean {
        private ArrayList<BannerBean> bannerBeans;
        private ArrayList<RotateMagBean> rotateMagBeans;
        private ArrayList<ModBean> modBeans;

        public ArrayList<BannerBean> getBannerBeans() {
            return bannerBeans;
        }

        public void setBannerBeans(ArrayList<BannerBean> bannerBeans) {
            this.bannerBeans = bannerBeans;
        }

        public ArrayList<RotateMagBean> getRotateMagBeans() {
            return rotateMagBeans;
        }

        public void setRotateMagBeans(ArrayList<RotateMagBean> rotateMagBeans) {
            this.rotateMagBeans = rotateMagBeans;
        }

        public ArrayList<ModBean> getModBeans() {
            return modBeans;
        }

        public void setModBeans(ArrayList<ModBean> modBeans) {
            this.modBeans = modBeans;
        }

        /**
         * Gives each of the three list fields its own empty ArrayList; a HomeHeaderBean made with
         * new has all three null.
         */
        public static HomeHeaderBean create() {
            HomeHeaderBean result = new HomeHeaderBean();
            result.setRotateMagBeans(new ArrayList<RotateMagBean>());
            result.setBannerBeans(new ArrayList<BannerBean>());
            result.setModBeans(new ArrayList<ModBean>());
            return result;
        }

    }

    /**
     * Single banner entry, used both in the header and inside HomeNewsBean. It has no factory, so
     * every field is null until a setter runs.
     */
    public static class BannerBean {
        private String url;
        private String pic;
        private String title;
        private String sharePic;
        private String shareContent;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSharePic() {
            return sharePic;
        }

        public void setSharePic(String sharePic) {
            this.sharePic = sharePic;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }
    }

    /**
     * One row of the home list. Which payload a reader should use is chosen by type, and the other
     * payload fields stay as set, so a row built with create carries empty news beans and empty
     * lists whatever its type.
     */
    public static class ListData {
        private int type;
        /**
         * Flag stored next to the two recommendation lists; nothing in this class sets it from, or
         * checks it against, which list holds items.
         */
        private boolean isRecommendRentHouse;
        private HomeNewsBean newsBean;
        private HomeNewsBean floorNewsBean;
        private ArrayList<FloorBean> hotFloorBeans;
        private ArrayList<HomeHouseBean> recommendShHouseBeans;
        private ArrayList<HomeHouseBean> recommendRentHouseBeans;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isRecommendRentHouse() {
            return isRecommendRentHouse;
        }

        public void setRecommendRentHouse(boolean recommendRentHouse) {
            isRecommendRentHouse = recommendRentHouse;
        }

        public HomeNewsBean getNewsBean() {
            return newsBean;
        }

        public void setNewsBean(HomeNewsBean newsBean) {
            this.newsBean = newsBean;
        }

        public HomeNewsBean getFloorNewsBean() {
            return floorNewsBean;
        }

        public void setFloorNewsBean(HomeNewsBean floorNewsBean) {
            this.floorNewsBean = floorNewsBean;
        }

        public ArrayList<FloorBean> getHotFloorBeans() {
            return hotFloorBeans;
        }

        public void setHotFloorBeans(ArrayList<FloorBean> hotFloorBeans) {
            this.hotFloorBeans = hotFloorBeans;
        }

        public ArrayList<HomeHouseBean> getRecommendShHouseBeans() {
            return recommendShHouseBeans;
        }

        public void setRecommendShHouseBeans(ArrayList<HomeHouseBean> recommendShHouseBeans) {
            this.recommendShHouseBeans = recommendShHouseBeans;
        }

        public ArrayList<HomeHouseBean> getRecommendRentHouseBeans() {
            return recommendRentHouseBeans;
        }

        public void setRecommendRentHouseBeans(ArrayList<HomeHouseBean> recommendRentHouseBeans) {
            this.recommendRentHouseBeans = recommendRentHouseBeans;
        }

        /**
         * Creates a row whose newsBean and floorNewsBean are two separate HomeNewsBean instances,
         * so filling one never shows up in the other. The three house and floor lists start empty,
         * and type stays 0.
         */
        public static ListData create() {
            ListData listData = new ListData();
            listData.setNewsBean(HomeNewsBean.create());
            listData.setFloorNewsBean(HomeNewsBean.create());
            listData.setHotFloorBeans(new ArrayList<FloorBean>());
            listData.setRecommendShHouseBeans(new ArrayList<HomeHouseBean>());
            listData.setRecommendRentHouseBeans(new ArrayList<HomeHouseBean>());
            return listData;
        }
    }

    /**
     * News block holding a list of ViewNewsBean items alongside its own banner list.
     */
    public static class HomeNewsBean {
        private ArrayList<ViewNewsBean> viewNewsBeans;
        private ArrayList<BannerBean> bannerBeans;

        public ArrayList<BannerBean> getBannerBeans() {
            return bannerBeans;
        }

        public void setBannerBeans(ArrayList<BannerBean> bannerBeans) {
            this.bannerBeans = bannerBeans;
        }

        public ArrayList<ViewNewsBean> getViewNewsBeans() {
            return viewNewsBeans;
        }

        public void setViewNewsBeans(ArrayList<ViewNewsBean> viewNewsBeans) {
            this.viewNewsBeans = viewNewsBeans;
        }

        /**
         * Both lists start empty, so getViewNewsBeans and getBannerBeans return non-null lists on
         * a bean built here.
         */
        public static HomeNewsBean create() {
            HomeNewsBean result = new HomeNewsBean();
            result.setViewNewsBeans(new ArrayList<ViewNewsBean>());
            result.setBannerBeans(new ArrayList<BannerBean>());
            return result;
        }
    }

    /**
     * One house card. The same class fills both recommendation lists in ListData, and isShHouse is
     * a separate flag that callers set by hand.
     */
    public static class HomeHouseBean {

        private String houseId;
        private String housePic;
        private String houseName;
        private String houseNumRange;
        private String houseSizeRange;
        private String housePrice;
        private String housePriceUnit;
        private String community;
        private String communityId;
        private String houseFaceTo;
        private boolean isShHouse;
        private ArrayList<String> labels;

        public boolean isShHouse() {
            return isShHouse;
        }

        public void setShHouse(boolean shHouse) {
            isShHouse = shHouse;
        }

        public String getHousePic() {
            return housePic;
        }

        public void setHousePic(String housePic) {
            this.housePic = housePic;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        /**
         * Never returns null: TextUtils.isEmpty is true for both null and a zero-length string, so
         * either case yields "", while a value such as "2-3" passes through unchanged.
         */
        public String getHouseNumRange() {
            return TextUtils.isEmpty(houseNumRange) ? "" : houseNumRange;
        }

        public void setHouseNumRange(String houseNumRange) {
            this.houseNumRange = houseNumRange;
        }

        /**
         * Same null-or-empty to "" rule as getHouseNumRange; the other string getters in this
         * class return null when unset.
         */
        public String getHouseSizeRange() {
            return TextUtils.isEmpty(houseSizeRange) ? "" : houseSizeRange;
        }

        public void setHouseSizeRange(String houseSizeRange) {
            this.houseSizeRange = houseSizeRange;
        }

        public String getHousePrice() {
            return housePrice;
        }

        public void setHousePrice(String housePrice) {
            this.housePrice = housePrice;
        }

        public String getHousePriceUnit() {
            return housePriceUnit;
        }

        public void setHousePriceUnit(String housePriceUnit) {
            this.housePriceUnit = housePriceUnit;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public ArrayList<String> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<String> labels) {
            this.labels = labels;
        }

        /**
         * Only labels gets an empty list; every string field stays null and isShHouse stays false.
         */
        public static HomeHouseBean create() {
            HomeHouseBean result = new HomeHouseBean();
            result.setLabels(new ArrayList<String>());
            return result;
        }

        public String getHouseFaceTo() {
            return houseFaceTo;
        }

        public void setHouseFaceTo(String houseFaceTo) {
            this.houseFaceTo = houseFaceTo;
        }
    }

    /**
     * One entry of a row's hot-floor list. Three of its getters fall back to "", while floorId,
     * areaId, floorPic and unit return null when unset.
     */
    public static class FloorBean {
        private String floorName;
        private String floorId;
        private String areaId;
        private String floorPic;
        private String city;
        private String unit;
        private String unitValue;

        /**
         * Returns "" for a null or empty unitValue, whereas getUnit below returns its field as is,
         * so a caller joining the two can still get null from getUnit.
         */
        public String getUnitValue() {
            return TextUtils.isEmpty(unitValue) ? "" : unitValue;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getCity() {
            return TextUtils.isEmpty(city) ? "" : city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getFloorPic() {
            return floorPic;
        }

        public void setFloorPic(String floorPic) {
            this.floorPic = floorPic;
        }

        /**
         * getFloorName and getCity use the same fallback, so an unset FloorBean yields "" for both
         * name and city.
         */
        public String getFloorName() {
            return TextUtils.isEmpty(floorName) ? "" : floorName;
        }

        public void setFloorName(String floorName) {
            this.floorName = floorName;
        }

        public String getFloorId() {
            return floorId;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }
    }
}
