/*
 * Holds the reply to a partner removal as plain mutable fields: a numeric status, a message, and a
 * nested result with a partner id and a list of photo URLs. Nothing is checked or derived, so each
 * getter returns what its setter last stored, or the field default.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class PartnerDeleteModel {
    private String message;
    private ResultBean result;
    /**
     * Defaults to 0 when never set, so an unset status reads the same as an explicit 0.
     */
    private int status;

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {
        private String partnerId;
        private List<String> photoUrls;

        public String getPartnerId() {
            return partnerId;
        }

        public List<String> getPhotoUrls() {
            return photoUrls;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        /**
         * Keeps the caller's list reference itself, so later edits to that list show through
         * getPhotoUrls; null is stored as given.
         */
        public void setPhotoUrls(List<String> photoUrls) {
            this.photoUrls = photoUrls;
        }
    }
}
