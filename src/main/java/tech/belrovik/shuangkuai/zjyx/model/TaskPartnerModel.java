/*
 * Maps the part-time sellers a task can be assigned to: a status code, a message and entries that
 * each hold a partner id, a name and a portrait string.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 可派发任务的兼职销售员
 */
public class TaskPartnerModel {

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

    /**
     * One assignable partner.
     */
    public static class ResultBean {

        /**
         * A String id, copied as is. Nothing here removes duplicate partners, so a repeated id
         * stays in the list twice.
         */
        private String partnerId;
        private String partnerName;
        /**
         * Portrait stored as text; it is neither loaded nor checked in this class.
         */
        private String partnerPortrait;

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public String getPartnerPortrait() {
            return partnerPortrait;
        }

        public void setPartnerPortrait(String partnerPortrait) {
            this.partnerPortrait = partnerPortrait;
        }
    }
}
