/*
 * Holds six installment values (four doubles, a count and a type), each read and written directly
 * with no rounding or derived values.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class InstallmentInfosModel {

    /**
     * The amounts are doubles, so sums built from them carry binary rounding; for example, 0.1
     * plus 0.2 gives 0.30000000000000004.
     */
    private double eachFee;
    private double eachPrin;
    private double feeRate;
    /**
     * The count and type are ints that start at zero until set.
     */
    private int installmentNum;
    private double prinAndFee;
    private int type;

    public double getEachFee() {
        return eachFee;
    }

    public double getEachPrin() {
        return eachPrin;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public int getInstallmentNum() {
        return installmentNum;
    }

    public double getPrinAndFee() {
        return prinAndFee;
    }

    public int getType() {
        return type;
    }

    public void setEachFee(double eachFee) {
        this.eachFee = eachFee;
    }

    public void setEachPrin(double eachPrin) {
        this.eachPrin = eachPrin;
    }

    public void setFeeRate(double feeRate) {
        this.feeRate = feeRate;
    }

    public void setInstallmentNum(int installmentNum) {
        this.installmentNum = installmentNum;
    }

    public void setPrinAndFee(double prinAndFee) {
        this.prinAndFee = prinAndFee;
    }

    public void setType(int type) {
        this.type = type;
    }
}
