/*
 * Carries one set of commission figures plus a user identifier, each field read and written
 * through its own accessor with no checks.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class CommissionSettlementModel {

    /**
     * The only fractional figure; the other amounts below are ints, so they hold whole numbers
     * only, e.g. 12.5 cannot be stored in sumPrice.
     */
    private double lastSumCommission;
    private int sumApplMoney0;
    private int sumApplMoney1;
    private int sumCommission;
    private int sumPrice;
    /**
     * Typed as Object so it accepts any value; callers must cast it when reading.
     */
    private Object userId;

    public double getLastSumCommission() {
        return lastSumCommission;
    }

    public int getSumApplMoney0() {
        return sumApplMoney0;
    }

    public int getSumApplMoney1() {
        return sumApplMoney1;
    }

    public int getSumCommission() {
        return sumCommission;
    }

    public int getSumPrice() {
        return sumPrice;
    }

    public Object getUserId() {
        return userId;
    }

    public void setLastSumCommission(double lastSumCommission) {
        this.lastSumCommission = lastSumCommission;
    }

    public void setSumApplMoney0(int sumApplMoney0) {
        this.sumApplMoney0 = sumApplMoney0;
    }

    public void setSumApplMoney1(int sumApplMoney1) {
        this.sumApplMoney1 = sumApplMoney1;
    }

    public void setSumCommission(int sumCommission) {
        this.sumCommission = sumCommission;
    }

    public void setSumPrice(int sumPrice) {
        this.sumPrice = sumPrice;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
