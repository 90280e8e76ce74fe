/*
 * Holds the product attributes used when confirming payment: ids, names, image and video paths,
 * prices, counters, flags and SKU strings. Every member is a private field with a getter and
 * setter that read or write it unchanged, so the object carries data without logic; ints default
 * to 0, strings and the list to null.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 确认支付需要的产品属性
 */

public class ConfirmOrderModel {

    /**
     * String fields such as adImage and barCode stay null until their setters run, so readers
     * should expect null.
     */
    private String adImage;
    private String barCode;
    /**
     * Numeric fields such as bonusRate, commission and discount are ints, so only whole numbers
     * fit; a value such as 9.9 would need converting by whoever sets it.
     */
    private int bonusRate;
    private String classModel;
    private int commentCount;
    private int commission;
    private int commissionPeriod;
    private String companyId;
    private String companyLogoPath;
    private String companyName;
    private int coolCount;
    /**
     * An int, unlike the long createAt in AlipayBindModel, so it holds values only up to
     * 2,147,483,647.
     */
    private int createAt;
    private String descr;
    private int discount;
    private int expireDay;
    private int finalPrice;
    private int followers;
    private String id;
    private String imagePath;
    /**
     * The is-prefixed fields are ints rather than booleans, so callers compare them with numbers;
     * an unset one reads as 0.
     */
    private int isDistributionSend;
    private int isInvoice;
    private int isRecommend;
    private int isRepair;
    private int isReturnCommit;
    /**
     * lastUpdate and saleDate are ints as well, so the same 32-bit range applies.
     */
    private int lastUpdate;
    /**
     * marketPrice, price and finalPrice are three separate ints; nothing here derives one from
     * another, so each must be set on its own.
     */
    private int marketPrice;
    private String name;
    private int orderCloseTime;
    private String paySupport;
    private int price;
    private int pv;
    private int saleDate;
    private int sales;
    /**
     * A whole-number int here, while CalculateModel keeps its shipping fee as a double.
     */
    private int shippingFee;
    /**
     * sku and skuSelected are opaque strings to this class; no parsing or matching happens here.
     */
    private String sku;
    private String skuSelected;
    private String sourceProductId;
    /**
     * status and type are bare ints with no allowed values enforced; any int, including negatives,
     * is accepted.
     */
    private int status;
    private int stock;
    private int type;
    /**
     * userId and companyId are plain strings; nothing here links them to a company or user record.
     */
    private String userId;
    private String videoPath;
    /**
     * Separate from the single imagePath string; null until setImagePaths is called.
     */
    private List<String> imagePaths;

    public String getAdImage() {
        return adImage;
    }

    public String getBarCode() {
        return barCode;
    }

    public int getBonusRate() {
        return bonusRate;
    }

    public String getClassModel() {
        return classModel;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommission() {
        return commission;
    }

    public int getCommissionPeriod() {
        return commissionPeriod;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogoPath() {
        return companyLogoPath;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCoolCount() {
        return coolCount;
    }

    public int getCreateAt() {
        return createAt;
    }

    public String getDescr() {
        return descr;
    }

    public int getDiscount() {
        return discount;
    }

    public int getExpireDay() {
        return expireDay;
    }

    /**
     * Returns the stored finalPrice unchanged; it is not computed from price or discount.
     */
    public int getFinalPrice() {
        return finalPrice;
    }

    public int getFollowers() {
        return followers;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIsDistributionSend() {
        return isDistributionSend;
    }

    public int getIsInvoice() {
        return isInvoice;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public int getIsRepair() {
        return isRepair;
    }

    public int getIsReturnCommit() {
        return isReturnCommit;
    }

    public int getLastUpdate() {
        return lastUpdate;
    }

    public int getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public int getOrderCloseTime() {
        return orderCloseTime;
    }

    public String getPaySupport() {
        return paySupport;
    }

    public int getPrice() {
        return price;
    }

    public int getPv() {
        return pv;
    }

    public int getSaleDate() {
        return saleDate;
    }

    public int getSales() {
        return sales;
    }

    public int getShippingFee() {
        return shippingFee;
    }

    public String getSku() {
        return sku;
    }

    public String getSkuSelected() {
        return skuSelected;
    }

    public String getSourceProductId() {
        return sourceProductId;
    }

    public int getStatus() {
        return status;
    }

    public int getStock() {
        return stock;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setBonusRate(int bonusRate) {
        this.bonusRate = bonusRate;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public void setCommissionPeriod(int commissionPeriod) {
        this.commissionPeriod = commissionPeriod;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogoPath(String companyLogoPath) {
        this.companyLogoPath = companyLogoPath;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCoolCount(int coolCount) {
        this.coolCount = coolCount;
    }

    /**
     * Takes an int, so a caller holding a long value must narrow it before calling.
     */
    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }

    /**
     * Stores the value as given; no check ties it to price, discount or stock.
     */
    public void setFinalPrice(int finalPrice) {
        this.finalPrice = finalPrice;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsDistributionSend(int isDistributionSend) {
        this.isDistributionSend = isDistributionSend;
    }

    public void setIsInvoice(int isInvoice) {
        this.isInvoice = isInvoice;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setIsRepair(int isRepair) {
        this.isRepair = isRepair;
    }

    public void setIsReturnCommit(int isReturnCommit) {
        this.isReturnCommit = isReturnCommit;
    }

    public void setLastUpdate(int lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setMarketPrice(int marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderCloseTime(int orderCloseTime) {
        this.orderCloseTime = orderCloseTime;
    }

    public void setPaySupport(String paySupport) {
        this.paySupport = paySupport;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setSaleDate(int saleDate) {
        this.saleDate = saleDate;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public void setShippingFee(int shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSkuSelected(String skuSelected) {
        this.skuSelected = skuSelected;
    }

    public void setSourceProductId(String sourceProductId) {
        this.sourceProductId = sourceProductId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Accepts any int, including zero or negatives; nothing here checks stock against an order
     * quantity.
     */
    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller change this model's list.
     */
    public List<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Keeps the caller's list reference; later changes to that list show through getImagePaths.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }
}
