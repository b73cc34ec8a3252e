// Stand-in for UMeng Social (com.umeng.socialize), the share and third-party sign-in SDK: the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    /** The name the share board shows. */
    public String getShowWord() {
        return showWord;
    }
}
