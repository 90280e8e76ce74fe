/*
 * Maps the reply for one flash-sale session: a status code, a message and a result that pairs the
 * session header with its product list. The header keeps only an image path. Each product carries
 * ids, display text, a price and a commission, stock and sold counts, a status code, and a start
 * and an end time. Every member is a plain accessor with no checks, so incoming values are kept as
 * they are, and lists that are never set stay null.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 一个秒杀场次的商品
 */
public class SeckillProductModel {

    private int status;
    private String message;
    /**
     * A single object rather than a list. It is null until set, and both the header and the
     * product list are reached only through it.
     */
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
         * Null until set, independently of the product list.
         */
        private SeckillMasterBean seckillMaster;
        /**
         * Kept in the order given; nothing here sorts by start time or status.
         */
        private List<SeckillProductListBean> seckillProductList;

        public SeckillMasterBean getSeckillMaster() {
            return seckillMaster;
        }

        public void setSeckillMaster(SeckillMasterBean seckillMaster) {
            this.seckillMaster = seckillMaster;
        }

        public List<SeckillProductListBean> getSeckillProductList() {
            return seckillProductList;
        }

        public void setSeckillProductList(List<SeckillProductListBean> seckillProductList) {
            this.seckillProductList = seckillProductList;
        }

        /**
         * 场次
         */
        public static class SeckillMasterBean {

            private String imagePath;

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }

        /**
         * 秒杀商品，时间以秒计
         */
        public static class SeckillProductListBean {

            private String id;
            private String companyId;
            private String classModel;
            private String productName;
            private String adImage;
            /**
             * Price and commission are doubles, so their sums carry binary rounding: adding 0.1
             * and 0.2 yields 0.30000000000000004.
             */
            private double seckillPrice;
            private double commission;
            /**
             * Stock and sold count are independent ints. No remaining count is derived here, and
             * nothing keeps the sold count at or below stock.
             */
            private int seckillStock;
            private int alreadySaleNum;
            /** 0 未开始，1 抢购中，2 已结束，3 已售罄 */
            private int seckillStatus;
            /**
             * In seconds, per the class note. A value of 60 is one minute after the epoch, and new
             * java.util.Date(startTime * 1000) gives the matching instant.
             */
            private long startTime;
            /**
             * Uses the same seconds scale; nothing checks that it does not fall before startTime.
             */
            private long endTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getClassModel() {
                return classModel;
            }

            public void setClassModel(String classModel) {
                this.classModel = classModel;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getAdImage() {
                return adImage;
            }

            public void setAdImage(String adImage) {
                this.adImage = adImage;
            }

            public double getSeckillPrice() {
                return seckillPrice;
            }

            public void setSeckillPrice(double seckillPrice) {
                this.seckillPrice = seckillPrice;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            public int getSeckillStock() {
                return seckillStock;
            }

            public void setSeckillStock(int seckillStock) {
                this.seckillStock = seckillStock;
            }

            public int getAlreadySaleNum() {
                return alreadySaleNum;
            }

            public void setAlreadySaleNum(int alreadySaleNum) {
                this.alreadySaleNum = alreadySaleNum;
            }

            public int getSeckillStatus() {
                return seckillStatus;
            }

            /**
             * Stores any int, so values outside the four listed codes pass through unchanged.
             */
            public void setSeckillStatus(int seckillStatus) {
                this.seckillStatus = seckillStatus;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
