/*
 * Holds a list of code coupons. Each coupon has a name, the cipher string, a type, a limit value,
 * a validity window, a description, a company id, and the product it applies to with that
 * product's price. Every member is a stored value behind a plain getter and setter. Nothing here
 * checks the window, applies the limit or matches a cipher to input.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 口令券列表
 */
public class CouponCipherModel {
    /**
     * couponciphers is null until set. setCouponciphers keeps the caller's list reference rather
     * than copying it.
     */
    private List<CouponciphersBean> couponciphers;

    public List<CouponciphersBean> getCouponciphers() {
        return couponciphers;
    }

    public void setCouponciphers(List<CouponciphersBean> couponciphers) {
        this.couponciphers = couponciphers;
    }

    public static class CouponciphersBean {
        private String name;
        private String cipher;
        /**
         * type and limitValue are stored raw. This class gives neither value a meaning and does
         * not relate the limit to the product price.
         */
        private int type;
        private double limitValue;
        /**
         * startTime and endTime are longs with no unit stated here, and nothing ensures startTime
         * is not after endTime. Unset ones read as 0.
         */
        private long startTime;
        private long endTime;
        private String descr;
        private String companyId;
        private String useProductId;
        private String useProductName;
        private String useProductImage;
        private String useProductClassModel;
        /**
         * useProductFinalPrice is a primitive double, so a coupon with no product set still
         * reports 0.0 here rather than null, while the product strings stay null.
         */
        private double useProductFinalPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCipher() {
            return cipher;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getLimitValue() {
            return limitValue;
        }

        public void setLimitValue(double limitValue) {
            this.limitValue = limitValue;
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

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getUseProductId() {
            return useProductId;
        }

        public void setUseProductId(String useProductId) {
            this.useProductId = useProductId;
        }

        public String getUseProductName() {
            return useProductName;
        }

        public void setUseProductName(String useProductName) {
            this.useProductName = useProductName;
        }

        public String getUseProductImage() {
            return useProductImage;
        }

        public void setUseProductImage(String useProductImage) {
            this.useProductImage = useProductImage;
        }

        public String getUseProductClassModel() {
            return useProductClassModel;
        }

        public void setUseProductClassModel(String useProductClassModel) {
            this.useProductClassModel = useProductClassModel;
        }

        public double getUseProductFinalPrice() {
            return useProductFinalPrice;
        }

        public void setUseProductFinalPrice(double useProductFinalPrice) {
            this.useProductFinalPrice = useProductFinalPrice;
        }
    }
}
