/*
 * Wraps a response envelope whose result holds an int collection id, an int creation value and a
 * list of product id strings. All of these are passed in and read back unchanged through plain
 * accessors.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class SalesBizCardPickModel {

    private ResultBean result;
    private String message;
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

    public static class ResultBean {

        private int collectionId;
        private int createAt;
        /**
         * This is null until set and is shared by reference with whatever list was passed to
         * setProductIds. An empty list and a never-set one are different states here.
         */
        private List<String> productIds;

        public int getCollectionId() {
            return collectionId;
        }

        public void setCollectionId(int collectionId) {
            this.collectionId = collectionId;
        }

        public int getCreateAt() {
            return createAt;
        }

        public void setCreateAt(int createAt) {
            this.createAt = createAt;
        }

        public List<String> getProductIds() {
            return productIds;
        }

        public void setProductIds(List<String> productIds) {
            this.productIds = productIds;
        }
    }
}
