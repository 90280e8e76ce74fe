/*
 * Holds one pushed message from a list: a long message id, an int type and a body string.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 个推透传消息（列表中的一条，带消息 id）
 */
public class PushMessageListModel {

    /**
     * A long, so ids beyond the int range fit; 0 when unset.
     */
    private long messageId;
    private int type;
    private String body;

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
