/*
 * Groups one month of commission entries with two totals. The totals and the list are set
 * independently, so nothing here keeps sumCommission equal to the sum of the entries' commission
 * values.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

/**
 * 某月佣金记录与合计
 */
public class CommissionMonthRecordModel {
    private double sumCommission;
    private double sumPrice;
    /**
     * list stays null until setList is called. The setter stores the given reference without
     * copying, so later changes to that list show through getList.
     */
    private List<ListBean> list;

    public double getSumCommission() {
        return sumCommission;
    }

    public void setSumCommission(double sumCommission) {
        this.sumCommission = sumCommission;
    }

    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(double sumPrice) {
        this.sumPrice = sumPrice;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Holds one commission entry; sn is a long and businessOrderNo a string, and both are stored
     * as given with no format check.
     */
    public static class ListBean {
        private long sn;
        private String businessOrderNo;
        private double commission;
        private long createAt;
        private int status;
        /**
         * delivered is a primitive boolean, so an entry that was never set reads as false.
         */
        private boolean delivered;

        public long getSn() {
            return sn;
        }

        public void setSn(long sn) {
            this.sn = sn;
        }

        public String getBusinessOrderNo() {
            return businessOrderNo;
        }

        public void setBusinessOrderNo(String businessOrderNo) {
            this.businessOrderNo = businessOrderNo;
        }

        public double getCommission() {
            return commission;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isDelivered() {
            return delivered;
        }

        public void setDelivered(boolean delivered) {
            this.delivered = delivered;
        }
    }
}
