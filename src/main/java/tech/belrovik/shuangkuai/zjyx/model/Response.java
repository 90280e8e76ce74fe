/*
 * Generic wrapper for a reply whose result is a single value of type T, with the status code and
 * message alongside it.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 接口返回的通用包装 {status, message, result}，status 为 0 表示成功。
 */
public class Response<T> {

    private int status;
    private String message;
    private T result;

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

    /**
     * status 为 0 即成功
     */
    public boolean isSuccess() {
        // An int field starts at 0, so a reply whose status was never set also counts as success
        // here.
        return status == 0;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
