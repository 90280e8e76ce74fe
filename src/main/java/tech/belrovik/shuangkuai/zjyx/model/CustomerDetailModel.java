/*
 * Pairs one customer record with that customer's list of follow-up log entries. The two are set
 * separately, so nothing ties a log entry to the customer beyond being held in the same object.
 * The customer's purpose and target are kept as raw strings, and no method here parses them.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 客户详情与跟进记录
 */
public class CustomerDetailModel {
    private CustomerBean customer;
    /**
     * workLogList is null until set. The setter keeps the given list reference, so the log order
     * is whatever the caller supplied.
     */
    private List<WorkLogListBean> workLogList;

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public List<WorkLogListBean> getWorkLogList() {
        return workLogList;
    }

    public void setWorkLogList(List<WorkLogListBean> workLogList) {
        this.workLogList = workLogList;
    }

    /**
     * Customer fields are mutable strings and ints with no validation. phone and email are stored
     * as given, with no format check.
     */
    public static class CustomerBean {
        private String id;
        private String name;
        private String phone;
        private String address;
        private String email;
        /** 意向商品 id 的 JSON 数组 */
        private String purpose;
        /** 客户标签的 JSON 数组 */
        private String target;
        /**
         * buyRating and level are ints with no range defined here, and sumOrder is an int count.
         * All three read as 0 when unset.
         */
        private int buyRating;
        private int level;
        private int sumOrder;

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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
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
    }

    /**
     * Holds one follow-up entry: an id, free-text content and a long createAt with no unit named
     * here. An unset createAt reads as 0.
     */
    public static class WorkLogListBean {
        private String id;
        private String content;
        private long createAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }
    }
}
