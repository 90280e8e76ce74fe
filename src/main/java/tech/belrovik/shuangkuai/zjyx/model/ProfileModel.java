/*
 * Maps a user profile reply: status, message and one result object carrying personal data, company
 * data, photo and role lists, a levelSecond flag and bank cards. All fields are plain values or
 * lists with getters and setters. Nothing is checked or derived, so absent data shows as null, 0
 * or false.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 用户资料
 */
public class ProfileModel {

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

    /**
     * 资料内容；登录用户的资料会整体转成 UserModel.UserBean，所以也带着 UserBean 的字段
     */
    public static class ResultBean {

        /**
         * The accessors are getUserid and setUserid, following the lower-case field name.
         */
        private String userid;
        private String name;
        private String portrait;
        private String intro;
        /** 0 未设置，1 男，2 女 */
        private int gender;
        /**
         * phone and workPhone are two separate numbers; neither is derived from the other.
         */
        private String phone;
        private String workPhone;
        private String address;
        /**
         * code, innerCode and bossCode are three independent text values, and none is checked
         * against another here.
         */
        private String code;
        private String innerCode;
        private String bossCode;
        private String employmentType;
        private String induTag;
        /**
         * The company fields sit flat on the profile rather than in a nested object, so a profile
         * holds at most one company.
         */
        private String companyId;
        private String companyName;
        private String companyInduTag;
        private String companyLogoPath;
        /**
         * photoUrls and roles are lists of text that stay null until set. A user with no roles may
         * have an empty list or a null one, so callers must handle both cases.
         */
        private List<String> photoUrls;
        private List<String> roles;
        private boolean levelSecond;
        /**
         * Bank cards as BankcardModel entries; null until set, and the list may hold zero or more
         * cards.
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

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        /**
         * intro and address are free text with no length limit here.
         */
        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Holds 0, 1 or 2 per the field comment; any other value passes through unchecked.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWorkPhone() {
            return workPhone;
        }

        public void setWorkPhone(String workPhone) {
            this.workPhone = workPhone;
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

        public String getInnerCode() {
            return innerCode;
        }

        public void setInnerCode(String innerCode) {
            this.innerCode = innerCode;
        }

        public String getBossCode() {
            return bossCode;
        }

        public void setBossCode(String bossCode) {
            this.bossCode = bossCode;
        }

        public String getEmploymentType() {
            return employmentType;
        }

        public void setEmploymentType(String employmentType) {
            this.employmentType = employmentType;
        }

        public String getInduTag() {
            return induTag;
        }

        public void setInduTag(String induTag) {
            this.induTag = induTag;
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

        public List<String> getPhotoUrls() {
            return photoUrls;
        }

        public void setPhotoUrls(List<String> photoUrls) {
            this.photoUrls = photoUrls;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this profile.
         */
        public List<String> getRoles() {
            return roles;
        }

        public void setRoles(List<String> roles) {
            this.roles = roles;
        }

        /**
         * A boolean flag, false when unset; the getter uses the is prefix, so it reads
         * isLevelSecond.
         */
        public boolean isLevelSecond() {
            return levelSecond;
        }

        public void setLevelSecond(boolean levelSecond) {
            this.levelSecond = levelSecond;
        }

        /**
         * Returns the stored list, not a copy.
         */
        public List<BankcardModel> getBankCard() {
            return bankCard;
        }

        public void setBankCard(List<BankcardModel> bankCard) {
            this.bankCard = bankCard;
        }
    }
}
