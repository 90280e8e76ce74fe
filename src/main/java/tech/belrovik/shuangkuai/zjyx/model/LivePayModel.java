/*
 * Holds the reply that carries the order information for an Alipay payment: status, message text
 * and a result with one orderInfo string.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 支付宝支付的订单信息
 */
public class LivePayModel {
    private int status;
    private String message;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Opaque text that is stored and returned unchanged. The class neither parses nor checks
         * it, and it is null until set.
         */
        private String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
