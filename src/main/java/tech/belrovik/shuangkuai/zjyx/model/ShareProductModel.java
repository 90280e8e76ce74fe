/*
 * Maps per-product share statistics: a status code, a message and a result wrapping a list of
 * entries. Each entry has a product name, an image path and four counts. Entries define value
 * equality over all six fields, with a matching hash, so duplicates collapse in hash-based
 * collections such as HashSet.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 分享商品的统计
 */
public class ShareProductModel {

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
         * Null until set; an entry list may hold duplicates until something removes them through
         * equals.
         */
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        /**
         * 一件商品的分享数据
         */
        public static class DatasBean {

            private String productName;
            private String imagePath;
            /**
             * The four counts are plain ints with no check tying one to another; unset counts read
             * as 0.
             */
            private int uvs;
            private int pvs;
            private int shares;
            private int orders;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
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

            public int getShares() {
                return shares;
            }

            public void setShares(int shares) {
                this.shares = shares;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            /**
             * 各项都相同即为同一条数据，列表去重时只留一条。
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // instanceof is false for null, so equals(null) returns false without a null
                // check.
                if (!(o instanceof DatasBean)) return false;
                DatasBean other = (DatasBean) o;
                // Compares the four counts first, then both strings, with null equal only to null.
                // Two entries with null image paths and the same other values are therefore equal.
                return uvs == other.uvs && pvs == other.pvs && shares == other.shares && orders == other.orders
                        && (productName == null ? other.productName == null : productName.equals(other.productName))
                        && (imagePath == null ? other.imagePath == null : imagePath.equals(other.imagePath));
            }

            @Override
            public int hashCode() {
                // Hashes exactly the six fields that equals compares, so equal entries hash alike,
                // as hash-based collections need. A null string contributes 0.
                int h = productName == null ? 0 : productName.hashCode();
                // These fields have setters, so changing an entry after adding it to a HashSet
                // leaves it in a bucket that no longer matches its hash.
                h = 31 * h + (imagePath == null ? 0 : imagePath.hashCode());
                h = 31 * h + uvs;
                h = 31 * h + pvs;
                h = 31 * h + shares;
                // Each step multiplies by 31 and adds the next field. With both strings null and
                // counts 1, 2, 3 and 4, h runs 0, 0, 1, 33, 1026 and ends at 31810. Overflow wraps
                // silently, which hashCode allows.
                return 31 * h + orders;
            }
        }
    }
}
