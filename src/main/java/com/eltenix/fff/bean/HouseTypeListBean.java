package com.eltenix.fff.bean;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * House types of a new house for one room count (mobile/api/huxing.inc.php), with the number of
 * types per room count in huxingnum.
 */
public class HouseTypeListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * One view bean per house type, in list order. data must not be null; a null list gives an
     * empty result.
     */
    public static ArrayList<ViewHouseTypeBean> convertToViewHouseTypeBeans(DataBean data) {
        ArrayList<ViewHouseTypeBean> beans = new ArrayList<>();
        if (data.getList() != null) {
            for (HuxingBean huxingBean : data.getList()) {
                beans.add(convertToViewHouseTypeBean(huxingBean));
            }
        }
        return beans;
    }

    /**
     * The layout is built from the non-empty parts, so room "3", hall "2" and toilet "1" give
     * "3室2厅1卫". Size and price (万, the total) stay plain numbers: the loan calculator reads them.
     */
    public static ViewHouseTypeBean convertToViewHouseTypeBean(HuxingBean huxingBean) {
        ViewHouseTypeBean bean = ViewHouseTypeBean.create();
        bean.setHouseTypeName(huxingBean.getTitle());
        bean.setHouseTypePic(huxingBean.getThumb());
        StringBuilder houseType = new StringBuilder();
        if (!TextUtils.isEmpty(huxingBean.getRoom()))
            houseType.append(huxingBean.getRoom()).append("室");
        if (!TextUtils.isEmpty(huxingBean.getHall()))
            houseType.append(huxingBean.getHall()).append("厅");
        if (!TextUtils.isEmpty(huxingBean.getToilet()))
            houseType.append(huxingBean.getToilet()).append("卫");
        bean.setHouseNumRange(houseType.toString());
        bean.setHouseSize(huxingBean.getHouseearm());
        bean.setHousePrice(huxingBean.getPrice());
        return bean;
    }

    public static class DataBean {
        private List<HuxingnumBean> huxingnum;
        private List<HuxingBean> list;

        public List<HuxingnumBean> getHuxingnum() {
            return huxingnum;
        }

        public List<HuxingBean> getList() {
            return list;
        }
    }

    /**
     * key is the room-count tab (0 = one room ... 4 = five rooms or more), value the number of
     * house types in it.
     */
    public static class HuxingnumBean {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One house type: name, picture, layout counts, size in ㎡ and total price in 万.
     */
    public static class HuxingBean {
        private String title;
        private String thumb;
        private String room;
        private String hall;
        private String toilet;
        private String houseearm;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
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

        public String getHouseearm() {
            return houseearm;
        }

        public String getPrice() {
            return price;
        }
    }
}
