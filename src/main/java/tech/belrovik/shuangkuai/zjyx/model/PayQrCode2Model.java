/*
 * Carries a message, an integer status and a result holding an int response value and a trade_info
 * string, each read and written directly.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class PayQrCode2Model {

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

        private int responseAt;
        /**
         * The accessor names keep the underscore, so getTrade_info and setTrade_info read and
         * write this field. It starts null.
         */
        private String trade_info;

        public int getResponseAt() {
            return responseAt;
        }

        public String getTrade_info() {
            return trade_info;
        }

        public void setResponseAt(int responseAt) {
            this.responseAt = responseAt;
        }

        public void setTrade_info(String trade_info) {
            this.trade_info = trade_info;
        }
    }
}
