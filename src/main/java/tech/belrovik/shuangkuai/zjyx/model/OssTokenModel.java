/*
 * Holds temporary Alibaba Cloud OSS credentials: an access key id, its secret, a security token
 * and an expiration string. All four are plain strings stored as given. The expiration is kept as
 * text, so any expiry check has to parse it first.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 阿里云 OSS 临时凭证
 */
public class OssTokenModel {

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

        private String accessKeyId;
        /**
         * Credential text; keep it out of logs and any user-facing output.
         */
        private String accessKeySecret;
        /**
         * Null until set; the three credential fields are set independently, so check each one.
         */
        private String securityToken;
        /** 过期时间文本，如 2017-01-01T00:00:00Z */
        private String expiration;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        /**
         * Returns the text unchanged; nothing here converts it to a time, so parse it before
         * comparing it with the clock.
         */
        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }
    }
}
