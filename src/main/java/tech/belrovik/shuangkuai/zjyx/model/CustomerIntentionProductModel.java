/*
 * Describes one product a customer is interested in. It holds images both as a raw string in
 * imagePath and as a list in imagePaths. The two have separate setters, so nothing here keeps them
 * in step or fills one from the other.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 客户意向商品
 */
public class CustomerIntentionProductModel {
    private String id;
    private String name;
    /** 图片路径的 JSON 数组 */
    private String imagePath;
    /**
     * imagePaths is null until set and keeps the caller's list reference.
     */
    private List<String> imagePaths;
    private String adImage;
    private String classModel;
    /**
     * finalPrice and commission are independent doubles; this class enforces no relation between
     * them.
     */
    private double finalPrice;
    private double commission;
    /**
     * isTransboundary is a primitive int here, so an unset value reads as 0 rather than null. The
     * field of the same name in CounterModel.ItemBean is a boxed Integer instead.
     */
    private int isTransboundary;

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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getClassModel() {
        return classModel;
    }

    public void setClassModel(String classModel) {
        this.classModel = classModel;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public int getIsTransboundary() {
        return isTransboundary;
    }

    public void setIsTransboundary(int isTransboundary) {
        this.isTransboundary = isTransboundary;
    }
}
