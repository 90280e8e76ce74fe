/*
 * Wraps a status code, a message and a list of orders. Each order holds a buyer name, totals, a
 * shipping fee and its own list of product lines. The totals are stored beside the product lines
 * rather than computed from them, so nothing here makes sumPrice or sumAmount agree with the
 * lines' prices and amounts. Every member is a plain stored value behind accessors.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 客户的订单列表
 */
public class CustomerOrderModel {
    private int status;
    private String message;
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * sn is a long order number; an unset one reads as 0.
         */
        private long sn;
        private String buyerName;
        /**
         * sumCommission, sumPrice and shippingFee are doubles stored as given. This class does not
         * add shippingFee to sumPrice or to anything else.
         */
        private double sumCommission;
        /**
         * sumAmount is an int total quantity. For an order with lines of amount 2 and 3, a
         * consistent value would be 5, but no code here computes or checks it.
         */
        private int sumAmount;
        private double sumPrice;
        private double shippingFee;
        private List<ProductsBean> products;

        public long getSn() {
            return sn;
        }

        public void setSn(long sn) {
            this.sn = sn;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public double getSumCommission() {
            return sumCommission;
        }

        public void setSumCommission(double sumCommission) {
            this.sumCommission = sumCommission;
        }

        public int getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(int sumAmount) {
            this.sumAmount = sumAmount;
        }

        public double getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(double sumPrice) {
            this.sumPrice = sumPrice;
        }

        public double getShippingFee() {
            return shippingFee;
        }

        public void setShippingFee(double shippingFee) {
            this.shippingFee = shippingFee;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * ProductsBean is nested inside ResultBean, so it is referenced as
         * CustomerOrderModel.ResultBean.ProductsBean.
         */
        public static class ProductsBean {
            private String imagePath;
            private String productName;
            private double finalPrice;
            /**
             * sku is a plain string and amount an int quantity, and neither is validated. No line
             * total is stored alongside finalPrice.
             */
            private String sku;
            private int amount;

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getFinalPrice() {
                return finalPrice;
            }

            public void setFinalPrice(double finalPrice) {
                this.finalPrice = finalPrice;
            }

            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }
    }
}
