package com.eltenix.fff.bean;

import android.text.TextUtils;

import com.eltenix.fff.util.DateUtil;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a new house (mobile/api/newhouseShow.inc.php). The converters below turn data into
 * the view beans of the sections of the detail page.
 */
public class HouseDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One banner per picture of pics, in order. Never null.
     */
    public static ArrayList<ViewHouseBannerBean> convertToViewHouseBannerBeans(DataBean data) {
        ArrayList<ViewHouseBannerBean> beans = new ArrayList<>();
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
     * Name, tags, price with its unit, address, coordinates and the house types. A price of "0" or
     * none shows "待定" without a unit. price_sta "1" is a price per ㎡, "0" a price per set; only
     * the latter is a total the loan calculator can start from.
     */
    public static ViewNewHouseDetailBean.ViewHouseInfoBean convertToHouseInfoBean(DataBean data) {
        ViewNewHouseDetailBean.ViewHouseInfoBean bean = ViewNewHouseDetailBean.ViewHouseInfoBean.create();
        ItemBean item = data.getItem();
        if (item != null) {
            bean.setHouseName(item.getTitle());
            if (item.getCatname() != null) {
                for (NewHouseBean.DataBean.ListBean.CatnameBean catnameBean : item.getCatname()) {
                    if (!TextUtils.isEmpty(catnameBean.getValue()))
                        bean.getTags().add(catnameBean.getValue());
                }
            }
            if (TextUtils.isEmpty(item.getPrice()) || "0".equals(item.getPrice())) {
                bean.setPrice("待定");
                bean.setUnit("");
                bean.setHousePrice("");
            } else {
                bean.setPrice(item.getPrice());
                if ("1".equals(item.getPrice_sta())) {
                    bean.setUnit("元/㎡");
                    bean.setHousePrice("");
                } else {
                    bean.setUnit("万/套");
                    bean.setHousePrice(item.getPrice());
                }
            }
            bean.setAddress(item.getAddress());
            bean.setLat(item.getMap_x());
            bean.setLon(item.getMap_y());
        } else {
            bean.setPrice("待定");
            bean.setUnit("");
        }
        bean.getHouseTypes().addAll(convertToViewHouseTypeBeans(data));
        return bean;
    }

    public static ArrayList<ViewNewsBean> convertToViewNewsBeans(DataBean data) {
        HouseNewsBean.DataBean newsData = new HouseNewsBean.DataBean();
        newsData.setHtrends(data.getHtrends());
        return HouseNewsBean.convertToViewNewsBeans(newsData);
    }

    public static ArrayList<ViewHouseTypeBean> convertToViewHouseTypeBeans(DataBean data) {
        ArrayList<ViewHouseTypeBean> beans = new ArrayList<>();
        if (data.getHuxing() != null) {
            for (HouseTypeListBean.HuxingBean huxingBean : data.getHuxing()) {
                beans.add(HouseTypeListBean.convertToViewHouseTypeBean(huxingBean));
            }
        }
        return beans;
    }

    /**
     * The room counts among the house types, once each in order of appearance, e.g. "2居", "3居".
     */
    public static ArrayList<String> convertToHouseTypes(DataBean data) {
        ArrayList<String> tags = new ArrayList<>();
        if (data.getHuxing() != null) {
            for (HouseTypeListBean.HuxingBean huxingBean : data.getHuxing()) {
                if (TextUtils.isEmpty(huxingBean.getRoom()))
                    continue;
                String tag = huxingBean.getRoom().concat("居");
                if (!tags.contains(tag))
                    tags.add(tag);
            }
        }
        return tags;
    }

    /**
     * The current price with its unit, and one chart point per entry of price (x = index, y =
     * price) labelled with its month. Entries whose price is not a number are skipped.
     */
    public static ViewHouseDetailPriceTrendBean convertToViewHouseDetailPriceTrendBean(DataBean data) {
        ViewHouseDetailPriceTrendBean bean = ViewHouseDetailPriceTrendBean.create();
        ItemBean item = data.getItem();
        if (item == null || TextUtils.isEmpty(item.getPrice()) || "0".equals(item.getPrice())) {
            bean.setCurrentPrice("待定");
            bean.setCurrentPriceUnit("");
        } else {
            bean.setCurrentPrice(item.getPrice());
            bean.setCurrentPriceUnit("1".equals(item.getPrice_sta()) ? "元/㎡" : "万/套");
        }
        bean.setChartUnit("元/㎡");
        float[] range = fillPriceChart(data.getPrice(), bean.getChartData(), bean.getxAxis());
        bean.setMaxPrice(range[1]);
        bean.setMinPrice(range[0]);
        return bean;
    }

    /**
     * One chart point per entry of the price history (x = index, y = price) labelled with its
     * month; entries whose price is not a number are skipped. Returns the lowest and highest price.
     */
    static float[] fillPriceChart(List<PriceBean> prices, List<Entry> chartData, List<String> xAxis) {
        float max = 0;
        float min = 0;
        if (prices != null) {
            for (PriceBean priceBean : prices) {
                float value;
                try {
                    value = Float.parseFloat(priceBean.getPrice());
                } catch (RuntimeException e) {
                    continue;
                }
                if (chartData.size() == 0 || value > max)
                    max = value;
                if (chartData.size() == 0 || value < min)
                    min = value;
                chartData.add(new Entry(chartData.size(), value));
                String label;
                try {
                    label = DateUtil.millisToString(priceBean.getAddtime(), "yy/MM");
                } catch (RuntimeException e) {
                    label = priceBean.getAddtime() == null ? "" : priceBean.getAddtime();
                }
                xAxis.add(label);
            }
        }
        return new float[]{min, max};
    }

    public static ArrayList<ViewHouseCommentBean> convertToCommentBeans(DataBean data) {
        ArrayList<ViewHouseCommentBean> beans = new ArrayList<>();
        if (data.getDianping() != null) {
            for (HouseCommentListBean.DianpingBean dianpingBean : data.getDianping()) {
                beans.add(HouseCommentListBean.convertToViewHouseCommentBean(dianpingBean));
            }
        }
        return beans;
    }

    public static ArrayList<ViewHouseCommentBean> convertToQaBeans(DataBean data) {
        ArrayList<ViewHouseCommentBean> beans = new ArrayList<>();
        if (data.getWenfang() != null) {
            for (HouseQAListBean.WenfangBean wenfangBean : data.getWenfang()) {
                beans.add(HouseQAListBean.convertToViewHouseCommentBean(wenfangBean));
            }
        }
        return beans;
    }

    /**
     * The recommended new houses as list rows: price "0" shows "待定" without a unit, otherwise
     * price_sta "1" is 元/㎡ and "0" 万/套; the tags are the catname values.
     */
    public static ArrayList<ViewHouseListItemBean> convertToViewHouseListItemBeans(DataBean data) {
        ArrayList<ViewHouseListItemBean> beans = new ArrayList<>();
        if (data.getTuijian() != null) {
            for (NewHouseBean.DataBean.ListBean house : data.getTuijian()) {
                ViewHouseListItemBean bean = ViewHouseListItemBean.create();
                bean.setHouseId(house.getItemid());
                bean.setHouseName(house.getTitle());
                bean.setHousePic(house.getThumb());
                if (TextUtils.isEmpty(house.getPrice()) || "0".equals(house.getPrice())) {
                    bean.setHousePrice("待定");
                    bean.setHousePriceUnit("");
                } else {
                    bean.setHousePrice(house.getPrice());
                    bean.setHousePriceUnit("1".equals(house.getPrice_sta()) ? "元/㎡" : "万/套");
                }
                bean.setArea(house.getArea());
                bean.setRegisteredName(house.getPresell_license());
                if (house.getCatname() != null) {
                    for (NewHouseBean.DataBean.ListBean.CatnameBean catnameBean : house.getCatname()) {
                        if (!TextUtils.isEmpty(catnameBean.getValue()))
                            bean.getLabels().add(catnameBean.getValue());
                    }
                }
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * dianpingnum and wendanum are the total numbers of comments and questions, newfollow the
     * number of collects (an integer string) and isfollow "1" when the user collected the house.
     */
    public static class DataBean {
        private ItemBean item;
        private List<ThumbBean> pics;
        private List<HouseNewsBean.HtrendsBean> htrends;
        private List<HouseTypeListBean.HuxingBean> huxing;
        private List<PriceBean> price;
        private List<HouseCommentListBean.DianpingBean> dianping;
        private List<HouseQAListBean.WenfangBean> wenfang;
        private List<NewHouseBean.DataBean.ListBean> tuijian;
        private String dianpingnum;
        private String wendanum;
        private String isfollow;
        private String newfollow;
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

        public List<HouseNewsBean.HtrendsBean> getHtrends() {
            return htrends;
        }

        public List<HouseTypeListBean.HuxingBean> getHuxing() {
            return huxing;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public List<HouseCommentListBean.DianpingBean> getDianping() {
            return dianping;
        }

        public List<HouseQAListBean.WenfangBean> getWenfang() {
            return wenfang;
        }

        public List<NewHouseBean.DataBean.ListBean> getTuijian() {
            return tuijian;
        }

        public String getDianpingnum() {
            return dianpingnum;
        }

        public String getWendanum() {
            return wendanum;
        }

        public String getIsfollow() {
            return isfollow;
        }

        public String getNewfollow() {
            return newfollow;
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
     * map_x is the latitude and map_y the longitude, both numeric strings.
     */
    public static class ItemBean {
        private String itemid;
        private String title;
        private String price;
        private String price_sta;
        private String address;
        private List<NewHouseBean.DataBean.ListBean.CatnameBean> catname;
        private String map_x;
        private String map_y;

        public String getItemid() {
            return itemid;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getPrice_sta() {
            return price_sta;
        }

        public String getAddress() {
            return address;
        }

        public List<NewHouseBean.DataBean.ListBean.CatnameBean> getCatname() {
            return catname;
        }

        public String getMap_x() {
            return map_x;
        }

        public String getMap_y() {
            return map_y;
        }
    }

    /**
     * One point of the price history: the price per ㎡ and its time (Unix seconds).
     */
    public static class PriceBean {
        private String price;
        private String addtime;

        public String getPrice() {
            return price;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
