/*
 * Maps an order query reply down to one value, the trade status text inside result, alongside the
 * usual status and message.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 支付宝订单查询结果
 */
public class PayQueryModel {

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

        /** 如 TRADE_SUCCESS */
        private String tradeStatus;

        /**
         * Text compared as a string, and null when unset. Put the literal on the left, as in
         * "TRADE_SUCCESS".equals(getTradeStatus()), so a null value gives false instead of a null
         * dereference.
         */
        public String getTradeStatus() {
            return tradeStatus;
        }

        public void setTradeStatus(String tradeStatus) {
            this.tradeStatus = tradeStatus;
        }
    }
}
