/*
 * Holds a points history in a status, message and result envelope. The result carries a sum and a
 * list of log entries, each with a reason, a creation time and an int amount.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 积分记录
 */
public class IntegralRecordModel {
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
         * Stored separately from logs and not recomputed: two logs with integral 10 and 5 do not
         * make sum 15 unless that value was set.
         */
        private int sum;
        /**
         * Null until set; the getter returns the stored list itself.
         */
        private List<LogsBean> logs;

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        public static class LogsBean {
            private String reason;
            private long createAt;
            /**
             * An int amount per entry; its sign is not checked here, so negative values are stored
             * as given.
             */
            private int integral;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public long getCreateAt() {
                return createAt;
            }

            public void setCreateAt(long createAt) {
                this.createAt = createAt;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }
        }
    }
}
