/*
 * Holds one page of orders. The reply wraps a PageBean, which wraps the order list, so reaching an
 * order goes through getPage().getResult(), and either call may return null. Each order carries
 * its serial number, type, status, buyer, amounts and a product list. Each product has its own
 * sub-order number and an optional pay status. Counts are ints and money values are doubles, and
 * nothing here sums or checks them.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 订单列表（分页）
 */
public class OrderModel {

    private int status;
    private String message;
    /**
     * Unlike the other reply models here, the payload sits under page rather than result.
     */
    private PageBean page;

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

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class PageBean {

        /**
         * Null until set; an empty list and a missing one are not the same.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        /**
         * 一张订单
         */
        public static class ResultBean {

            /**
             * Long serial number; OrderSettleModel.ResultBean.orderSn is also a long.
             */
            private long sn;
            /** 订单类型，见 OrderParams.OrderType */
            private int type;
            /**
             * Int status that defaults to 0 when absent; this class does not define its meanings.
             */
            private int status;
            private String buyerName;
            /**
             * Count kept as int, while the money fields are doubles.
             */
            private int sumAmount;
            /**
             * Double money values carry binary rounding (0.1 + 0.2 gives 0.30000000000000004), so
             * round before showing or comparing amounts.
             */
            private double sumCommission;
            /**
             * Held as its own field, not computed from product prices, sumCommission or
             * shippingFee.
             */
            private double payMoney;
            private double shippingFee;
            /**
             * Null until set; each entry describes one product line.
             */
            private List<ProductsBean> products;

            public long getSn() {
                return sn;
            }

            public void setSn(long sn) {
                this.sn = sn;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public int getSumAmount() {
                return sumAmount;
            }

            public void setSumAmount(int sumAmount) {
                this.sumAmount = sumAmount;
            }

            public double getSumCommission() {
                return sumCommission;
            }

            public void setSumCommission(double sumCommission) {
                this.sumCommission = sumCommission;
            }

            public double getPayMoney() {
                return payMoney;
            }

            public void setPayMoney(double payMoney) {
                this.payMoney = payMoney;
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
             * 订单里的一件商品
             */
            public static class ProductsBean {

                private String productName;
                private String imagePath;
                private String barCode;
                private String sku;
                /**
                 * Int quantity for this product line.
                 */
                private int amount;
                private double price;
                /**
                 * Stored separately from price; nothing here derives one from the other.
                 */
                private double finalPrice;
                /**
                 * Int value that defaults to 0 when absent.
                 */
                private int integral;
                /**
                 * Text id of the sub-order, separate from the order's long sn.
                 */
                private String subOrderNo;
                /** 子订单支付状态，0 为待支付，可能为空 */
                private Integer subPayStatus;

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

                public String getBarCode() {
                    return barCode;
                }

                public void setBarCode(String barCode) {
                    this.barCode = barCode;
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

                public int getIntegral() {
                    return integral;
                }

                public void setIntegral(int integral) {
                    this.integral = integral;
                }

                public String getSubOrderNo() {
                    return subOrderNo;
                }

                public void setSubOrderNo(String subOrderNo) {
                    this.subOrderNo = subOrderNo;
                }

                /**
                 * Returns a boxed Integer that can be null. Assigning it straight to an int throws
                 * a NullPointerException, so test for null before comparing it with 0.
                 */
                public Integer getSubPayStatus() {
                    return subPayStatus;
                }

                public void setSubPayStatus(Integer subPayStatus) {
                    this.subPayStatus = subPayStatus;
                }
            }
        }
    }
}
