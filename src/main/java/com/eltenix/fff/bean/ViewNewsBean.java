/*
 * Holds one news item for display as unchecked strings, including its title, content, picture and
 * url and a separate shareContent and sharePic pair for sharing. Every field is set through its
 * setter after create() and returned unchanged.
 */
package com.eltenix.fff.bean;

public class ViewNewsBean {
    private String title;
    private String content;
    private String review;
    private String pic;
    private String form;
    private String url;
    /**
     * shareContent and sharePic are independent of content and pic; setting one pair does not fill
     * the other.
     */
    private String shareContent;
    private String sharePic;
    private String createData;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public String getCreateData() {
        return createData;
    }

    public void setCreateData(String createData) {
        this.createData = createData;
    }

    /**
     * Returns a new instance with all fields null.
     */
    public static ViewNewsBean create() {
        return new ViewNewsBean();
    }
}
