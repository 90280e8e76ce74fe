/*
 * Carries one business-collection record as a flat set of mutable fields, each with a getter and
 * setter. No accessor checks, converts or derives a value, so whatever a setter receives is
 * returned unchanged. Primitive fields read as zero when never set, and a caller cannot tell that
 * apart from a real zero; string fields read as null.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 商机（业务收集）记录
 */
public class BusinessCollectionModel {
    private String id;
    private String typeName;
    private String customerName;
    private String customerPhone;
    private String address;
    private String remark;
    /**
     * createAt, visitTime and acceptTime are raw long values. This class attaches no unit or time
     * zone to them, and an unset one reads as 0.
     */
    private long createAt;
    /**
     * The two commission amounts are separate doubles. Nothing here sums or compares them, and
     * double arithmetic on them can carry binary rounding error.
     */
    private double commission1;
    private double commission2;
    private long visitTime;
    private long acceptTime;
    /**
     * status is a bare int whose codes are not defined in this class. An unset status reads as 0,
     * the same as a real code 0.
     */
    private int status;
    private String productId;
    private String productName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public double getCommission1() {
        return commission1;
    }

    public void setCommission1(double commission1) {
        this.commission1 = commission1;
    }

    public double getCommission2() {
        return commission2;
    }

    public void setCommission2(double commission2) {
        this.commission2 = commission2;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    public long getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(long acceptTime) {
        this.acceptTime = acceptTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
