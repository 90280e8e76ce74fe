/*
 * Holds one page of the admin order list. The top level has a status and a message, and the orders
 * are in page.result. Each order has an id, a serial number, a company name, a creation time as a
 * long, a status, an optional flow status and a type. Each order also lists its products, each
 * with an image path and a name. All values pass through plain getters and setters.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 管理员订单列表（分页）
 */
public class AdminOrderModel {
    private int status;
    private String message;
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

    /**
     * Both page and its result list can be null, so reading the orders needs two checks.
     */
    public static class PageBean {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public void setResult(List<ResultBean> result) {
            this.result = result;
        }

        public static class ResultBean {
            private String id;
            private String sn;
            private String companyName;
            private long createAt;
            /**
             * status is an int and reads 0 when it was never set, unlike flowStatus.
             */
            private int status;
            /**
             * flowStatus is an Integer, so an order without one reads as null, not 0; unboxing
             * that null into an int throws NullPointerException.
             */
            private Integer flowStatus;
            private int type;
            /**
             * The products list is returned as held, not copied.
             */
            private List<ProductsBean> products;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public Integer getFlowStatus() {
                return flowStatus;
            }

            public void setFlowStatus(Integer flowStatus) {
                this.flowStatus = flowStatus;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * A product entry carries only an image path and a name.
             */
            public static class ProductsBean {
                private String imagePath;
                private String productName;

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
            }
        }
    }
}
