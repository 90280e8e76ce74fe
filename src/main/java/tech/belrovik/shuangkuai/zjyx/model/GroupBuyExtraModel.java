/*
 * Carries a message, an integer status and one nested result of group-buy values: a class model
 * string, member and minimum counts, an expiry value, a status, a team id, a gid string and an
 * is-head number. Each accessor reads or writes its field directly, with no checks or derived
 * values.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class GroupBuyExtraModel {

    private String message;
    private ResultBean result;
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

        private String classModel;
        private int memberNum;
        private int minLimitNum;
        /**
         * The expiry is a long, unlike the int fields around it, so it can hold values beyond the
         * int limit of about 2.1 billion.
         */
        private long expireAt;
        /**
         * This status is separate from the outer status field, so setting one never changes the
         * other.
         */
        private int status;
        private int teamId;
        private String gid;
        /**
         * Held as an int rather than a boolean, so callers compare its number. It starts at zero.
         */
        private int isHead;

        public String getClassModel() {
            return classModel;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public int getMinLimitNum() {
            return minLimitNum;
        }

        public long getExpireAt() {
            return expireAt;
        }

        public int getStatus() {
            return status;
        }

        public int getTeamId() {
            return teamId;
        }

        public String getGid() {
            return gid;
        }

        public int getIsHead() {
            return isHead;
        }

        public void setClassModel(String classModel) {
            this.classModel = classModel;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public void setMinLimitNum(int minLimitNum) {
            this.minLimitNum = minLimitNum;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public void setIsHead(int isHead) {
            this.isHead = isHead;
        }
    }
}
