/*
 * Holds one course's detail in a status, message and result envelope: advertising images, a video
 * path, text fields and two counters, all set and read through plain accessors.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 课程详情
 */
public class ExamCourseDetailModel {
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
         * List of image strings; null until set, and the getter returns the stored list itself
         * rather than a copy.
         */
        private List<String> adImageList;
        private String videoPath;
        private String sellingPoint;
        /**
         * Name kept as it stands; the accessors follow it as getSalesPatte and setSalesPatte, so
         * renaming the field alone would leave the accessor names out of step.
         */
        private String salesPatte;
        /**
         * A stored int, not computed from any comment list; it changes only through setComments.
         */
        private int comments;
        /**
         * Same rule as comments: an int kept as set, defaulting to 0 as a primitive field.
         */
        private int collections;

        public List<String> getAdImageList() {
            return adImageList;
        }

        public void setAdImageList(List<String> adImageList) {
            this.adImageList = adImageList;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public void setSellingPoint(String sellingPoint) {
            this.sellingPoint = sellingPoint;
        }

        public String getSalesPatte() {
            return salesPatte;
        }

        public void setSalesPatte(String salesPatte) {
            this.salesPatte = salesPatte;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getCollections() {
            return collections;
        }

        public void setCollections(int collections) {
            this.collections = collections;
        }
    }
}
