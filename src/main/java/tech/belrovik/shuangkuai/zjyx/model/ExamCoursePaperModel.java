/*
 * Holds a course's papers in a status, message and result envelope, where each ResultBean carries
 * only an int id.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 课程的试卷列表
 */
public class ExamCoursePaperModel {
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
         * The only field per entry; a primitive defaults to 0 if never set, so 0 cannot be told
         * apart from a missing value.
         */
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
