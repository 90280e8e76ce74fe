/*
 * Maps the reply when a short URL is resolved. Status and message give the outcome, and location
 * holds the address it points to, stored as a plain string without parsing.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 短网址解析结果
 */
public class ShortUrlModel {

    private int status;
    private String message;
    /** 短网址指向的原地址 */
    private String location;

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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
