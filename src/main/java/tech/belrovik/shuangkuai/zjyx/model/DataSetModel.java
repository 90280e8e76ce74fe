/*
 * Wraps a status code, a message and a list of name/value pairs. Both sides of each pair are
 * strings, so any numeric value is held as text and a caller that wants arithmetic must parse it.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 今日数据统计
 */
public class DataSetModel {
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
     * Entries have no key lookup, so finding a value by name means scanning the list. Nothing
     * prevents duplicate names.
     */
    public static class ResultBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
