/*
 * Holds a list of order remarks, each entry carrying only a content string. Callers decide how to
 * join or show them.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 订单备注（审核失败原因等）
 */
public class OrderRemarkModel {

    private int status;
    private String message;
    /**
     * Null until set; it may hold more than one remark, and an empty list means there are none.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
