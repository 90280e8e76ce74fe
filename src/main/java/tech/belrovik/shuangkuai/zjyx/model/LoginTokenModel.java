/*
 * Holds the reply to a token refresh: status, message text and a result carrying the new access
 * token and its expiry value.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 刷新后的访问令牌
 */
public class LoginTokenModel {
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
         * Null until set, so check for null before sending it as a token.
         */
        private String accessToken;
        /**
         * Long value stored as given. Its unit is not set here, so compare it only against times
         * in the same unit; it defaults to 0 when absent.
         */
        private long expireAt;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public long getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }
    }
}
