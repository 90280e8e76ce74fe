/*
 * Holds the result of a points calculation in a status, message and result envelope; the inner
 * ResultBean carries a single double value.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 积分计算结果
 */
public class IntegralCalculateModel {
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
         * A double, so a whole-number result such as 12 prints as 12.0 unless formatted.
         */
        private double value;

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
