/*
 * Describes one live room message: the sender's id, name and portrait, a type string, the content
 * text, a voice length and a creation time. LiveCommitModel and LiveContentModel both use it for
 * their entries.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 直播间的一条消息（type 为 text、voice 或 image）
 */
public class LiveResultModel {
    private String userId;
    private String userName;
    private String portrait;
    /**
     * A free string, not an enum, so any value that is set is kept. Callers must cope with values
     * other than the three listed.
     */
    private String type;
    private String content;
    /** 语音时长（秒） */
    private int timeLength;
    /**
     * Held as a long; this class does not fix its unit.
     */
    private long createAt;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }
}
