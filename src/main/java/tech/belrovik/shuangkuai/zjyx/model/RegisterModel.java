/*
 * Maps the reply to a register or change-password call, keeping only a status code and a message,
 * both stored as given.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 注册、修改密码的结果
 */
public class RegisterModel {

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
