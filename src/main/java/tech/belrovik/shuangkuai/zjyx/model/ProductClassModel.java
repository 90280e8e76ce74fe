/*
 * Maps a product category reply: status, message and a result whose classes list holds flat
 * entries with an id, name, level text and image path. Entries carry no parent link, so only the
 * level value marks which ones are top-level.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 商品分类
 */
public class ProductClassModel {

    private int status;
    private String message;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null until set, so callers iterating it should guard for null as well as for an empty
         * list.
         */
        private List<ClassesBean> classes;

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public void setClasses(List<ClassesBean> classes) {
            this.classes = classes;
        }

        public static class ClassesBean {

            private String id;
            private String name;
            /** "1" 为顶级分类 */
            private String level;
            private String imagePath;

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

            /**
             * Level is text, so test it with "1".equals(getLevel()), because == on strings tests
             * identity. By that test a null level is never top-level.
             */
            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getImagePath() {
                return imagePath;
            }

            public void setImagePath(String imagePath) {
                this.imagePath = imagePath;
            }
        }
    }
}
