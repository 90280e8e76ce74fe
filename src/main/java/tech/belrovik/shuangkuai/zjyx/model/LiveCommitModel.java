/*
 * Holds the reply to posting a live message: a numeric status, a message text and the posted entry
 * as one LiveResultModel. Fields start as 0 and null until set, and setters store what they are
 * given.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 发送直播消息的结果
 */
public class LiveCommitModel {
    private int status;
    private String message;
    /**
     * Same type as the entries in LiveContentModel's list, so a posted entry can be handled like a
     * fetched one.
     */
    private LiveResultModel result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public LiveResultModel getResult() {
        return result;
    }

    public void setResult(LiveResultModel result) {
        this.result = result;
    }
}
