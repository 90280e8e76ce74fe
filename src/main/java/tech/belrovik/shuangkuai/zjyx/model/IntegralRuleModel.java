/*
 * Holds a list of points rules inside a status, message and result envelope. Each rule has an int
 * id, a name, a type name and a list of IntegralParamModel entries.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 积分规则列表
 */
public class IntegralRuleModel {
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
         * Int id, defaulting to 0 when never set.
         */
        private int id;
        private String name;
        private String typeName;
        /**
         * Reuses IntegralParamModel; since getParams returns the stored list itself, setting
         * paramValue on an element changes the value held by this rule.
         */
        private List<IntegralParamModel> params;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public List<IntegralParamModel> getParams() {
            return params;
        }

        public void setParams(List<IntegralParamModel> params) {
            this.params = params;
        }
    }
}
