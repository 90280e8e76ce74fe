/*
 * Maps the body of a task push: a batch id and name, the detail and master task ids, a nested
 * detail bean and a remark describing the state change. The master id appears both at the top
 * level and inside missionDetail, and nothing here keeps the two in step.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 任务类推送的内容
 */
public class PushMessageMissionModel {

    /**
     * batchId is an int while the task ids are text, so the two kinds of id are compared
     * differently.
     */
    private int batchId;
    private String batchName;
    private String missionDetailId;
    private String missionMasterId;
    private MissionDetailBean missionDetail;
    private RemarkBean remark;

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getMissionDetailId() {
        return missionDetailId;
    }

    public void setMissionDetailId(String missionDetailId) {
        this.missionDetailId = missionDetailId;
    }

    public String getMissionMasterId() {
        return missionMasterId;
    }

    public void setMissionMasterId(String missionMasterId) {
        this.missionMasterId = missionMasterId;
    }

    public MissionDetailBean getMissionDetail() {
        return missionDetail;
    }

    public void setMissionDetail(MissionDetailBean missionDetail) {
        this.missionDetail = missionDetail;
    }

    public RemarkBean getRemark() {
        return remark;
    }

    public void setRemark(RemarkBean remark) {
        this.remark = remark;
    }

    /**
     * Nested task detail. Its status is an int while the remark's afterStateValue is text, so
     * comparing the two needs a conversion.
     */
    public static class MissionDetailBean {

        private String id;
        private String missionMasterId;
        private String missionMasterName;
        /**
         * Reads 0 when unset, so an absent status looks the same as a real 0.
         */
        private int status;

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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * 任务状态变更说明
     */
    public static class RemarkBean {

        /** "0" 为未完成 */
        private String afterStateValue;
        /**
         * Free text describing the change; null when unset.
         */
        private String content;

        /**
         * Compare as text, as in "0".equals(getAfterStateValue()), which is false for null as well
         * as for any other value.
         */
        public String getAfterStateValue() {
            return afterStateValue;
        }

        public void setAfterStateValue(String afterStateValue) {
            this.afterStateValue = afterStateValue;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
