/*
 * Maps a unified-order reply whose result nests a trade_info object holding the order number and
 * the payment code text. Reaching qrCode takes getResult().getTrade_info().getQrCode(), and each
 * level can be null if it was never set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 统一下单结果
 */
public class PayOldQrCodeModel {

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
         * The underscore name is kept as is, and the accessors getTrade_info and setTrade_info
         * follow it, so renaming the field means renaming both accessors too.
         */
        private TradeInfoBean trade_info;

        public TradeInfoBean getTrade_info() {
            return trade_info;
        }

        public void setTrade_info(TradeInfoBean trade_info) {
            this.trade_info = trade_info;
        }

        public static class TradeInfoBean {

            private String orderSn;
            /** 支付二维码内容，翼支付时为支付串 */
            private String qrCode;

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getQrCode() {
                return qrCode;
            }

            public void setQrCode(String qrCode) {
                this.qrCode = qrCode;
            }
        }
    }
}
