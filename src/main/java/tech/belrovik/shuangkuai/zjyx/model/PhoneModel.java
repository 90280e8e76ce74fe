/*
 * Describes one phone number: its text, whether it is outer, and its number id.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 号码（主卡/副卡）
 */
public class PhoneModel {

    private String phone;
    /** 是否外网号码 */
    private boolean bOuterPhone;
    private String phoneNumberId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The getter and setter keep the b prefix of the field, giving isbOuterPhone and
     * setbOuterPhone; the flag defaults to false.
     */
    public boolean isbOuterPhone() {
        return bOuterPhone;
    }

    public void setbOuterPhone(boolean bOuterPhone) {
        this.bOuterPhone = bOuterPhone;
    }

    public String getPhoneNumberId() {
        return phoneNumberId;
    }

    public void setPhoneNumberId(String phoneNumberId) {
        this.phoneNumberId = phoneNumberId;
    }
}
