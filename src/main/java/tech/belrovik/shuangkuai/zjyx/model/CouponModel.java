/*
 * Stores one coupon's fields behind plain accessors with no logic. No method reads type to
 * interpret limitValue, and no method checks counts or dates.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 优惠券（type 0 代金券，其余为折扣券，limitValue 为面额或折扣×10）
 */
public class CouponModel {
    private String id;
    private String name;
    /**
     * type and limitValue are kept separate and both default to 0 when unset. Under the class's
     * stated coding, an unset coupon therefore reads as a voucher worth 0.
     */
    private int type;
    private double limitValue;
    /**
     * startTime and endTime are longs with no unit named here, and nothing checks that the start
     * comes before the end.
     */
    private long startTime;
    private long endTime;
    /**
     * amount and useAmount are independent ints. Nothing keeps useAmount at or below amount, and
     * nothing computes how many remain.
     */
    private int amount;
    private int useAmount;
    private String descr;
    private String companyId;
    /**
     * The useProduct fields describe one target product as separate strings, and they are null
     * until set. Unlike the cipher coupon model, this class has no price field for that product.
     */
    private String useProductId;
    private String useProductName;
    private String useProductImage;
    private String useProductClassModel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(double limitValue) {
        this.limitValue = limitValue;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(int useAmount) {
        this.useAmount = useAmount;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUseProductId() {
        return useProductId;
    }

    public void setUseProductId(String useProductId) {
        this.useProductId = useProductId;
    }

    public String getUseProductName() {
        return useProductName;
    }

    public void setUseProductName(String useProductName) {
        this.useProductName = useProductName;
    }

    public String getUseProductImage() {
        return useProductImage;
    }

    public void setUseProductImage(String useProductImage) {
        this.useProductImage = useProductImage;
    }

    public String getUseProductClassModel() {
        return useProductClassModel;
    }

    public void setUseProductClassModel(String useProductClassModel) {
        this.useProductClassModel = useProductClassModel;
    }
}
