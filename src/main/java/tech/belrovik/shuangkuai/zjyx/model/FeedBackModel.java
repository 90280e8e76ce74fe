/*
 * Holds a list of supervision feedback entries inside a status, message and result envelope. Each
 * ResultBean records the author's name and portrait, a creation time, a location, a description
 * and a list of material strings.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 直播督导反馈列表
 */
public class FeedBackModel {
    private int status;
    private String message;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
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
        /**
         * Raw long kept as given, with no conversion or validation here.
         */
        private long createAt;
        private String location;
        private String descr;
        /**
         * List of strings, possibly empty or null; this class does not check or count its entries.
         */
        private List<String> materials;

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

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public List<String> getMaterials() {
            return materials;
        }

        public void setMaterials(List<String> materials) {
            this.materials = materials;
        }
    }
}
