/*
 * Generic wrapper for a reply whose result is a list of T. It has no isSuccess helper, so success
 * is read by comparing status with 0.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 结果为列表的通用包装 {status, message, result: [...]}，status 为 0 表示成功。
 */
public class ResponseList<T> {

    private int status;
    private String message;
    /**
     * Null until set; a missing list and an empty list stay distinct.
     */
    private List<T> result;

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

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }
}
