/*
 * Stores one product's id, name, image and lastupdate value. The static create method fills all
 * four at once, while the setters still let any field change afterwards.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 最新产品模型
 */

public class NewestProductModel {

    private String id;
    private String name;
    private String image;
    private long lastupdate;

    /**
     * Assigns the private fields directly rather than through the setters, returning a fully
     * filled instance in one call. Null arguments are stored exactly as given.
     */
    public static NewestProductModel create(String id, String name, String image, long lastupdate) {
        NewestProductModel newestProductModel = new NewestProductModel();
        newestProductModel.id = id;
        newestProductModel.name = name;
        newestProductModel.image = image;
        newestProductModel.lastupdate = lastupdate;
        return newestProductModel;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getLastupdate() {
        return lastupdate;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLastupdate(long lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setName(String name) {
        this.name = name;
    }
}
