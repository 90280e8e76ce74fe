/*
 * Models counters as a list of favorites, each with display texts, two image strings, an int type
 * and its own list of items. Each item carries an id, a name, images, a class model, a
 * cross-border flag and a final price. Every member is a plain stored value behind accessors.
 * Nothing links an item back to its favorite except its place in that favorite's items list.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 柜台列表
 */
public class CounterModel {
    private List<FavoritesBean> favorites;

    public List<FavoritesBean> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<FavoritesBean> favorites) {
        this.favorites = favorites;
    }

    public static class FavoritesBean {
        private String favId;
        private String favName;
        private String descr;
        private String bgImage;
        private String logoImage;
        /**
         * type is an int with no codes defined here; an unset one reads as 0.
         */
        private int type;
        /**
         * items is null until set, not empty, so a caller that iterates over it has to handle
         * null.
         */
        private List<ItemBean> items;

        public String getFavId() {
            return favId;
        }

        public void setFavId(String favId) {
            this.favId = favId;
        }

        public String getFavName() {
            return favName;
        }

        public void setFavName(String favName) {
            this.favName = favName;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getBgImage() {
            return bgImage;
        }

        public void setBgImage(String bgImage) {
            this.bgImage = bgImage;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ItemBean> getItems() {
            return items;
        }

        public void setItems(List<ItemBean> items) {
            this.items = items;
        }
    }

    /**
     * ItemBean is nested directly in CounterModel rather than in FavoritesBean. It can therefore
     * be built on its own and referenced as CounterModel.ItemBean.
     */
    public static class ItemBean {
        private String itemId;
        private String itemName;
        private String adImage;
        private String imagePath;
        private String classModel;
        /**
         * isTransboundary is a boxed Integer, unlike the primitive fields beside it. It is null
         * when never set, and unboxing that null into an int throws NullPointerException.
         */
        private Integer isTransboundary;
        /**
         * finalPrice is a primitive double and reads as 0.0 when never set.
         */
        private double finalPrice;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getAdImage() {
            return adImage;
        }

        public void setAdImage(String adImage) {
            this.adImage = adImage;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getClassModel() {
            return classModel;
        }

        public void setClassModel(String classModel) {
            this.classModel = classModel;
        }

        public Integer getIsTransboundary() {
            return isTransboundary;
        }

        public void setIsTransboundary(Integer isTransboundary) {
            this.isTransboundary = isTransboundary;
        }

        public double getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(double finalPrice) {
            this.finalPrice = finalPrice;
        }
    }
}
