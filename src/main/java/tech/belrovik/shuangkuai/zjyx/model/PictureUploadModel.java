/*
 * Maps an image upload reply: status, message and a result holding the image URL plus a token. A
 * later form submit sends the token, while the URL is what gets shown.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 图片上传结果
 */
public class PictureUploadModel {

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

        private String imageUrl;
        /** 图片令牌，提交表单时用 */
        private String token;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        /**
         * Null until set and with no default, so a form that needs the image must check it before
         * sending.
         */
        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
