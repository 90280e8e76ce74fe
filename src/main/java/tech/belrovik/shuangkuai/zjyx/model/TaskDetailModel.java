/*
 * Maps one task's detail: a status code, a message and a result. The result carries batch and
 * catalog names, a task status, an input type, text and SMS content, a required progress count, a
 * list of form fields and a list of linked products. Per the field note, the input type tells
 * whether the text content or the form fields in masterFieldinfos apply. The form items share the
 * ParamModel type with TaskAddModel. Each product keeps an id, a name, a class model and a list of
 * image paths.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 任务详情
 */
public class TaskDetailModel {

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

        private String batchName;
        private String catalogName;
        /**
         * The task's own status, separate from the reply-level status on the outer class; the two
         * share a name but not a meaning.
         */
        private int status;
        /** 0 为文字内容，其他为表单 */
        private int inputType;
        private String content;
        /**
         * SMS text is held apart from content, and both are stored as given.
         */
        private String smsContent;
        /** 需要提交的进度次数 */
        private int requireMissions;
        /**
         * Null until set; an empty list means no form fields, which differs from a missing list.
         */
        private List<ParamModel> masterFieldinfos;
        /**
         * Null until set, and kept in the order given.
         */
        private List<ProductsBean> products;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Per the field note, any non-zero value, such as 1 or 2, counts as a form; only 0 means
         * text. An unset value reads as 0.
         */
        public int getInputType() {
            return inputType;
        }

        public void setInputType(int inputType) {
            this.inputType = inputType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSmsContent() {
            return smsContent;
        }

        public void setSmsContent(String smsContent) {
            this.smsContent = smsContent;
        }

        /**
         * An unset value reads as 0. No count of completed submissions is kept here, so a task
         * that needs 3 with 2 already done is not tracked in this class.
         */
        public int getRequireMissions() {
            return requireMissions;
        }

        public void setRequireMissions(int requireMissions) {
            this.requireMissions = requireMissions;
        }

        public List<ParamModel> getMasterFieldinfos() {
            return masterFieldinfos;
        }

        public void setMasterFieldinfos(List<ParamModel> masterFieldinfos) {
            this.masterFieldinfos = masterFieldinfos;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * 关联商品
         */
        public static class ProductsBean {

            private String productId;
            private String productName;
            private String classModel;
            /**
             * Holds several image paths per product in the order given, and stays null when unset.
             */
            private List<String> imagePaths;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getClassModel() {
                return classModel;
            }

            public void setClassModel(String classModel) {
                this.classModel = classModel;
            }

            public List<String> getImagePaths() {
                return imagePaths;
            }

            public void setImagePaths(List<String> imagePaths) {
                this.imagePaths = imagePaths;
            }
        }
    }
}
