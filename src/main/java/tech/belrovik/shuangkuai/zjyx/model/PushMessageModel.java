/*
 * Holds one pushed message: an int type that selects how the message is read, and a JSON body kept
 * as raw text and not parsed here.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 个推透传消息（单条）
 */
public class PushMessageModel {

    /** 推送类型，见 PushType */
    private int type;
    /** 消息内容，JSON 文本 */
    private String body;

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
