/*
 * Maps the main category reply, where categories of all three levels come back in one flat list,
 * each with its own id and parentId. The client builds the tree by adding each entry to the
 * childrens list of the entry whose id equals its parentId. Every new instance starts with an
 * empty childrens list for that purpose.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.ArrayList;

/**
 * 商城主分类（三级，平铺返回）
 */
public class ProductMainClassModel {

    private int status;
    private String message;
    private ArrayList<ProductMainClass> result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<ProductMainClass> getResult() {
        return result;
    }

    public void setResult(ArrayList<ProductMainClass> result) {
        this.result = result;
    }

    public static class ProductMainClass {

        private String id;
        private String parentId;
        /** 1 到 3 */
        private int level;
        private String code;
        private String name;
        private String imagePath;
        /** 下级分类，由客户端按 parentId 组装 */
        private ArrayList<ProductMainClass> childrens = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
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

        /**
         * Returns the live list, so adding to it is how children are attached. A second grouping
         * pass over the same objects appends again and duplicates entries unless the lists are
         * cleared first.
         */
        public ArrayList<ProductMainClass> getChildrens() {
            return childrens;
        }

        /**
         * Replacing the list with null makes later getChildrens calls return null instead of the
         * starting empty list.
         */
        public void setChildrens(ArrayList<ProductMainClass> childrens) {
            this.childrens = childrens;
        }
    }
}
