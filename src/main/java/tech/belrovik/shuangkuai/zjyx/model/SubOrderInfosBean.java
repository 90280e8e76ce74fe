/*
 * Holds one sub-order's payment details: an amount, a sort value, QR code text, a sub-order number
 * and a subject. All are set and read through plain accessors with no checks.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class SubOrderInfosBean {

    /**
     * This is a double, so 0.1 + 0.2 is stored as 0.30000000000000004. Round or format the amount
     * before displaying or comparing it.
     */
    private double payMoney;
    /**
     * This is an int that reads 0 when never set, so an unset sort value looks the same as an
     * explicit zero.
     */
    private int paySort;
    private String qrCode;
    private String subOrderNo;
    private String subject;

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public int getPaySort() {
        return paySort;
    }

    public void setPaySort(int paySort) {
        this.paySort = paySort;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
