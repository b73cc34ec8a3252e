package com.eltenix.fff.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the comments of a new house (mobile/api/commentlist.inc.php).
 */
public class HouseCommentListBean extends BaseBean {

    private DataBean data;
    private PageBean page;

    public DataBean getData() {
        return data;
    }

    /**
     * True when the server says another page follows (page.isMore == 1).
     */
    public boolean hasMore() {
        return page != null && page.getIsMore() == 1;
    }

    /**
     * One row per comment, in list order. data must not be null; a null list gives an empty
     * result.
     */
    public static ArrayList<ViewHouseCommentBean> convertToViewHouseCommentBean(DataBean data) {
        ArrayList<ViewHouseCommentBean> beans = new ArrayList<>();
        if (data.getDianping() != null) {
            for (DianpingBean dianpingBean : data.getDianping()) {
                beans.add(convertToViewHouseCommentBean(dianpingBean));
            }
        }
        return beans;
    }

    public static ViewHouseCommentBean convertToViewHouseCommentBean(DianpingBean dianpingBean) {
        ViewHouseCommentBean bean = ViewHouseCommentBean.create();
        bean.setUserIcon(dianpingBean.getAvatar());
        bean.setUserName(dianpingBean.getUsername());
        bean.setComment(dianpingBean.getContent());
        bean.setCommentDate(dianpingBean.getAddtime());
        return bean;
    }

    public static class DataBean {
        private List<DianpingBean> dianping;

        public List<DianpingBean> getDianping() {
            return dianping;
        }
    }

    /**
     * A comment: the author's avatar and name, the text and the date as display text.
     */
    public static class DianpingBean {
        private String avatar;
        private String username;
        private String content;
        private String addtime;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }

    public static class PageBean {
        private int isMore;

        public int getIsMore() {
            return isMore;
        }
    }
}
