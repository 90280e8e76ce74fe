/*
 * Holds an identity-card check response in a status, message and result envelope; the inner
 * ResultBean keeps a code and a message as Strings with snake_case names.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 身份证核验结果（status 0 时 result_code 为 "0" 表示通过）
 */
public class IdenCheckModel {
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
         * A String, so compare with "0".equals(code): == tests identity, and calling equals on a
         * null code throws NullPointerException.
         */
        private String result_code;
        private String result_msg;

        /**
         * The accessor names keep the underscore, as getResult_code and setResult_code.
         */
        public String getResult_code() {
            return result_code;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }

        public String getResult_msg() {
            return result_msg;
        }

        public void setResult_msg(String result_msg) {
            this.result_msg = result_msg;
        }
    }
}
