/*
 * Wraps a status code, a message and a result object whose only content is the allowed installment
 * counts. Nothing here checks the status before the result is read.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 公司设置详情（花呗分期数）
 */
public class CompanyDetailModel {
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
         * The counts are kept as strings, so a caller that needs numbers must parse each one. The
         * list is null if it was never set.
         */
        private List<String> allowInstallmentNums;

        public List<String> getAllowInstallmentNums() {
            return allowInstallmentNums;
        }

        public void setAllowInstallmentNums(List<String> allowInstallmentNums) {
            this.allowInstallmentNums = allowInstallmentNums;
        }
    }
}
