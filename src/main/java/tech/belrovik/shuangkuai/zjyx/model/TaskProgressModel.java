/*
 * Maps a task-progress response: a status code, a message and a list of entries, each holding an
 * id, a creation time in seconds and a list of ParamModel items. Nothing here validates or links
 * the fields, so any field the source never sets stays 0 or null.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 任务进度
 */
public class TaskProgressModel {

    private int status;
    private String message;
    /**
     * Stays null until set, so a response without entries yields null here rather than an empty
     * list.
     */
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

        private int id;
        /** 秒 */
        private long createAt;
        /**
         * The getter returns this stored list itself, not a copy, so edits through it change this
         * entry.
         */
        private List<ParamModel> fieldinfos;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public List<ParamModel> getFieldinfos() {
            return fieldinfos;
        }

        public void setFieldinfos(List<ParamModel> fieldinfos) {
            this.fieldinfos = fieldinfos;
        }
    }
}
