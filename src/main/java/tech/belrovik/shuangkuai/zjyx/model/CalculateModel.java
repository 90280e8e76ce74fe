/*
 * Holds three order amounts as doubles and a list of installment entries; each accessor reads or
 * writes one field with no checks or arithmetic.
 */
package tech.belrovik.shuangkuai.zjyx.model;

import java.util.List;

public class CalculateModel {

    private double orderShippingFee;
    private double orderSumPrice;
    private double orderPayMoney;

    /**
     * Stays null until setInstallmentInfos is called; the getter hands back the stored list
     * itself, so changes a caller makes show up here.
     */
    private List<InstallmentInfosModel> installmentInfos;

    public double getOrderShippingFee() {
        return orderShippingFee;
    }

    public double getOrderSumPrice() {
        return orderSumPrice;
    }

    public double getOrderPayMoney() {
        return orderPayMoney;
    }

    public List<InstallmentInfosModel> getInstallmentInfos() {
        return installmentInfos;
    }

    public void setOrderShippingFee(double orderShippingFee) {
        this.orderShippingFee = orderShippingFee;
    }

    public void setOrderSumPrice(double orderSumPrice) {
        this.orderSumPrice = orderSumPrice;
    }

    public void setOrderPayMoney(double orderPayMoney) {
        this.orderPayMoney = orderPayMoney;
    }

    public void setInstallmentInfos(List<InstallmentInfosModel> installmentInfos) {
        this.installmentInfos = installmentInfos;
    }
}
