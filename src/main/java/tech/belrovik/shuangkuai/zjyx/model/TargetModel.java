/*
 * Maps the list of customer tags: a status code, a message and a list of entries that each hold a
 * string id and a name.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 客户标签列表
 */
public class TargetModel {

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

    /**
     * One tag. Its id is a String, so ids are compared with equals and follow no numeric order.
     */
    public static class ResultBean {

        private String id;
        /**
         * The display name is stored as given and is not checked for uniqueness.
         */
        private String name;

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
    }
}
