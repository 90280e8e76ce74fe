/*
 * Holds the reply for a live reward payment. The usable value sits three levels down: result, then
 * paymentCertification, then certObject. Each level is a separate object that may be null, so
 * callers should test every step before reading the next.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 直播打赏的支付凭证
 */
public class LiveRewardModel {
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
         * Null until set. The chain getResult().getPaymentCertification().getCertObject() throws a
         * NullPointerException if any link is missing.
         */
        private PaymentCertificationBean paymentCertification;

        public PaymentCertificationBean getPaymentCertification() {
            return paymentCertification;
        }

        public void setPaymentCertification(PaymentCertificationBean paymentCertification) {
            this.paymentCertification = paymentCertification;
        }

        public static class PaymentCertificationBean {
            /**
             * Stored as a plain string and returned as is; nothing here parses it.
             */
            private String certObject;

            public String getCertObject() {
                return certObject;
            }

            public void setCertObject(String certObject) {
                this.certObject = certObject;
            }
        }
    }
}
