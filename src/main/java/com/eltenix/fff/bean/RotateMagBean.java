/*
 * Holds a message, a URL, a title, and share text and picture. Each is a string read and written
 * through its own getter and setter, with no checks.
 */
package com.eltenix.fff.bean;

public class RotateMagBean {
    private String msg;
    private String url;
    private String title;
    /**
     * The share text and share picture are kept apart from title and url, so a share can carry its
     * own wording and image.
     */
    private String shareContent;
    private String sharePic;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }
}
