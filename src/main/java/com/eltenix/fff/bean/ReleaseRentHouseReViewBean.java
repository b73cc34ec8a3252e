/*
 * Carries a stored rental listing back into the release form. data holds the listing's strings,
 * and convertToViewReleaseRentHouseBean copies them one by one into a ViewReleaseRentHouseBean.
 * Most values pass through unchanged; only room, hall and toilet get a unit appended before being
 * joined into the house type.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

/**
 * The rental listing the owner edits (mobile/api/myRentUpdateData.inc.php).
 */
public class ReleaseRentHouseReViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fills the release form from a stored listing. data must not be null. The layout counts come
     * back as digits and are shown with their units ("3" gives "3室"), as the pickers show them;
     * the form strips the units again on submit. thumbs is the "|"-joined picture list.
     */
    public static ViewReleaseRentHouseBean convertToViewReleaseRentHouseBean(DataBean data) {
        // The view bean comes from ViewReleaseRentHouseBean.create() and is filled below; data is
        // only read, never written.
        ViewReleaseRentHouseBean bean = ViewReleaseRentHouseBean.create();
        bean.setCommunityName(data.getHousename());
        // houseid becomes the community id, pairing with housename set just above as the community
        // name.
        bean.setCommunityId(data.getHouseid());
        // An empty or null count becomes "" rather than a bare unit, so room, hall and toilet are
        // never set to null.
        bean.setRoom(TextUtils.isEmpty(data.getRoom()) ? "" : data.getRoom().concat("室"));
        bean.setHall(TextUtils.isEmpty(data.getHall()) ? "" : data.getHall().concat("厅"));
        bean.setToilet(TextUtils.isEmpty(data.getToilet()) ? "" : data.getToilet().concat("卫"));
        // The house type reads back the three values just set, so this line must stay after those
        // setters. Example: room "2", hall "", toilet "1" give "2室" + "" + "1卫" = "2室1卫".
        bean.setHouseType(bean.getRoom().concat(bean.getHall()).concat(bean.getToilet()));
        bean.setRentType(data.getRenttype());
        // The rent price is copied as is; no unit is added here.
        bean.setHouseRentPrice(data.getPrice());
        bean.setHouseSize(data.getHouseearm());
        bean.setCommunityOther(data.getCom_content());
        bean.setServiceIntro(data.getIn_content());
        // The joined picture string is passed whole and is not split in this method.
        bean.setHousePics(data.getThumbs());
        bean.setTitle(data.getTitle());
        bean.setPropertyCompanyType(data.getCatname());
        bean.setHouseFaceTo(data.getToward());
        bean.setHouseAge(data.getHouseyear());
        // floor1 and floor2 fill the floor number and the floor count separately; no combined
        // "a/b" text is built here.
        bean.setHouseFloorNum(data.getFloor1());
        bean.setHouseFloorCount(data.getFloor2());
        bean.setHouseVideoUrl(data.getVideo());
        // The contact name and phone come from the listing's own truename and mobile.
        bean.setContactUserName(data.getTruename());
        bean.setContactUserPhone(data.getMobile());
        return bean;
    }

    /**
     * The listing as stored: the keys of the release request plus housename, the community name.
     */
    public static class DataBean {
        private String houseid;
        private String housename;
        private String room;
        private String hall;
        private String toilet;
        private String price;
        private String houseearm;
        private String com_content;
        private String in_content;
        private String title;
        private String catname;
        private String toward;
        private String houseyear;
        private String floor1;
        private String floor2;
        private String truename;
        private String mobile;
        private String thumbs;
        private String video;
        /**
         * renttype is the key this bean has that the second-hand review bean lacks.
         */
        private String renttype;

        public String getHouseid() {
            return houseid;
        }

        public String getHousename() {
            return housename;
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

        public String getPrice() {
            return price;
        }

        public String getHouseearm() {
            return houseearm;
        }

        public String getCom_content() {
            return com_content;
        }

        public String getIn_content() {
            return in_content;
        }

        public String getTitle() {
            return title;
        }

        public String getCatname() {
            return catname;
        }

        public String getToward() {
            return toward;
        }

        public String getHouseyear() {
            return houseyear;
        }

        public String getFloor1() {
            return floor1;
        }

        public String getFloor2() {
            return floor2;
        }

        public String getTruename() {
            return truename;
        }

        public String getMobile() {
            return mobile;
        }

        public String getThumbs() {
            return thumbs;
        }

        public String getVideo() {
            return video;
        }

        public String getRenttype() {
            return renttype;
        }
    }
}
