/*
 * Maps the reply to a short-link request. Status and message describe the outcome, and result
 * holds the generated link string, which is null until set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 短链接生成结果
 */
public class ShortLinkModel {

    private int status;
    private String message;
    /** 生成的短链接 */
    private String result;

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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
