/*
 * Maps the reply to a photo upload: status, message and a result holding the list of photo URLs.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 兼职销售员上传照片的结果
 */
public class PartnerUploadModel {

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

        private List<String> photoUrls;

        /**
         * Returns the stored list itself, so edits by the caller change this result; it is null
         * until set.
         */
        public List<String> getPhotoUrls() {
            return photoUrls;
        }

        public void setPhotoUrls(List<String> photoUrls) {
            this.photoUrls = photoUrls;
        }
    }
}
