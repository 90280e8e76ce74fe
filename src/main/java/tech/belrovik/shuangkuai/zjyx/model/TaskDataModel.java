/*
 * Maps the summary of task completion: a status code, a message and a single result. The result
 * holds a batch name, a completion-rate string and four counts. It has the same fields as
 * TaskDataListModel's entries minus batchId, since here the result is one object rather than a
 * list.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 任务完成情况汇总
 */
public class TaskDataModel {

    private int status;
    private String message;
    /**
     * A single object, null until set.
     */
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

        private String batchName;
        /** 完成率，百分数 */
        private String tar;
        /**
         * Unset counts read as 0, so a missing count and a true zero look the same.
         */
        private int finishNum;
        private int unfinishNum;
        private int acceptedNum;
        private int unacceptNum;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        /**
         * Kept as text and never derived from the counts: 1 finished out of 4 in total does not
         * force it to 25.
         */
        public String getTar() {
            return tar;
        }

        public void setTar(String tar) {
            this.tar = tar;
        }

        public int getFinishNum() {
            return finishNum;
        }

        public void setFinishNum(int finishNum) {
            this.finishNum = finishNum;
        }

        public int getUnfinishNum() {
            return unfinishNum;
        }

        public void setUnfinishNum(int unfinishNum) {
            this.unfinishNum = unfinishNum;
        }

        public int getAcceptedNum() {
            return acceptedNum;
        }

        public void setAcceptedNum(int acceptedNum) {
            this.acceptedNum = acceptedNum;
        }

        public int getUnacceptNum() {
            return unacceptNum;
        }

        public void setUnacceptNum(int unacceptNum) {
            this.unacceptNum = unacceptNum;
        }
    }
}
