/*
 * Maps a response listing templates: a status code, a message and entries that each hold an id, a
 * title, a feedback count and a list of image address strings. Getters hand back the stored
 * references, so a list read from one entry and then changed alters that entry.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 直播督导模板
 */
public class TemplateModel {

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

        private int id;
        private String title;
        /**
         * An int that reads 0 when the source never sets it, so 0 can't tell "none" from
         * "missing".
         */
        private int feedbackNum;
        /** 图片地址 */
        private List<String> materials;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getFeedbackNum() {
            return feedbackNum;
        }

        public void setFeedbackNum(int feedbackNum) {
            this.feedbackNum = feedbackNum;
        }

        /**
         * Returns the stored list or null; callers iterating it must handle null when no materials
         * were set.
         */
        public List<String> getMaterials() {
            return materials;
        }

        public void setMaterials(List<String> materials) {
            this.materials = materials;
        }
    }
}
