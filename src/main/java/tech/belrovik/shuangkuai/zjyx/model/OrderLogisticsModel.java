/*
 * Holds an order's logistics response: an envelope of message, status and a ResultBean pairing one
 * LogisticsInfoBean with a list of TrackInfoBean entries. The underscore field names carry into
 * the accessors getLogistics_info and getTrack_info, so the bean property names stay
 * logistics_info and track_info. Accessors only store and return values, and no sorting or
 * filtering of track entries happens here.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class OrderLogisticsModel {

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
         * 物流信息
         */
        private LogisticsInfoBean logistics_info;
        /**
         * 物流追踪信息
         */
        private List<TrackInfoBean> track_info;

        public LogisticsInfoBean getLogistics_info() {
            return logistics_info;
        }

        public List<TrackInfoBean> getTrack_info() {
            return track_info;
        }

        public void setLogistics_info(LogisticsInfoBean logistics_info) {
            this.logistics_info = logistics_info;
        }

        /**
         * Keeps the caller's list reference; entries stay in whatever order the list was given.
         */
        public void setTrack_info(List<TrackInfoBean> track_info) {
            this.track_info = track_info;
        }

        /**
         * Each entry keeps its time as a String, so ordering entries by time needs parsing, which
         * no code here does.
         */
        public static class TrackInfoBean {

            /**
             *快递轨迹信息
             */
            private String context;
            /**
             * id is a long, so values above 2,147,483,647 are kept whole.
             */
            private long id;
            private String time;

            public String getContext() {
                return context;
            }

            public long getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        public static class LogisticsInfoBean {

            /**
             * 物流公司名称
             */
            private String logisticsComp;
            /**
             * 产品图片url
             */
            private String productImagePath;
            /**
             * An int, unlike the long sendTime in OrderDetailModel.ResultBean, so it only holds
             * values up to 2,147,483,647.
             */
            private int sendTime;
            private String shippingCode;
            /**
             * 订单编号
             */
            private long sn;

            public String getLogisticsComp() {
                return logisticsComp;
            }

            public String getProductImagePath() {
                return productImagePath;
            }

            public int getSendTime() {
                return sendTime;
            }

            public String getShippingCode() {
                return shippingCode;
            }

            /**
             * sn is a long, matching sn in OrderDetailModel.ResultBean, so the two compare
             * directly without conversion.
             */
            public long getSn() {
                return sn;
            }

            public void setLogisticsComp(String logisticsComp) {
                this.logisticsComp = logisticsComp;
            }

            public void setProductImagePath(String productImagePath) {
                this.productImagePath = productImagePath;
            }

            public void setSendTime(int sendTime) {
                this.sendTime = sendTime;
            }

            public void setShippingCode(String shippingCode) {
                this.shippingCode = shippingCode;
            }

            public void setSn(long sn) {
                this.sn = sn;
            }
        }
    }
}
