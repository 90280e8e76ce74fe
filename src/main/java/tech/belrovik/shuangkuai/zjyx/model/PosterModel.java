/*
 * Maps a poster list reply with two levels named result: the outer result object holds an inner
 * result list of posters. Reading the list takes getResult().getResult(), and either level can be
 * null until set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 海报列表
 */
public class PosterModel {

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

    /**
     * Wrapper whose only job is to hold the inner list; it adds no paging or count.
     */
    public static class ResultBean {

        private List<ResultBean2> result;

        public List<ResultBean2> getResult() {
            return result;
        }

        public void setResult(List<ResultBean2> result) {
            this.result = result;
        }

        /**
         * 一张海报
         */
        public static class ResultBean2 {

            private String adName;
            private String imagePath;
            /** 秒 */
            private long createAt;

            public String getAdName() {
                return adName;
            }

            public void setAdName(String adName) {
                this.adName = adName;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }

            /**
             * Seconds, not milliseconds: multiply by 1000L before using it where milliseconds are
             * expected, so a value of 60 becomes 60000.
             */
            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }
        }
    }
}
