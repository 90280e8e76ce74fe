/*
 * Wraps a live room's message list together with the status and message text used by the other
 * reply models. Each list entry is a LiveResultModel, the same type LiveCommitModel returns.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 直播间消息列表
 */
public class LiveContentModel {
    private int status;
    private String message;
    /**
     * Stays null until set, so test it before iterating; an empty list and a missing one are
     * different states.
     */
    private List<LiveResultModel> result;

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

    public List<LiveResultModel> getResult() {
        return result;
    }

    public void setResult(List<LiveResultModel> result) {
        this.result = result;
    }
}
