/*
 * Wraps a status code, a message and a result object whose only content is a list of ParamModel
 * custom parameters. Nothing here reads status before the list is used.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 订单的自定义参数
 */
public class CustomParamModel {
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
         * customParams is null until set and holds the caller's list reference unchanged.
         */
        private List<ParamModel> customParams;

        public List<ParamModel> getCustomParams() {
            return customParams;
        }

        public void setCustomParams(List<ParamModel> customParams) {
            this.customParams = customParams;
        }
    }
}
