/*
 * Holds a list of event invitations inside a status, message and result envelope, using plain
 * getters and setters with no logic. Each ResultBean describes one event's name, images, place,
 * price and time span.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 活动邀请列表
 */
public class EventModel {
    /**
     * A primitive int, so it reads 0 if never set; this class attaches no meaning to any code.
     */
    private int status;
    private String message;
    /**
     * Null until set; the getter hands back the stored list itself, so edits made through it
     * change this object.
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

    /**
     * One event entry; every field is independent and none is derived from another.
     */
    public static class ResultBean {
        private String id;
        private String name;
        /** 图片路径的 JSON 数组 */
        private String imagePath;
        private String posterImage;
        private String address;
        /**
         * Kept as a String, so any arithmetic on it needs parsing first, which this class does not
         * do.
         */
        private String price;
        /**
         * Raw long with no unit conversion here; it is not checked against endTime, so a start
         * after the end is stored as given.
         */
        private long startTime;
        private long endTime;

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

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getPosterImage() {
            return posterImage;
        }

        public void setPosterImage(String posterImage) {
            this.posterImage = posterImage;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
