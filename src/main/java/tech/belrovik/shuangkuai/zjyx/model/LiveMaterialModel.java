/*
 * Holds the list of material images for a live room. Each entry gives an id, a storage domain and
 * a file name. The class keeps the two text parts separate and joins nothing, so any use of them
 * together is up to the caller.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 直播间素材图片
 */
public class LiveMaterialModel {
    private int status;
    private String message;
    /**
     * Null until set; an empty list means no images, and a null one means the field was never
     * filled.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private int id;
        /**
         * Kept apart from fileName; a null in either one stays null, because nothing here combines
         * them.
         */
        private String storageDomain;
        private String fileName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStorageDomain() {
            return storageDomain;
        }

        public void setStorageDomain(String storageDomain) {
            this.storageDomain = storageDomain;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
