/*
 * Maps one page of a product list: status and message wrap a ResultBeanX, which holds a size count
 * and the list of products. Each product carries text ids, its type text, a cross-company flag,
 * images, three money amounts and pv.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表（分页）
 */
public class ProductModel {

    private int status;
    private String message;
    private ResultBeanX result;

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

    public ResultBeanX getResult() {
        return result;
    }

    public void setResult(ResultBeanX result) {
        this.result = result;
    }

    /**
     * Page wrapper. size is a separate number from the reply and is not computed from the list, so
     * it can differ from getResult().size().
     */
    public static class ResultBeanX {

        private int size;
        private List<ResultBean> result;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * 一件商品
         */
        public static class ResultBean {

            /**
             * The ids are text, so compare them with equals, not ==.
             */
            private String id;
            private String name;
            private String companyId;
            /** 商品类型，如 default、dianxin、dianxinMix */
            private String classModel;
            /** 1 为跨界（外公司）商品 */
            private int isTransboundary;
            /**
             * adImage is one image as text, while imagePath is a list of further images; either
             * can be null until set.
             */
            private String adImage;
            /**
             * Declared as ArrayList rather than List, so any value passed to the setter must be an
             * ArrayList.
             */
            private ArrayList<String> imagePath;
            /**
             * price, finalPrice and commission are doubles, so sums show binary fractions: for
             * example, 0.1 + 0.2 gives 0.30000000000000004. Round them before display or
             * comparison.
             */
            private double price;
            private double finalPrice;
            private double commission;
            private int pv;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            /**
             * Free text matched by callers as a string; null when unset.
             */
            public String getClassModel() {
                return classModel;
            }

            public void setClassModel(String classModel) {
                this.classModel = classModel;
            }

            /**
             * An int flag, not a boolean: test it for 1 as the field comment says. When unset it
             * reads 0.
             */
            public int getIsTransboundary() {
                return isTransboundary;
            }

            public void setIsTransboundary(int isTransboundary) {
                this.isTransboundary = isTransboundary;
            }

            public String getAdImage() {
                return adImage;
            }

            public void setAdImage(String adImage) {
                this.adImage = adImage;
            }

            public ArrayList<String> getImagePath() {
                return imagePath;
            }

            public void setImagePath(ArrayList<String> imagePath) {
                this.imagePath = imagePath;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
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

            /**
             * An int count, 0 when unset.
             */
            public int getPv() {
                return pv;
            }

            public void setPv(int pv) {
                this.pv = pv;
            }
        }
    }
}
