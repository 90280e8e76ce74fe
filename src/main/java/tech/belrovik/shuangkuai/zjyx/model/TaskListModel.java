/*
 * Maps a list of tasks: a status code, a message and entries. Each entry carries a task id, its
 * master id and name, a name, a status code with its display label, catalog, company and user
 * names, and a creation time in seconds. The status is kept both as a code and as a label, and
 * nothing here keeps the two in step.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 任务列表
 */
public class TaskListModel {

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
     * 一个任务，时间以秒计
     */
    public static class ResultBean {

        /**
         * A String id, so it is compared with equals rather than ==.
         */
        private String id;
        private String missionMasterId;
        private String missionMasterName;
        private String name;
        /**
         * The numeric status and statusName come separately; changing one through its setter does
         * not update the other.
         */
        private int status;
        private String statusName;
        private String catalogName;
        private String companyName;
        private String userName;
        /**
         * In seconds, per the class note. A createAt of 86400 is one day after the epoch, and new
         * java.util.Date(createAt * 1000) gives the matching instant.
         */
        private long createAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMissionMasterId() {
            return missionMasterId;
        }

        public void setMissionMasterId(String missionMasterId) {
            this.missionMasterId = missionMasterId;
        }

        public String getMissionMasterName() {
            return missionMasterName;
        }

        public void setMissionMasterName(String missionMasterName) {
            this.missionMasterName = missionMasterName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }
    }
}
