/*
 * Holds a list of course comments inside a status, message and result envelope. Each ResultBean
 * carries the commenter's name and portrait, the text and a creation time, with plain accessors
 * and no logic.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 课程评论列表
 */
public class ExamCommentModel {
    private int status;
    private String message;
    /**
     * Null until set; an empty list and a null list are different states that the caller must
     * handle separately.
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
        private String salesName;
        private String salesPortrait;
        private String content;
        /**
         * Raw long kept as given; no formatting or unit conversion happens here.
         */
        private long createAt;

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public String getSalesPortrait() {
            return salesPortrait;
        }

        public void setSalesPortrait(String salesPortrait) {
            this.salesPortrait = salesPortrait;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }
    }
}
