/*
 * Turns a parsed home-page response into the ViewHomeBean display model. HomeDataBean wraps one
 * DataBean, whose lists of SlideBean, NewHeaderBean, NewsBean, SaleBean, RentBean and ModBean
 * mirror the response fields. convertViewHomeBean reads those lists in a fixed order. It first
 * refills the header's banner, mod and rotating-message lists, then appends up to four typed
 * ListData sections to viewHomeBean.getData(). Each target list is cleared before it is refilled,
 * so a second call with fresh data replaces the old content instead of adding to it. The nested
 * beans are plain getter/setter holders with no logic of their own.
 */
package com.eltenix.fff.bean;

import android.text.TextUtils;

import com.eltenix.fff.util.DateUtil;
import com.eltenix.fff.util.RegexUtils;

import java.util.List;

/**
 * Response wrapper whose payload sits in data; the static converter below works on a DataBean
 * passed to it, not on this field.
 */
public class HomeDataBean extends BaseBean{

    /**
     * Stays null until set; convertViewHomeBean dereferences its DataBean argument at once, so a
     * caller passing getData() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
    /**
     * Fills viewHomeBean in place and returns nothing. data, viewHomeBean and its header bean must
     * be non-null, because the first statements dereference them. A null or empty source list has
     * the same effect everywhere: the matching target stays cleared, and for body sections no
     * ListData is added. The number and positions of entries in getData() can therefore change
     * from call to call.
     */
    public static void convertViewHomeBean(DataBean data, ViewHomeBean viewHomeBean){
        // Cleared first so that banners from an earlier call never survive, even when slide is now
        // null or empty.
        viewHomeBean.getHeaderBean().getBannerBeans().clear();
        if (data.getSlide()!=null&&data.getSlide().size()>0){
            for (SlideBean slideBean:data.getSlide()) {
               // Each slide becomes one banner: image_src becomes the picture, and url and title
               // carry over.
               ViewHomeBean.BannerBean bannerBean = new ViewHomeBean.BannerBean();
               bannerBean.setPic(slideBean.getImage_src());
               bannerBean.setUrl(slideBean.getUrl());
               bannerBean.setTitle(slideBean.getTitle());
               viewHomeBean.getHeaderBean().getBannerBeans().add(bannerBean);
            }
        }
        viewHomeBean.getHeaderBean().getModBeans().clear();
        if (data.getMod()!=null&&data.getMod().size()>0){
            // The same ModBean objects are added, not copies, so later changes to them show
            // through in the header.
            viewHomeBean.getHeaderBean().getModBeans().addAll(data.getMod());
        }
        viewHomeBean.getHeaderBean().getRotateMagBeans().clear();
        //newHeader
        if (data.getNewHeader()!=null&&data.getNewHeader().size()>0){
            for (NewHeaderBean newHeaderBean:data.getNewHeader()) {
                // One RotateMagBean per entry. title fills both msg and title, linkurl becomes the
                // url, and the wx_ fields become the share text and share picture.
                RotateMagBean rotateMagBean = new RotateMagBean();
                rotateMagBean.setMsg(newHeaderBean.getTitle());
                rotateMagBean.setUrl(newHeaderBean.getLinkurl());
                rotateMagBean.setTitle(newHeaderBean.getTitle());
                rotateMagBean.setShareContent(newHeaderBean.getWx_description());
                rotateMagBean.setSharePic(newHeaderBean.getWx_icon());
                viewHomeBean.getHeaderBean().getRotateMagBeans().add(rotateMagBean);
            }
        }
        // Body sections are rebuilt from scratch on every call, in the order type 3, 4, 1, 2.
        viewHomeBean.getData().clear();
        // Type 3 section: one FloorBean per newhouse entry, added only when newhouse has at least
        // one entry.
        ViewHomeBean.ListData listData = ViewHomeBean.ListData.create();
        listData.setType(3);
        if (data.getNewhouse()!=null&&data.getNewhouse().size()>0){
            for (NewsBean newhouse:data.getNewhouse()) {
                ViewHomeBean.FloorBean floorBean = new ViewHomeBean.FloorBean();
                // Splits the price string into a numeric part (unitValue) and the text after it
                // (unit); a null or empty price leaves both unset.
                if (!TextUtils.isEmpty(newhouse.getPrice())){
                    // The result of RegexUtils.getNum is treated as a prefix of the price: the
                    // unit is whatever follows that many characters.
                    floorBean.setUnitValue(RegexUtils.getNum(newhouse.getPrice()));
                    // When getNum yields nothing, no number is shown and the whole price text
                    // becomes the unit.
                    if (TextUtils.isEmpty(floorBean.getUnitValue())){
                        floorBean.setUnitValue("");
                        floorBean.setUnit(newhouse.getPrice());
                    }else {
                        // Example: price "12000元/m²" with getNum returning "12000" gives unitValue
                        // "12000" and unit "元/m²". A price of just "12000" has equal lengths and
                        // takes the else branch.
                        if (newhouse.getPrice().length()>floorBean.getUnitValue().length())
                        floorBean.setUnit(newhouse.getPrice().substring(floorBean.getUnitValue().length()));
                        else {
                            // With no text after the number, unitValue is blanked and the full
                            // price string is shown as the unit, so the number still appears
                            // exactly once.
                            floorBean.setUnitValue("");
                            floorBean.setUnit(newhouse.getPrice());
                        }
                    }
                }
                floorBean.setCity(newhouse.getAreaname());
                floorBean.setAreaId(newhouse.getAreaid());
                floorBean.setFloorPic(newhouse.getThumb());
                floorBean.setFloorName(newhouse.getTitle());
                floorBean.setFloorId(newhouse.getItemid());
                // Every newhouse entry is added; unlike the sale and rent loops below, this loop
                // has no cap.
                listData.getHotFloorBeans().add(floorBean);
            }
            // Added after the loop, so the section exists only when newhouse was non-empty.
            viewHomeBean.getData().add(listData);
        }

        // A new ListData is made for each section, so a section skipped for lack of data is
        // dropped and never shares lists with the next one.
        listData = ViewHomeBean.ListData.create();
        listData.setType(4);
        // The type 4 section holds both sale and rent recommendations and is added when either
        // list has entries; the list without data then stays empty inside it.
        if ((data.getSale()!=null&&data.getSale().size()>0)||(data.getRent()!=null&&data.getRent().size()>0)){
            if (data.getSale()!=null&&data.getSale().size()>0){
                for (SaleBean saleBean:data.getSale()) {
                    ViewHomeBean.HomeHouseBean homeHouseBean = ViewHomeBean.HomeHouseBean.create();
                    homeHouseBean.setHousePic(saleBean.getThumb());
                    homeHouseBean.setHouseName(saleBean.getTitle());
                    homeHouseBean.setHouseId(saleBean.getItemid());
                    // Builds the layout label from whichever of room, hall and toilet are
                    // non-empty. For example, room "2", hall "1" and an empty toilet give "2室1厅";
                    // all three empty give "".
                    StringBuilder houseType = new StringBuilder();
                    if (!TextUtils.isEmpty(saleBean.getRoom()))
                        houseType.append(saleBean.getRoom()).append("室");
                    if (!TextUtils.isEmpty(saleBean.getHall()))
                        houseType.append(saleBean.getHall()).append("厅");
                    if (!TextUtils.isEmpty(saleBean.getToilet()))
                        houseType.append(saleBean.getToilet()).append("卫");
                    // Set even when empty, so every sale entry has a non-null layout string.
                    homeHouseBean.setHouseNumRange(houseType.toString());
                    homeHouseBean.setHouseFaceTo(saleBean.getToward());
                    // The area gets the m² suffix only when present, e.g. "89" becomes "89m²";
                    // otherwise the size range is left unset.
                    if (!TextUtils.isEmpty(saleBean.getHouseearm()))
                    homeHouseBean.setHouseSizeRange(saleBean.getHouseearm().concat("m\u00B2"));
                    homeHouseBean.setCommunity(saleBean.getHousename());
                    homeHouseBean.setHousePrice(saleBean.getPrice());
                    // Sale prices always carry the fixed unit 万/套; rent prices below carry 元/月.
                    homeHouseBean.setHousePriceUnit("万/套");
                    // monly is the only label a sale listing can get.
                    if (!TextUtils.isEmpty(saleBean.getMonly()))
                    homeHouseBean.getLabels().add(saleBean.getMonly());
                    // Marks the entry as a sale listing; rent entries built by the same factory
                    // never get this call.
                    homeHouseBean.setShHouse(true);
                    listData.getRecommendShHouseBeans().add(homeHouseBean);
                    // Stops after the sixth sale entry, so at most 6 are shown whatever the list
                    // size. The check comes after the add, so the sixth entry is kept.
                    if (listData.getRecommendShHouseBeans().size()==6)
                        break;
                }
            }

            // Rent entries are built like sale entries except for the price unit, the labels and
            // the missing setShHouse call.
            if (data.getRent()!=null&&data.getRent().size()>0){
                for (RentBean rentBean:data.getRent()) {
                    ViewHomeBean.HomeHouseBean homeHouseBean = ViewHomeBean.HomeHouseBean.create();
                    homeHouseBean.setHousePic(rentBean.getThumb());
                    homeHouseBean.setHouseName(rentBean.getTitle());
                    homeHouseBean.setHouseId(rentBean.getItemid());
                    StringBuilder houseType = new StringBuilder();
                    if (!TextUtils.isEmpty(rentBean.getRoom()))
                        houseType.append(rentBean.getRoom()).append("室");
                    if (!TextUtils.isEmpty(rentBean.getHall()))
                        houseType.append(rentBean.getHall()).append("厅");
                    if (!TextUtils.isEmpty(rentBean.getToilet()))
                        houseType.append(rentBean.getToilet()).append("卫");
                    homeHouseBean.setHouseNumRange(houseType.toString());
                    if (!TextUtils.isEmpty(rentBean.getHouseearm()))
                        homeHouseBean.setHouseSizeRange(rentBean.getHouseearm().concat("m\u00B2"));
                    homeHouseBean.setHouseFaceTo(rentBean.getToward());
                    homeHouseBean.setCommunity(rentBean.getHousename());
                    homeHouseBean.setHousePrice(rentBean.getPrice());
                    // Rent prices are shown per month, unlike the per-unit sale price above.
                    homeHouseBean.setHousePriceUnit("元/月");
                    if (!TextUtils.isEmpty(rentBean.getRenttype()))
                        homeHouseBean.getLabels().add(rentBean.getRenttype());
                    // Rent labels come in order: renttype first, then paytypes if present. Only
                    // when paytypes is empty are paytype and paytype2 joined into one label; for
                    // example, "A" and "B" give "AB", and an empty part leaves just the other.
                    if (!TextUtils.isEmpty(rentBean.getPaytypes())){
                        homeHouseBean.getLabels().add(rentBean.getPaytypes());
                    }else {
                        if (!TextUtils.isEmpty(rentBean.getPaytype())||!TextUtils.isEmpty(rentBean.getPaytype2())){
                            String houseTags = "";
                            if (!TextUtils.isEmpty(rentBean.getPaytype()))
                                houseTags = houseTags.concat(rentBean.getPaytype());
                            if (!TextUtils.isEmpty(rentBean.getPaytype2()))
                                houseTags = houseTags.concat(rentBean.getPaytype2());
                            if (!TextUtils.isEmpty(houseTags))
                            homeHouseBean.getLabels().add(houseTags);
                        }
                    }
                    listData.getRecommendRentHouseBeans().add(homeHouseBean);
                    // Same cap of 6 as for sale. The two caps count separately, so one type 4
                    // section holds up to 12 entries.
                    if (listData.getRecommendRentHouseBeans().size()==6)
                        break;
                }
            }
            // Added once, after both loops, whether one or both lists contributed.
            viewHomeBean.getData().add(listData);
        }

        // Type 1 section: banners from todaySlide plus one news entry from todayList, added when
        // either list has entries.
        listData = ViewHomeBean.ListData.create();
        listData.setType(1);
        if ((data.getTodaySlide()!=null&&data.getTodaySlide().size()>0)||(data.getTodayList()!=null&&data.getTodayList().size()>0)){
            if (data.getTodaySlide()!=null&&data.getTodaySlide().size()>0){
                // Every todaySlide item becomes a banner. linkurl, not url, supplies the link, and
                // wx_icon and wx_description are kept for sharing.
                for (NewsBean todaySlide:data.getTodaySlide()) {
                    ViewHomeBean.BannerBean bannerBean = new ViewHomeBean.BannerBean();
                    bannerBean.setPic(todaySlide.getThumb());
                    bannerBean.setTitle(todaySlide.getTitle());
                    bannerBean.setUrl(todaySlide.getLinkurl());
                    bannerBean.setSharePic(todaySlide.getWx_icon());
                    bannerBean.setShareContent(todaySlide.getWx_description());
                    listData.getNewsBean().getBannerBeans().add(bannerBean);
                }
            }
            if (data.getTodayList()!=null&&data.getTodayList().size()>0){
                // The loop runs exactly once, so only the first todayList item is used; the size
                // check above ensures get(0) exists.
                for (int i = 0;i<1;i++) {
                    NewsBean todayList = data.getTodayList().get(i);
                    ViewNewsBean viewNewsBean = new ViewNewsBean();
                    viewNewsBean.setTitle(todayList.getTitle());
                    // review is set to an empty string rather than left unset.
                    viewNewsBean.setReview("");
                    viewNewsBean.setPic(todayList.getThumb());
                    viewNewsBean.setForm(todayList.getCopyfrom());
                    viewNewsBean.setUrl(todayList.getLinkurl());
                    viewNewsBean.setShareContent(todayList.getWx_description());
                    viewNewsBean.setSharePic(todayList.getWx_icon());
                    // If formatting edittime throws any RuntimeException, e.g. for a missing or
                    // unparsable value, the current time is formatted instead. A bad edittime then
                    // shows today's date rather than aborting the whole conversion.
                    try {
                        viewNewsBean.setCreateData(DateUtil.millisToString(todayList.getEdittime(), "yyyy-MM-dd"));
                    }catch (RuntimeException e){
                        viewNewsBean.setCreateData(DateUtil.millisToString(System.currentTimeMillis(),"yyyy-MM-dd"));
                    }
                    listData.getNewsBean().getViewNewsBeans().add(viewNewsBean);
                }
            }
            // Added after both parts, so the section appears once even if only one list was
            // non-empty.
            viewHomeBean.getData().add(listData);
        }

        // Type 2 section: one news entry from lsnew, stored under getFloorNewsBean() rather than
        // getNewsBean().
        listData = ViewHomeBean.ListData.create();
        listData.setType(2);
        if (data.getLsnew()!=null&&data.getLsnew().size()>0){
            // Again only the first lsnew item is read; the ViewNewsBean it builds and its date
            // fallback mirror the todayList case.
            for (int i = 0;i<1;i++){
                NewsBean todayList = data.getLsnew().get(i);
                ViewNewsBean viewNewsBean = new ViewNewsBean();
                viewNewsBean.setTitle(todayList.getTitle());
                viewNewsBean.setReview("");
                viewNewsBean.setPic(todayList.getThumb());
                viewNewsBean.setForm(todayList.getCopyfrom());
                viewNewsBean.setUrl(todayList.getLinkurl());
                viewNewsBean.setShareContent(todayList.getWx_description());
                viewNewsBean.setSharePic(todayList.getWx_icon());
                try {
                    viewNewsBean.setCreateData(DateUtil.millisToString(todayList.getEdittime(), "yyyy-MM-dd"));
                }catch (RuntimeException e){
                    viewNewsBean.setCreateData(DateUtil.millisToString(System.currentTimeMillis(),"yyyy-MM-dd"));
                }
                listData.getFloorNewsBean().getViewNewsBeans().add(viewNewsBean);
            }
            // Sits inside the size check, so nothing is added for a null or empty lsnew.
            viewHomeBean.getData().add(listData);
        }
    }
    /**
     * Parsed payload of the home response. Each list feeds one part of convertViewHomeBean, and
     * any of them may be null.
     */
    public static class DataBean {
        /**
         * areaid and switchover are carried along but not read by convertViewHomeBean.
         */
        private String areaid;



