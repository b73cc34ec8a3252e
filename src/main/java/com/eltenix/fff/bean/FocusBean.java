/*
 * Carries a reply whose data has two strings, isfollow and num, so callers compare or parse them
 * as text rather than as booleans or ints.
 */
package com.eltenix.fff.bean;

public class FocusBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isfollow;
        private String num;

        public String getIsfollow() {
            return isfollow;
        }

        public String getNum() {
            return num;
        }
    }
}
