/*
 * Holds just a status code and message; an unset status reads 0 and an unset message null.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 验证码发送、校验的结果
 */
public class VerifyModel {

    private int status;
    private String message;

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
}
