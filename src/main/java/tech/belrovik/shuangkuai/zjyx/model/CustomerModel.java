/*
 * Wraps a status code, a message and a list of customer summaries. Each summary carries an id,
 * name, phone, address, rating, level, order count and last-update time. Every member is a stored
 * value with plain accessors, and no method reads status before the list is used.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 客户列表
 */
public class CustomerModel {
    private int status;
    private String message;
    /**
     * result is a list here rather than a single object, and it is null until set. setResult keeps
     * the given reference.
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
        private String id;
        private String name;
        private String phone;
        private String address;
        /**
         * buyRating, level and sumOrder are ints with no range defined in this class; each reads
         * as 0 when never set.
         */
        private int buyRating;
        private int level;
        private int sumOrder;
        /**
         * lastUpdate is a long with no unit named here, and nothing in this class sorts summaries
         * by it.
         */
        private long lastUpdate;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getBuyRating() {
            return buyRating;
        }

        public void setBuyRating(int buyRating) {
            this.buyRating = buyRating;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getSumOrder() {
            return sumOrder;
        }

        public void setSumOrder(int sumOrder) {
            this.sumOrder = sumOrder;
        }

        public long getLastUpdate() {
            return lastUpdate;
        }

        public void setLastUpdate(long lastUpdate) {
            this.lastUpdate = lastUpdate;
        }
    }
}
