/*
 * Maps the list of task batches: a status code, a message and entries that each name a batch, its
 * catalog and its company, with an end time in seconds. The batch id is an int while companyId is
 * a string, and nothing here converts between them.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 任务批次
 */
public class TaskBatchModel {

    private int status;
    private String message;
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

    /**
     * One batch entry, with all fields stored as given.
     */
    public static class ResultBean {

        /**
         * An int, whereas TaskListModel entries use String ids, so the two id types need
         * conversion before they can be compared. An unset id reads as 0.
         */
        private int id;
        private String batchName;
        private String catalogName;
        /**
         * companyId and companyName are set separately; nothing keeps them consistent.
         */
        private String companyId;
        private String companyName;
        /** 秒 */
        private long endTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        /**
         * Returns seconds. An end time of 3600 is one hour after the epoch, and comparing it with
         * System.currentTimeMillis() needs that millisecond value divided by 1000 first.
         */
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
