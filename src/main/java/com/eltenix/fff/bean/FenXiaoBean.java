/*
 * Holds one page of an item listing. The rows sit under data.item, and page carries the isMore
 * flag, read via getPage() because no hasMore helper exists here. Each row exposes twelve string
 * fields through getters only, among them price with its price_sta companion and three star
 * fields.
 */
package com.eltenix.fff.bean;

import java.util.List;

public class FenXiaoBean extends BaseBean {
    private DataBean data;
    private PageBean page;

    public DataBean getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataBean {
        /**
         * The rows are named item here, not list as in most sibling beans, and the field may be
         * null.
         */
        private List<ItemBean> item;

        public List<ItemBean> getItem() {
            return item;
        }

        public static class ItemBean {
            private String itemid;
            private String title;
            private String thumb;
            private String yongjin;
            private String price;
            /**
             * Kept as a string: in HouseDetailBean the same field name is compared with "1" to
             * select 元/㎡, and any other value selects 万/套.
             */
            private String price_sta;
            private String star4;
            private String star0;
            private String star1;
            private String selltime;
            private String area;
            private String totime;

            public String getItemid() {
                return itemid;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getYongjin() {
                return yongjin;
            }

            public String getPrice() {
                return price;
            }

            public String getPrice_sta() {
                return price_sta;
            }

            public String getStar4() {
                return star4;
            }

            public String getStar0() {
                return star0;
            }

            public String getStar1() {
                return star1;
            }

            public String getSelltime() {
                return selltime;
            }

            public String getArea() {
                return area;
            }

            public String getTotime() {
                return totime;
            }
        }
    }

    public static class PageBean {
        /**
         * Sibling hasMore helpers test this for 1, so 0, the int default, means no further page.
         */
        private int isMore;

        public int getIsMore() {
            return isMore;
        }
    }
}
