/*
 * Holds one comment for display: the commenter's icon and name, the comment text and its date, all
 * as unchecked strings.
 */
package com.eltenix.fff.bean;

public class ViewHouseCommentBean {
    private String userIcon;
    private String userName;
    private String comment;
    private String commentDate;

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }

    /**
     * Returns an empty instance with every field null, to be filled through the setters.
     */
    public static ViewHouseCommentBean create() {
        return new ViewHouseCommentBean();
    }
}
