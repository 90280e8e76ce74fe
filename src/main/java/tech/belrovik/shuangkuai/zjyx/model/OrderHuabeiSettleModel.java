/*
 * Holds a settlement response as an envelope of message, status and a ResultBean carrying the
 * order id and sn, a qrCode string, create and expire values and a list of SubOrderInfosBean
 * entries. Accessors only read and write fields; nothing checks that expireAt comes after
 * createAt.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class OrderHuabeiSettleModel {

    private String message;

    private ResultBean result;

    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * createAt and expireAt are ints here, so they hold at most 2,147,483,647, while
         * OrderDetailModel keeps its createAt and expireAt as long.
         */
        private int createAt;
        private int expireAt;
        private String orderId;
        /**
         * orderSn is a long, the same type as sn in OrderDetailModel, so no narrowing is needed
         * between them.
         */
        private long orderSn;
        private String qrCode;
        /**
         * Stored and returned by reference rather than copied; null until setSubOrderInfos is
         * called.
         */
        private List<SubOrderInfosBean> subOrderInfos;

        public int getCreateAt() {
            return createAt;
        }

        public int getExpireAt() {
            return expireAt;
        }

        public String getOrderId() {
            return orderId;
        }

        public long getOrderSn() {
            return orderSn;
        }

        public String getQrCode() {
            return qrCode;
        }

        public List<SubOrderInfosBean> getSubOrderInfos() {
            return subOrderInfos;
        }

        public void setCreateAt(int createAt) {
            this.createAt = createAt;
        }

        public void setExpireAt(int expireAt) {
            this.expireAt = expireAt;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderSn(long orderSn) {
            this.orderSn = orderSn;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public void setSubOrderInfos(List<SubOrderInfosBean> subOrderInfos) {
            this.subOrderInfos = subOrderInfos;
        }
    }
}