        private List<SlideBean> slide;

        private List<NewHeaderBean> newHeader;

        private List<NewsBean> todaySlide;

        private List<NewsBean> todayList;

        private List<NewsBean> lsnew;

        /**
         * Feeds the type 3 section; its items supply price, areaname, areaid, thumb, title and
         * itemid.
         */
        private List<NewsBean> newhouse;

        /**
         * Only the first six entries of sale, and separately of rent, reach the view model.
         */
        private List<SaleBean> sale;

        private List<RentBean> rent;

        private List<ModBean> mod;

        private String switchover;

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        public List<NewHeaderBean> getNewHeader() {
            return newHeader;
        }

        public void setNewHeader(List<NewHeaderBean> newHeader) {
            this.newHeader = newHeader;
        }

        public List<NewsBean> getTodaySlide() {
            return todaySlide;
        }

        public void setTodaySlide(List<NewsBean> todaySlide) {
            this.todaySlide = todaySlide;
        }

        public List<NewsBean> getTodayList() {
            return todayList;
        }

        public void setTodayList(List<NewsBean> todayList) {
            this.todayList = todayList;
        }

        public List<NewsBean> getLsnew() {
            return lsnew;
        }

        public void setLsnew(List<NewsBean> lsnew) {
            this.lsnew = lsnew;
        }

