/*
 * Keeps one shared set of inputs in a single instance: six flags, name and id strings, image path
 * strings, two path lists, buyer details, an address, a remark and a class model string.
 * getInstance returns that instance; setD overwrites its fields from a ConfirmPaymentTempBean and
 * clear resets them, and any caller of either sees the same state as every other caller.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.ArrayList;
import java.util.List;

public class ConfirmPaymentBean {

    /**
     * The six booleans default to false, and clear sets each of them back to false.
     */
    private boolean isGroupBuy;
    private boolean isOpenYzwh;
    private boolean isNeedId;
    private boolean isNeedPhoto;
    private boolean isOpenGzt;
    private boolean isNeedBankBack;
    private String showMessage;
    private String type;
    private String firstName;
    private String lastName;
    private String name;
    private String enterprise;
    private String id;
    private String front;
    private String reverse;
    private String hand;
    /**
     * bankFront and bankBack, unlike front, reverse and hand, are reset to null rather than an
     * empty string by clear.
     */
    private String bankFront;
    private String bankBack;
    private String remark;
    /**
     * After clear these are fresh empty ArrayLists, not null, so callers can add to them right
     * away; before the first clear or setD they are null.
     */
    private List<String> paths;
    private List<String> paths2;
    private String buyerName;
    private String buyerPhone;
    private AddressBean address;
    /**
     * classModel is set only by setClassModel; neither clear nor setD touches it, so its value
     * survives a reset.
     */
    private String classModel;

    /**
     * Resets through the shared instance: flags to false, most identity and image strings to empty
     * strings, the path lists to new empty lists, and buyerName, buyerPhone, address, bankFront,
     * bankBack and remark to null. Readers must therefore handle both empty and null after a
     * reset.
     */
    public static void clear() {
        ConfirmPaymentBean.getInstance().setGroupBuy(false);
        ConfirmPaymentBean.getInstance().setOpenYzwh(false);
        ConfirmPaymentBean.getInstance().setNeedId(false);
        ConfirmPaymentBean.getInstance().setNeedPhoto(false);
        ConfirmPaymentBean.getInstance().setOpenGzt(false);
        // Empty string, not null, so a later showMessage.isEmpty() check works without a null
        // test.
        ConfirmPaymentBean.getInstance().setShowMessage("");
        ConfirmPaymentBean.getInstance().setType("");
        ConfirmPaymentBean.getInstance().setFirstName("");
        ConfirmPaymentBean.getInstance().setLastName("");
        ConfirmPaymentBean.getInstance().setName("");
        ConfirmPaymentBean.getInstance().setEnterprise("");
        ConfirmPaymentBean.getInstance().setId("");
        ConfirmPaymentBean.getInstance().setFront("");
        ConfirmPaymentBean.getInstance().setReverse("");
        ConfirmPaymentBean.getInstance().setHand("");
        // A new list each time, so a list handed out before clear is no longer the one stored.
        ConfirmPaymentBean.getInstance().setPaths(new ArrayList<String>());
        ConfirmPaymentBean.getInstance().setPaths2(new ArrayList<String>());
        // From here on clear uses null for the buyer and bank fields and the remark.
        ConfirmPaymentBean.getInstance().setBuyerName(null);
        ConfirmPaymentBean.getInstance().setBuyerPhone(null);
        ConfirmPaymentBean.getInstance().setAddress(null);
        ConfirmPaymentBean.getInstance().setNeedBankBack(false);
        ConfirmPaymentBean.getInstance().setBankFront(null);
        ConfirmPaymentBean.getInstance().setBankBack(null);
        ConfirmPaymentBean.getInstance().setRemark(null);
    }

    /**
     * The JVM runs this holder's initialization once, on first access from getInstance, creating
     * the single instance lazily.
     */
    private static class SingletonHolder {
        private static final ConfirmPaymentBean INSTANCE = new ConfirmPaymentBean();
    }

    public static ConfirmPaymentBean getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Copies every field except classModel from the given bean onto the shared instance, in the
     * same order as clear; a null bean throws NullPointerException at the first getter call.
     * Strings, lists and the address are stored as returned, with no copying, so null values from
     * the bean pass straight through.
     */
    public static void setD(ConfirmPaymentTempBean bean) {
        ConfirmPaymentBean.getInstance().setGroupBuy(bean.isGroupBuy());
        ConfirmPaymentBean.getInstance().setOpenYzwh(bean.isOpenYzwh());
        ConfirmPaymentBean.getInstance().setNeedId(bean.isNeedId());
        ConfirmPaymentBean.getInstance().setNeedPhoto(bean.isNeedPhoto());
        ConfirmPaymentBean.getInstance().setOpenGzt(bean.isOpenGzt());
        ConfirmPaymentBean.getInstance().setShowMessage(bean.getShowMessage());
        ConfirmPaymentBean.getInstance().setType(bean.getType());
        ConfirmPaymentBean.getInstance().setFirstName(bean.getFirstName());
        ConfirmPaymentBean.getInstance().setLastName(bean.getLastName());
        ConfirmPaymentBean.getInstance().setName(bean.getName());
        ConfirmPaymentBean.getInstance().setEnterprise(bean.getEnterprise());
        ConfirmPaymentBean.getInstance().setId(bean.getId());
        ConfirmPaymentBean.getInstance().setFront(bean.getFront());
        ConfirmPaymentBean.getInstance().setReverse(bean.getReverse());
        ConfirmPaymentBean.getInstance().setHand(bean.getHand());
        // The lists are stored by reference; whatever list the temp bean returns becomes the one
        // this instance holds.
        ConfirmPaymentBean.getInstance().setPaths(bean.getPaths());
        ConfirmPaymentBean.getInstance().setPaths2(bean.getPaths2());
        ConfirmPaymentBean.getInstance().setBuyerName(bean.getBuyerName());
        ConfirmPaymentBean.getInstance().setBuyerPhone(bean.getBuyerPhone());
        ConfirmPaymentBean.getInstance().setAddress(bean.getAddress());
        ConfirmPaymentBean.getInstance().setNeedBankBack(bean.isNeedBankBack());
        ConfirmPaymentBean.getInstance().setBankFront(bean.getBankFront());
        ConfirmPaymentBean.getInstance().setBankBack(bean.getBankBack());
        ConfirmPaymentBean.getInstance().setRemark(bean.getRemark());
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getBankBack() {
        return bankBack;
    }

    public String getBankFront() {
        return bankFront;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getClassModel() {
        return classModel;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFront() {
        return front;
    }

    public String getHand() {
        return hand;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself; adding to it changes the shared instance's state.
     */
    public List<String> getPaths() {
        return paths;
    }

    public List<String> getPaths2() {
        return paths2;
    }

    public String getRemark() {
        return remark;
    }

    public String getReverse() {
        return reverse;
    }

    public String getShowMessage() {
        return showMessage;
    }

    public String getType() {
        return type;
    }

    public boolean isGroupBuy() {
        return isGroupBuy;
    }

    public boolean isNeedBankBack() {
        return isNeedBankBack;
    }

    public boolean isNeedId() {
        return isNeedId;
    }

    public boolean isNeedPhoto() {
        return isNeedPhoto;
    }

    public boolean isOpenGzt() {
        return isOpenGzt;
    }

    public boolean isOpenYzwh() {
        return isOpenYzwh;
    }

    /**
     * Stores the reference given, including null, which clear also writes.
     */
    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setBankBack(String bankBack) {
        this.bankBack = bankBack;
    }

    public void setBankFront(String bankFront) {
        this.bankFront = bankFront;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setGroupBuy(boolean groupBuy) {
        isGroupBuy = groupBuy;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedBankBack(boolean needBankBack) {
        isNeedBankBack = needBankBack;
    }

    public void setNeedId(boolean needId) {
        isNeedId = needId;
    }

    public void setNeedPhoto(boolean needPhoto) {
        isNeedPhoto = needPhoto;
    }

    public void setOpenGzt(boolean openGzt) {
        isOpenGzt = openGzt;
    }

    public void setOpenYzwh(boolean openYzwh) {
        isOpenYzwh = openYzwh;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setPaths2(List<String> paths2) {
        this.paths2 = paths2;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setShowMessage(String showMessage) {
        this.showMessage = showMessage;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Private so no code outside can create a second instance; only SingletonHolder calls it.
     */
    private ConfirmPaymentBean() {
    }
}
