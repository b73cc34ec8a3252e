/*
 * Singleton event flagging whether a successful submission was a comment, delivered through
 * EventBusUtil.
 */
package com.eltenix.fff.evnet;

import com.eltenix.fff.util.EventBusUtil;

/**
 * <pre>
 *     desc   : 提交评论和问答成功事件
 * </pre>
 */
public class SubmitCommentAndQaSuccessEvent {

    private boolean isComment;

    public boolean isComment() {
        return isComment;
    }

    public void setComment(boolean comment) {
        isComment = comment;
    }

    /**
     * The holder class delays creating the instance until getInstance first touches it, and JVM
     * class initialisation makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final SubmitCommentAndQaSuccessEvent INSTANCE = new SubmitCommentAndQaSuccessEvent();
    }

    public static SubmitCommentAndQaSuccessEvent getInstance() {
        return SubmitCommentAndQaSuccessEvent.SingletonHolder.INSTANCE;
    }

    private SubmitCommentAndQaSuccessEvent() {}

    public void send(boolean isComment) {
        this.isComment = isComment;
        EventBusUtil.post(this);
    }
}
