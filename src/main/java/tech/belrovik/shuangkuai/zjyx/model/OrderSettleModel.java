/*
 * Holds the reply to placing an order: the outer status and message, then a result with the order
 * number, a master order number and its own status.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 下单结果
 */
public class OrderSettleModel {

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
         * Long, so order numbers above the int limit of 2147483647 keep their value.
         */
        private long orderSn;
        /** 0 表示没有主订单 */
        private long masterOrderSn;
        /** 1 为下单成功 */
        private int status;

        public long getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(long orderSn) {
            this.orderSn = orderSn;
        }

        public long getMasterOrderSn() {
            return masterOrderSn;
        }

        public void setMasterOrderSn(long masterOrderSn) {
            this.masterOrderSn = masterOrderSn;
        }

        /**
         * Separate from the outer status on the reply; this inner value must be 1 for the order to
         * count as placed. A missing field reads as 0, not 1.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