        public List<NewsBean> getNewhouse() {
            return newhouse;
        }

        public void setNewhouse(List<NewsBean> newhouse) {
            this.newhouse = newhouse;
        }

        public List<SaleBean> getSale() {
            return sale;
        }

        public void setSale(List<SaleBean> sale) {
            this.sale = sale;
        }

        public List<RentBean> getRent() {
            return rent;
        }

        public void setRent(List<RentBean> rent) {
            this.rent = rent;
        }

        public List<ModBean> getMod() {
            return mod;
        }

        public void setMod(List<ModBean> mod) {
            this.mod = mod;
        }

        public String getSwitchover() {
            return switchover;
        }

        public void setSwitchover(String switchover) {
            this.switchover = switchover;
        }


    }

    /**
     * Source for the header banners; image_src becomes the banner picture.
     */
    public static class SlideBean {

        private String title;
        private String image_src;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_src() {
            return image_src;
        }

        public void setImage_src(String image_src) {
            this.image_src = image_src;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }



    /**
     * convertViewHomeBean copies only title, linkurl, wx_description and wx_icon from this bean;
     * the other fields are kept but not read there.
     */
    public static class NewHeaderBean {

        private String itemid;
        private String title;
        private String thumb;
        private String copyfrom;
        private String catid;
        private String edittime;
        private String linkurl;
        private String introduce;
        private String wx_description;
        private String wx_icon;

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getCatid() {
            return catid;
        }

