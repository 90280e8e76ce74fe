/*
 * Holds one record of strings, numbers and a CipherInfoModel reference as a mutable bean, where
 * each field has one getter and one setter and nothing is computed, checked or copied. Two extra
 * booleans, isEdit and isSelect, sit apart from the other fields and follow the pattern of a
 * setter without the is prefix (setEdit, setSelect) and a getter with it. Until set, numbers read
 * as 0, flags as false and references as null.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class CartListModel {

    private int amount;
    private CipherInfoModel cipherInfo;
    private String classModel;
    private String companyId;
    private String companyName;
    /**
     * An int here, unlike the long createAt in BuyModel.SchoolOption.
     */
    private int createAt;
    private String extra;
    private String id;
    private String imagePath;
    /**
     * isInvoice and isTransboundary are ints rather than booleans, so they use getIs and setIs
     * accessors and accept any integer.
     */
    private int isInvoice;
    private int isTransboundary;
    /**
     * phonePrice, productFinalPrice, productPrice and shippingFee are doubles that no method here
     * combines; shippingFee is an int in BuyModel, so copying it from there widens without loss,
     * but copying back needs a cast that drops any fraction.
     */
    private double phonePrice;
    private double productFinalPrice;
    private String productId;
    private String productName;
    private double productPrice;
    private double shippingFee;
    private String sku;
    private int source;
    private String specDetail;
    /**
     * source and type are ints stored as given; no range is checked.
     */
    private int type;
    private String userId;

    /**
     * Declared apart from the fields above and changed only by setEdit and setSelect; with no
     * constructor setting them, a new instance starts with both false.
     */
    private boolean isEdit;
    private boolean isSelect;

    public int getAmount() {
        return amount;
    }

    public CipherInfoModel getCipherInfo() {
        return cipherInfo;
    }

    public String getClassModel() {
        return classModel;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCreateAt() {
        return createAt;
    }

    public String getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public int getIsTransboundary() {
        return isTransboundary;
    }

    public double getPhonePrice() {
        return phonePrice;
    }

    public double getProductFinalPrice() {
        return productFinalPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public String getSku() {
        return sku;
    }

    public int getSource() {
        return source;
    }

    public String getSpecDetail() {
        return specDetail;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCipherInfo(CipherInfoModel cipherInfo) {
        this.cipherInfo = cipherInfo;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setIsTransboundary(int isTransboundary) {
        this.isTransboundary = isTransboundary;
    }

    public void setPhonePrice(double phonePrice) {
        this.phonePrice = phonePrice;
    }

    public void setProductFinalPrice(double productFinalPrice) {
        this.productFinalPrice = productFinalPrice;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setSpecDetail(String specDetail) {
        this.specDetail = specDetail;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
