/*
 * Holds a status and message, a UserBean with profile, company, role, second-level and bank-card
 * fields, and a TokenInfoBean with access and refresh tokens and two timestamps. The same shape
 * serves both as the parsed response and as the saved copy, so adding or renaming a field changes
 * both the parsed form and the stored form. Nothing here validates the fields. Unset references
 * read null, the boolean reads false and the numbers read 0. Nested beans are reached only through
 * getUser and getTokenInfo, and either can be null when never set.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 登录用户：登录接口直接返回，本地也按此保存
 */
public class UserModel {

    private int status;
    private String message;
    /**
     * Null until set; callers reading profile fields must check it first.
     */
    private UserBean user;
    /**
     * Null until set; both tokens and both timestamps live inside it, so they are never present
     * without it.
     */
    private TokenInfoBean tokenInfo;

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

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public void setTokenInfo(TokenInfoBean tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public static class UserBean {

        /**
         * The user id is kept as text, not a number, so comparisons must use string equality.
         */
        private String userid;
        private String name;
        private String phone;
        private String portrait;
        private String address;
        private String code;
        private String companyId;
        private String companyName;
        private String companyInduTag;
        private String companyLogoPath;
        /**
         * The getter returns this list itself; adding a role through it changes the stored user.
         */
        private List<String> roles;
        /** 二级（兼职）销售员 */
        private boolean levelSecond;
        /**
         * A list of BankcardModel; it reads null when unset rather than empty.
         */
        private List<BankcardModel> bankCard;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyInduTag() {
            return companyInduTag;
        }

        public void setCompanyInduTag(String companyInduTag) {
            this.companyInduTag = companyInduTag;
        }

        public String getCompanyLogoPath() {
            return companyLogoPath;
        }

        public void setCompanyLogoPath(String companyLogoPath) {
            this.companyLogoPath = companyLogoPath;
        }

        public List<String> getRoles() {
            return roles;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        public boolean isLevelSecond() {
            return levelSecond;
        }

        /**
         * Defaults to false, so a user record without the flag counts as not second-level.
         */
        public void setLevelSecond(boolean levelSecond) {
            this.levelSecond = levelSecond;
        }

        public List<BankcardModel> getBankCard() {
            return bankCard;
        }

        public void setBankCard(List<BankcardModel> bankCard) {
            this.bankCard = bankCard;
        }
    }

    /**
     * Token pair plus timing; callers decide expiry from expireAt and refreshAt, since this class
     * compares nothing itself.
     */
    public static class TokenInfoBean {

        private String accessToken;
        private String refreshToken;
        /** 秒或毫秒 */
        private long expireAt;
        /** 毫秒 */
        private long refreshAt;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        /**
         * Returned exactly as stored. Because the unit may be seconds or milliseconds, a
         * comparison with a millisecond clock must settle the unit first; the two readings differ
         * by a factor of 1000.
         */
        public long getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(long expireAt) {
            this.expireAt = expireAt;
        }

        /**
         * Already in milliseconds, so it can be compared with System.currentTimeMillis() without
         * conversion, unlike expireAt.
         */
        public long getRefreshAt() {
            return refreshAt;
        }

        public void setRefreshAt(long refreshAt) {
            this.refreshAt = refreshAt;
        }
    }
}