        public void setCatid(String catid) {
            this.catid = catid;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getWx_description() {
            return wx_description;
        }

        public void setWx_description(String wx_description) {
            this.wx_description = wx_description;
        }

        public String getWx_icon() {
            return wx_icon;
        }

        public void setWx_icon(String wx_icon) {
            this.wx_icon = wx_icon;
        }
    }

    /**
     * Shared shape for newhouse, todaySlide, todayList and lsnew items. The newhouse path reads
     * the price and area fields, while the news paths read copyfrom, edittime, linkurl and the wx_
     * fields.
     */
    public static class NewsBean {

        private String itemid;
        private String title;
        private String thumb;
        private String copyfrom;
        private String areaid;
        private String areaname;
        private String price;
        private String price_sta;

        /**
         * Kept as a string and passed to DateUtil.millisToString; a value that makes it throw
         * falls back to the current date.
         */
        private String edittime;
        private String linkurl;
        private String wx_description;
        private String wx_icon;

        public String getWx_description() {
            return wx_description;
        }

        public void setWx_description(String wx_description) {
            this.wx_description = wx_description;
        }

        public String getWx_icon() {
            return wx_icon;
        }

        public void setWx_icon(String wx_icon) {
            this.wx_icon = wx_icon;
        }

        public String getEdittime() {
            return edittime;
        }

