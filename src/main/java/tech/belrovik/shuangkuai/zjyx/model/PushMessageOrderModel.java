/*
 * Holds the content of an order push message as a plain bean: a serial string, the message text
 * and a close description, each set and read through paired accessors with no checks or derived
 * values.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 订单类推送的内容
 */
public class PushMessageOrderModel {

    private String sn;
    private String content;
    private String closeDescription;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCloseDescription() {
        return closeDescription;
    }

    public void setCloseDescription(String closeDescription) {
        this.closeDescription = closeDescription;
    }
}
