/*
 * Holds the award product list as AwardsBean entries, each with ids, a name, an ad image, a final
 * price, a commission and a pv count.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 奖励商品列表
 */
public class AwardModel {
    /**
     * Null unless set, so callers need a check before iterating.
     */
    private List<AwardsBean> awards;

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public void setAwards(List<AwardsBean> awards) {
        this.awards = awards;
    }

    public static class AwardsBean {
        private String id;
        /**
         * companyId is kept beside id, tying each award to a company id.
         */
        private String companyId;
        private String name;
        private String adImage;
        /**
         * Prices are doubles, so sums of them can carry binary rounding error; e.g. 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double finalPrice;
        private double commission;
        /**
         * pv is an int and reads 0 when it was never set.
         */
        private int pv;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdImage() {
            return adImage;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }
    }
}
