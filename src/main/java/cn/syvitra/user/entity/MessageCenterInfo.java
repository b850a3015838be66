/*
 * One notice in the message centre as the server sends it: an id, a title, a time and the content,
 * all strings with chained setters. The time arrives as ready-made text and is never parsed here,
 * so sorting notices by it follows string order, not date order.
 */
package cn.syvitra.user.entity;

/**
 * 消息中心的一条通知: title, time and content as NotificationDetailActivity shows them; noticeId
 * is what a delete sends back.
 */
public class MessageCenterInfo {
    /**
     * The only key of a notice: it names the notice for the server to remove. As a String, it
     * keeps the value exactly as received, including any leading zeros.
     */
    private String noticeId;
    /** 通知标题 */
    private String noticeTitle;
    /** 通知时间 */
    private String noticeTime;
    /** 通知内容 */
    private String noticeContent;

    public String getNoticeId() {
        return noticeId;
    }

    public MessageCenterInfo setNoticeId(String noticeId) {
        this.noticeId = noticeId;
        return this;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public MessageCenterInfo setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
        return this;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public MessageCenterInfo setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
        return this;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public MessageCenterInfo setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
        return this;
    }

    @Override
    public String toString() {
        return "MessageCenterInfo{" +
                "noticeId='" + noticeId + '\'' +
                ", noticeTitle='" + noticeTitle + '\'' +
                ", noticeTime='" + noticeTime + '\'' +
                ", noticeContent='" + noticeContent + '\'' +
                '}';
    }
}
