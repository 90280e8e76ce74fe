/*
 * Holds one response envelope made of a status code, a message and a result whose single datas
 * member carries per-company counters and totals. Data only flows downward through getters, from
 * PreviewModel to ResultBean to DatasBean. Each level stays null until its setter runs, so a
 * reader must check getResult() and then getDatas() before reaching any counter. No method
 * validates, derives or converts anything, and every value comes back exactly as it was stored.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * No constructor is declared, so Java supplies a public no-arg one. Together with the get/set
 * pairs, this lets a tool build an empty instance and fill it property by property.
 */
public class PreviewModel {

    private ResultBean result;
    private String message;
    /**
     * This is a primitive int, so an instance whose setStatus was never called reports 0 rather
     * than null. A caller cannot tell an absent status from a real zero.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * This class is static nested, so it can be created without a PreviewModel instance and
     * attached with setResult. It only wraps the one datas object.
     */
    public static class ResultBean {

        /**
         * This stays null until setDatas is called. getDatas returns that same reference, so
         * changes made through it show up in this bean.
         */
        private DatasBean datas;

        public DatasBean getDatas() {
            return datas;
        }

        public void setDatas(DatasBean datas) {
            this.datas = datas;
        }

        public static class DatasBean {

            private String companyId;
            /**
             * The counters are plain int fields that start at 0 and hold whatever their setter
             * receives. Nothing rejects a negative value or one that has wrapped past 2147483647.
             */
            private int orders;
            private int uvs;
            private int pvs;
            /**
             * This is kept as a double, so sums of prices carry binary rounding. For example,
             * adding 0.1 ten times gives 0.9999999999999999 rather than 1.0, so round before
             * display or before exact comparison.
             */
            private double orderSumPrice;
            private double commissions;
            /**
             * companyId, companyName and pathName are the only String fields here. They start as
             * null, unlike the numeric fields beside them, which start at 0.
             */
            private String companyName;
            private String pathName;
            private int waitPayOrders;
            private int partners;
            private int subCompanys;
            private int shares;
            private int salers;
            private int products;
            private int shareProducts;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public int getUvs() {
                return uvs;
            }

            public void setUvs(int uvs) {
                this.uvs = uvs;
            }

            public int getPvs() {
                return pvs;
            }

            public void setPvs(int pvs) {
                this.pvs = pvs;
            }

            public double getOrderSumPrice() {
                return orderSumPrice;
            }

            /**
             * Stores the amount as given, with no rounding, scale or sign check. The same holds
             * for setCommissions below.
             */
            public void setOrderSumPrice(double orderSumPrice) {
                this.orderSumPrice = orderSumPrice;
            }

            public double getCommissions() {
                return commissions;
            }

            public void setCommissions(double commissions) {
                this.commissions = commissions;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getPathName() {
                return pathName;
            }

            public void setPathName(String pathName) {
                this.pathName = pathName;
            }

            public int getWaitPayOrders() {
                return waitPayOrders;
            }

            public void setWaitPayOrders(int waitPayOrders) {
                this.waitPayOrders = waitPayOrders;
            }

            public int getPartners() {
                return partners;
            }

            public void setPartners(int partners) {
                this.partners = partners;
            }

            public int getSubCompanys() {
                return subCompanys;
            }

            public void setSubCompanys(int subCompanys) {
                this.subCompanys = subCompanys;
            }

            public int getShares() {
                return shares;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public int getSalers() {
                return salers;
            }

            public void setSalers(int salers) {
                this.salers = salers;
            }

            public int getProducts() {
                return products;
            }

            public void setProducts(int products) {
                this.products = products;
            }

            public int getShareProducts() {
                return shareProducts;
            }

            public void setShareProducts(int shareProducts) {
                this.shareProducts = shareProducts;
            }
        }
    }
}
