/*
 * Holds a list of courses inside a status, message and result envelope. Each ResultBean has an int
 * id, a name, an image path and a study count, with no logic beyond accessors.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 课程列表
 */
public class ExamCourseModel {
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
         * Numeric int id, unlike the String ids in EventModel and GroupbuyModel entries, so ids
         * from these models cannot be compared without conversion.
         */
        private int id;
        private String name;
        private String imagePath;
        /**
         * Stored count as given; defaults to 0 when never set.
         */
        private int studyNum;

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

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getStudyNum() {
            return studyNum;
        }

        public void setStudyNum(int studyNum) {
            this.studyNum = studyNum;
        }
    }
}
