/*
 * Holds a flat set of values for a payment confirmation step: three need flags, three open or
 * group flags, bank and identity image strings, buyer and name fields, an address and two lists of
 * path strings. Each field is private and is reached only through a getter and setter pair that
 * reads or writes it directly, with no checks, defaults or derived values. Booleans start false,
 * and each object field starts null until its setter runs.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class ConfirmPaymentTempBean {

    /**
     * The three need flags start false. Their accessors drop the is prefix, so a bean-style tool
     * sees the properties as needId, needBankBack and needPhoto.
     */
    private boolean isNeedId;
    private boolean isNeedBankBack;
    private boolean isNeedPhoto;
    private String bankFront;
    private String bankBack;
    private String remark;
    /**
     * The open and group-buy flags also start false and use the same naming: isOpenGzt and
     * setOpenGzt read and write this field.
     */
    private boolean isOpenGzt;
    private boolean isOpenYzwh;
    private boolean isGroupBuy;
    private String name;
    private String id;
    private String firstName;
    private String lastName;
    private String buyerPhone;
    private String buyerName;
    private String type;
    private String front;
    private String reverse;
    private String hand;
    private String enterprise;
    private String classModel;
    private String showMessage;
    /**
     * Starts null, and getAddress returns the stored object itself, so callers must check for null
     * before reading from it.
     */
    private AddressBean address;
    /**
     * Both path lists are stored and returned by reference with no copy. A change made through the
     * list from getPaths or getPaths2 shows up in this bean, and either list may be null or empty.
     */
    private List<String> paths;
    private List<String> paths2;

    public boolean isNeedId() {
        return isNeedId;
    }

    /**
     * Sets the flag read back by isNeedId. The parameter name differs from the field, so no this
     * prefix is needed.
     */
    public void setNeedId(boolean needId) {
        isNeedId = needId;
    }

    public boolean isNeedBankBack() {
        return isNeedBankBack;
    }

    public void setNeedBankBack(boolean needBankBack) {
        isNeedBankBack = needBankBack;
    }

    public boolean isNeedPhoto() {
        return isNeedPhoto;
    }

    public void setNeedPhoto(boolean needPhoto) {
        isNeedPhoto = needPhoto;
    }

    public String getBankFront() {
        return bankFront;
    }

    public void setBankFront(String bankFront) {
        this.bankFront = bankFront;
    }

    public String getBankBack() {
        return bankBack;
    }

    public void setBankBack(String bankBack) {
        this.bankBack = bankBack;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isOpenGzt() {
        return isOpenGzt;
    }

    public void setOpenGzt(boolean openGzt) {
        isOpenGzt = openGzt;
    }

    public boolean isOpenYzwh() {
        return isOpenYzwh;
    }

    public void setOpenYzwh(boolean openYzwh) {
        isOpenYzwh = openYzwh;
    }

    public boolean isGroupBuy() {
        return isGroupBuy;
    }

    public void setGroupBuy(boolean groupBuy) {
        isGroupBuy = groupBuy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getReverse() {
        return reverse;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public String getHand() {
        return hand;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getClassModel() {
        return classModel;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public List<String> getPaths2() {
        return paths2;
    }

    public void setPaths2(List<String> paths2) {
        this.paths2 = paths2;
    }


}
