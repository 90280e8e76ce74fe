/*
 * Wraps a list of company entries; each entry is a nested static class, so it can be created
 * without an outer CompanyModel instance. Both levels are plain holders whose accessors read or
 * write one field unchanged.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class CompanyModel {

    /**
     * Null until setCompanys is called; the getter returns the stored list itself rather than a
     * copy.
     */
    private List<CompanysBean> companys;

    public List<CompanysBean> getCompanys() {
        return companys;
    }

    public void setCompanys(List<CompanysBean> companys) {
        this.companys = companys;
    }

    public static class CompanysBean {

        /**
         * The String fields stay null until their setters run.
         */
        private String businessCategory;
        private String companyId;
        private String companyName;
        private String induTag;
        private String logoPath;
        /**
         * The int fields orders, products and subCompanys default to 0 when their setter is never
         * called, so 0 cannot tell an unset value from a real zero.
         */
        private int orders;
        /**
         * Held as a plain string; nothing here checks that it matches another entry's companyId.
         */
        private String parentId;
        private String pathName;
        private int products;
        private int subCompanys;

        public String getBusinessCategory() {
            return businessCategory;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getInduTag() {
            return induTag;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public int getOrders() {
            return orders;
        }

        public String getParentId() {
            return parentId;
        }

        public String getPathName() {
            return pathName;
        }

        public int getProducts() {
            return products;
        }

        /**
         * Returns the stored int as is; this class never counts any entries itself.
         */
        public int getSubCompanys() {
            return subCompanys;
        }

        public void setBusinessCategory(String businessCategory) {
            this.businessCategory = businessCategory;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setInduTag(String induTag) {
            this.induTag = induTag;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setPathName(String pathName) {
            this.pathName = pathName;
        }

        public void setProducts(int products) {
            this.products = products;
        }

        public void setSubCompanys(int subCompanys) {
            this.subCompanys = subCompanys;
        }
    }
}
