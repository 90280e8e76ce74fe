/*
 * Holds the reply that gives the lowest amount an order's price may be changed to: status, message
 * text and one double.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 订单可改价的最低金额
 */
public class OrderPriceModel {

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

        /** 负数表示不能改价 */
        private double min_paymoney;

        /**
         * A reply without this field leaves 0.0, which is not negative, so it reads as changeable
         * down to zero; -1 reads as not changeable.
         */
        public double getMin_paymoney() {
            return min_paymoney;
        }

        public void setMin_paymoney(double min_paymoney) {
            this.min_paymoney = min_paymoney;
        }
    }
}
