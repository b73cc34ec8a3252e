/*
 * Holds a house detail response: HouseInfoBean wraps one DataBean, and DataBean carries a text
 * content field, one ListBean with the property's attributes and a list of PlistBean price
 * entries. Every attribute is kept as a String, so values such as price, areaid or catid reach the
 * caller as text, and any numeric use needs parsing there. The types share no state beyond the
 * references set through their setters. Nothing here checks or fills in values, so any field left
 * unset stays null.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class HouseInfoBean extends BaseBean {

    /**
     * Null until setData is called; callers reading getData().getList() must handle a missing data
     * block.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the three parts of the payload; PlistBean and ListBean are the types it uses, but
     * they are declared as siblings in HouseInfoBean rather than inside it.
     */
    public static class DataBean {

        private String content;
        private ListBean list;
        /**
         * The getter returns this same list reference, not a copy, so edits made through getPlist
         * change this bean; the list may also be null or empty.
         */
        private List<PlistBean> plist;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public List<PlistBean> getPlist() {
            return plist;
        }

        public void setPlist(List<PlistBean> plist) {
            this.plist = plist;
        }

    }

        /**
         * Declared directly inside HouseInfoBean, not inside DataBean, despite its deeper
         * indentation, so it is referenced as HouseInfoBean.PlistBean. Each entry pairs a note and
         * a price with an addtime, all as text.
         */
        public static class PlistBean {

        private String note;
        /**
         * Independent of ListBean.price; the two are never kept in step here.
         */
        private String price;
        private String addtime;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

    }

    /**
     * One flat record of the property's attributes: 26 String fields, each with a plain getter and
     * setter. Like PlistBean, it is a direct member of HouseInfoBean.
     */
    public static class ListBean {

        /**
         * itemid, areaid, catid and typeid are kept as text identifiers, so comparing them needs
         * equals rather than ==, and a numeric check needs parsing first.
         */
        private String itemid;
        private String lpts;
        private String title;
        private String areaid;
        private String buildtype;
        private String price;
        private String tedian;
        private String fitment;
        private String lp_costs;
        private String lp_volume;
        private String lp_green;
        private String lp_company;
        /**
         * address and sell_address are separate fields, and neither is derived from the other.
         */
        private String address;
        private String sell_address;
        private String area;
        /**
         * completion, selltime and lp_year are free text; no date format is enforced, so any
         * parsing belongs to the caller.
         */
        private String completion;
        private String catid;
        private String kfs;
        private String lp_hospital;
        private String lp_year;
        private String lp_edu;
        private String selltime;
        private String lp_bank;
        private String typeid;
        private String lp_car;
        private String lp_bus;

        /**
         * Accessors are not in field order; each getter returns its field unchanged, and each
         * setter overwrites it, including with null.
         */
        public String getLpts() {
            return lpts;
        }

        public void setLpts(String lpts) {
            this.lpts = lpts;
        }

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

        public String getBuildtype() {
            return buildtype;
        }

        public void setBuildtype(String buildtype) {
            this.buildtype = buildtype;
        }

        public String getTedian() {
            return tedian;
        }

        public void setTedian(String tedian) {
            this.tedian = tedian;
        }

        public String getFitment() {
            return fitment;
        }

        public void setFitment(String fitment) {
            this.fitment = fitment;
        }

        public String getLp_year() {
            return lp_year;
        }

        public void setLp_year(String lp_year) {
            this.lp_year = lp_year;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getSelltime() {
            return selltime;
        }

        public void setSelltime(String selltime) {
            this.selltime = selltime;
        }

        public String getCompletion() {
            return completion;
        }

        public void setCompletion(String completion) {
            this.completion = completion;
        }

        public String getTypeid() {
            return typeid;
        }

        public void setTypeid(String typeid) {
            this.typeid = typeid;
        }

        public String getSell_address() {
            return sell_address;
        }

        public void setSell_address(String sell_address) {
            this.sell_address = sell_address;
        }

        public String getKfs() {
            return kfs;
        }

        public void setKfs(String kfs) {
            this.kfs = kfs;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLp_company() {
            return lp_company;
        }

        public void setLp_company(String lp_company) {
            this.lp_company = lp_company;
        }

        public String getLp_costs() {
            return lp_costs;
        }

        public void setLp_costs(String lp_costs) {
            this.lp_costs = lp_costs;
        }

        public String getLp_volume() {
            return lp_volume;
        }

        public void setLp_volume(String lp_volume) {
            this.lp_volume = lp_volume;
        }

        public String getLp_green() {
            return lp_green;
        }

        public void setLp_green(String lp_green) {
            this.lp_green = lp_green;
        }

        public String getLp_car() {
            return lp_car;
        }

        public void setLp_car(String lp_car) {
            this.lp_car = lp_car;
        }

        public String getLp_edu() {
            return lp_edu;
        }

        public void setLp_edu(String lp_edu) {
            this.lp_edu = lp_edu;
        }

        public String getLp_hospital() {
            return lp_hospital;
        }

        public void setLp_hospital(String lp_hospital) {
            this.lp_hospital = lp_hospital;
        }

        public String getLp_bank() {
            return lp_bank;
        }

        public void setLp_bank(String lp_bank) {
            this.lp_bank = lp_bank;
        }

        public String getLp_bus() {
            return lp_bus;
        }

        public void setLp_bus(String lp_bus) {
            this.lp_bus = lp_bus;
        }

        /**
         * Unrelated in code to areaid: setting one does not update the other.
         */
        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

    }
}
