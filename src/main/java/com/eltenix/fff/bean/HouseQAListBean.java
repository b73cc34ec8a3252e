package com.eltenix.fff.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the questions and answers of a new house (mobile/api/wenfang.inc.php).
 */
public class HouseQAListBean extends BaseBean {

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
     * One row per question, in list order: the question, who asked it and the reply. data must
     * not be null; a null list gives an empty result.
     */
    public static ArrayList<ViewHouseQaBean> convertToViewHouseCommentBean(DataBean data) {
        ArrayList<ViewHouseQaBean> beans = new ArrayList<>();
        if (data.getWenfang() != null) {
            for (WenfangBean wenfangBean : data.getWenfang()) {
                ViewHouseQaBean bean = ViewHouseQaBean.create();
                bean.setQuestion(wenfangBean.getContent());
                bean.setQuestionUserName(wenfangBean.getUsername());
                bean.setAnswer(wenfangBean.getReply());
                beans.add(bean);
            }
        }
        return beans;
    }

    /**
     * A question as a comment row (the asker, the question and its date), for the short list on
     * the detail page.
     */
    public static ViewHouseCommentBean convertToViewHouseCommentBean(WenfangBean wenfangBean) {
        ViewHouseCommentBean bean = ViewHouseCommentBean.create();
        bean.setUserIcon(wenfangBean.getAvatar());
        bean.setUserName(wenfangBean.getUsername());
        bean.setComment(wenfangBean.getContent());
        bean.setCommentDate(wenfangBean.getAddtime());
        return bean;
    }

    public static class DataBean {
        private List<WenfangBean> wenfang;

        public List<WenfangBean> getWenfang() {
            return wenfang;
        }
    }

    /**
     * A question: the asker's avatar and name, the question (content), the reply and the date as
     * display text.
     */
    public static class WenfangBean {
        private String avatar;
        private String username;
        private String content;
        private String reply;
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

        public String getReply() {
            return reply;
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
