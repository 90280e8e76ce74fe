/*
 * Carries a message, an integer status and a list of member entries, each with a name, an image
 * string, an id, an is-head number and a creation value. The list is stored and returned by
 * reference and stays null until setResult runs.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class GroupBuyMemberModel {

    private String message;
    private int status;
    /**
     * May be null or empty, and callers iterating it must handle both cases.
     */
    private List<ResultBean> result;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String memberName;
        private String memberImage;
        private int id;
        private int isHead;
        /**
         * An int that starts at zero. It is not converted to any date type here.
         */
        private int createAt;

        public String getMemberName() {
            return memberName;
        }

        public String getMemberImage() {
            return memberImage;
        }

        public int getId() {
            return id;
        }

        public int getIsHead() {
            return isHead;
        }

        public int getCreateAt() {
            return createAt;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setMemberImage(String memberImage) {
            this.memberImage = memberImage;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsHead(int isHead) {
            this.isHead = isHead;
        }

        public void setCreateAt(int createAt) {
            this.createAt = createAt;
        }
    }
}