        public void setEdittime(String edittime) {
            this.edittime = edittime;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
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

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }

    /**
     * Every field is a string as parsed. room, hall, toilet and houseearm are combined into
     * display labels and may be empty.
     */
    public static class SaleBean {

        private String itemid;
        private String title;
        private String thumb;
        /**
         * Added as the listing's only label when non-empty.
         */
        private String monly;
        private String room;
        private String hall;
        private String toilet;
        private String price;
        private String housename;
        private String houseearm;
        private String toward;

        public String getToward() {
            return toward;
        }

        public void setToward(String toward) {
            this.toward = toward;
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

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getHouseearm() {
            return houseearm;
        }

        public void setHouseearm(String houseearm) {
            this.houseearm = houseearm;
        }

        public String getHousename() {
            return housename;
        }

        public void setHousename(String housename) {
            this.housename = housename;
        }

        public String getMonly() {
            return monly;
        }

        public void setMonly(String monly) {
            this.monly = monly;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }
    }

    /**
     * Has the same listing fields as SaleBean, plus the rent label sources renttype, paytypes,
     * paytype and paytype2.
     */
    public static class RentBean {

        private String itemid;
        private String title;
        private String paytype;
        private String paytype2;
        private String thumb;
        private String price;
        private String room;
        private String hall;
        private String toilet;
        private String houseearm;
        private String housename;
        private String renttype;
        /**
         * When non-empty, it replaces the paytype and paytype2 pair as the payment label.
         */
        private String paytypes;
        private String toward;

        public String getToward() {
            return toward;
        }

        public void setToward(String toward) {
            this.toward = toward;
        }

        public String getRenttype() {
            return renttype;
        }

        public void setRenttype(String renttype) {
            this.renttype = renttype;
        }

        public String getPaytypes() {
            return paytypes;
        }

        public void setPaytypes(String paytypes) {
            this.paytypes = paytypes;
        }

        public String getItemid() {
            return itemid;
        }

        public void setItemid(String itemid) {
            this.itemid = itemid;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getHouseearm() {
            return houseearm;
        }

        public void setHouseearm(String houseearm) {
            this.houseearm = houseearm;
        }

        public String getHousename() {
            return housename;
        }

        public void setHousename(String housename) {
            this.housename = housename;
        }

        public String getPaytype() {
            return paytype;
        }

        public void setPaytype(String paytype) {
            this.paytype = paytype;
        }

        public String getPaytype2() {
            return paytype2;
        }

        public void setPaytype2(String paytype2) {
            this.paytype2 = paytype2;
        }

        public String getHall() {
            return hall;
        }

        public void setHall(String hall) {
            this.hall = hall;
        }

        public String getToilet() {
            return toilet;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }
    }

}
