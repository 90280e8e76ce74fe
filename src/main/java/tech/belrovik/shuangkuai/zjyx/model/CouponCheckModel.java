/*
 * Carries a message, an integer status and a nested result whose coupon, use status and use
 * message are read and written through plain accessors with no checks.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class CouponCheckModel {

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
         * Typed as Object, so any value can be stored, and callers must cast or inspect it before
         * use. It starts null.
         */
        private Object coupon;
        /**
         * Starts at zero until set.
         */
        private int useStatus;
        private String useMsg;

        public Object getCoupon() {
            return coupon;
        }

        public int getUseStatus() {
            return useStatus;
        }

        public String getUseMsg() {
            return useMsg;
        }

        public void setCoupon(Object coupon) {
            this.coupon = coupon;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }

        public void setUseMsg(String useMsg) {
            this.useMsg = useMsg;
        }
    }
}
