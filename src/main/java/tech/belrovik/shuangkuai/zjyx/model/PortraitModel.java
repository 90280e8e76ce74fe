/*
 * Maps a portrait upload reply whose result holds one field, portrait_url, alongside the usual
 * status and message.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 头像上传结果
 */
public class PortraitModel {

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
         * The underscore name is kept, and getPortrait_url and setPortrait_url match it, so a
         * rename must change all three together.
         */
        private String portrait_url;

        public String getPortrait_url() {
            return portrait_url;
        }

        public void setPortrait_url(String portrait_url) {
            this.portrait_url = portrait_url;
        }
    }
}
