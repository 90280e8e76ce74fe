/*
 * Holds a points summary in a status, message and result envelope, with the inner ResultBean
 * carrying one int total.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 我的积分概况
 */
public class IntegralModel {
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
         * An int total stored as given; it defaults to 0 when never set and is not computed from
         * any record list.
         */
        private int integralAll;

        public int getIntegralAll() {
            return integralAll;
        }

        public void setIntegralAll(int integralAll) {
            this.integralAll = integralAll;
        }
    }
}
