/*
 * Holds a group-buy response in a status, message and result envelope. Its result keeps two flat
 * lists side by side. Master entries hold an id and an image. Detail entries describe products
 * with price, commission, minimum count and status. Nothing here groups details under masters;
 * each detail carries a masterId String that a caller can compare with a master's id to pair them.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 团购活动与其商品
 */
public class GroupbuyModel {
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
         * Null until set; kept separate from groupbuyDetailList, with no ordering or matching
         * between the two.
         */
        private List<GroupbuyMasterListBean> groupbuyMasterList;
        private List<GroupbuyDetailListBean> groupbuyDetailList;

        public List<GroupbuyMasterListBean> getGroupbuyMasterList() {
            return groupbuyMasterList;
        }

        public void setGroupbuyMasterList(List<GroupbuyMasterListBean> groupbuyMasterList) {
            this.groupbuyMasterList = groupbuyMasterList;
        }

        public List<GroupbuyDetailListBean> getGroupbuyDetailList() {
            return groupbuyDetailList;
        }

        public void setGroupbuyDetailList(List<GroupbuyDetailListBean> groupbuyDetailList) {
            this.groupbuyDetailList = groupbuyDetailList;
        }

        /**
         * Master entry: only an id and an image path.
         */
        public static class GroupbuyMasterListBean {
            private String id;
            private String imagePath;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }

        /**
         * Detail entry for one product; its fields are independent and none is derived from
         * another.
         */
        public static class GroupbuyDetailListBean {
            private String id;
            /**
             * A String that can be compared with GroupbuyMasterListBean.getId using equals; no
             * link is held as an object reference.
             */
            private String masterId;
            private String companyId;
            private String classModel;
            private String productName;
            private String adImage;
            /**
             * Stored int with no check against any quantity; 0 if never set.
             */
            private int minLimitNum;
            /**
             * A binary double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004, and totals
             * shown to users may need rounding.
             */
            private double finalPrice;
            /**
             * Also a double kept as given; it is not computed from finalPrice here.
             */
            private double commission;
            /** 1 可参团，2 已售罄 */
            private int groupbuyStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMasterId() {
                return masterId;
            }

            public void setMasterId(String masterId) {
                this.masterId = masterId;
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

            public int getMinLimitNum() {
                return minLimitNum;
            }

            public void setMinLimitNum(int minLimitNum) {
                this.minLimitNum = minLimitNum;
            }

            public double getFinalPrice() {
                return finalPrice;
            }

            /**
             * Stores the value as is; negative or NaN prices are not rejected.
             */
            public void setFinalPrice(double finalPrice) {
                this.finalPrice = finalPrice;
            }

            public double getCommission() {
                return commission;
            }

            public void setCommission(double commission) {
                this.commission = commission;
            }

            /**
             * Returns the raw int; values other than the two documented ones pass through
             * unchanged, as no mapping or check exists here.
             */
            public int getGroupbuyStatus() {
                return groupbuyStatus;
            }

            public void setGroupbuyStatus(int groupbuyStatus) {
                this.groupbuyStatus = groupbuyStatus;
            }
        }
    }
}
