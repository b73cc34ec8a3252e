/*
 * Holds the option lists for a release form. DataBean carries allcate as AllcateBean entries plus
 * six further lists of ValueBean entries. AllcateBean implements the picker library's
 * IPickerViewData, so its items can be handed straight to a picker, which shows the text from
 * getPickerViewText. All values are Strings, returned exactly as set.
 */
package com.eltenix.fff.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * @describe: 发布房源接口 房源类型选择器
 */
public class ReleaseHouseInitBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each list is read and replaced as a whole; the getters return the stored reference, and an
     * unset list stays null.
     */
    public static class DataBean {
        private List<AllcateBean> allcate;
        private List<ValueBean> monly;
        private List<ValueBean> room;
        private List<ValueBean> hall;
        private List<ValueBean> toilet;
        private List<ValueBean> houseyear;
        private List<ValueBean> toward;

        public List<AllcateBean> getAllcate() {
            return allcate;
        }

        public void setAllcate(List<AllcateBean> allcate) {
            this.allcate = allcate;
        }

        public List<ValueBean> getMonly() {
            return monly;
        }

        public void setMonly(List<ValueBean> monly) {
            this.monly = monly;
        }

        public List<ValueBean> getRoom() {
            return room;
        }

        public void setRoom(List<ValueBean> room) {
            this.room = room;
        }

        public List<ValueBean> getHall() {
            return hall;
        }

        public void setHall(List<ValueBean> hall) {
            this.hall = hall;
        }

        public List<ValueBean> getToilet() {
            return toilet;
        }

        public void setToilet(List<ValueBean> toilet) {
            this.toilet = toilet;
        }

        public List<ValueBean> getHouseyear() {
            return houseyear;
        }

        public void setHouseyear(List<ValueBean> houseyear) {
            this.houseyear = houseyear;
        }

        public List<ValueBean> getToward() {
            return toward;
        }

        public void setToward(List<ValueBean> toward) {
            this.toward = toward;
        }

    }
    /**
     * Declared beside DataBean, not inside it, so it is referenced as
     * ReleaseHouseInitBean.AllcateBean.
     */
    public static class AllcateBean implements IPickerViewData {

        private String catid;
        private String catname;

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getCatname() {
            return catname;
        }

        public void setCatname(String catname) {
            this.catname = catname;
        }

        /**
         * The picker displays catname while catid stays on the bean, so after a selection the
         * caller reads catid from the chosen item; a null catname gives the picker null text.
         */
        @Override
        public String getPickerViewText() {
            return catname;
        }
    }

}
