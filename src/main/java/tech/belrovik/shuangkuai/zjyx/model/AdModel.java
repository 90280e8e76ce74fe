/*
 * Holds one image path from the server answer, read and written through plain accessors.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 广告（海报背景图），/ad/list 的列表元素
 */
public class AdModel {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
