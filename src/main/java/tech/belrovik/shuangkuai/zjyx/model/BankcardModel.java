/*
 * Holds one bound account: type, account number, bank name and holder name, through plain
 * accessors.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 已绑定的银行卡或支付宝账户（type 1 银行卡，2 支付宝）
 */
public class BankcardModel {
    /**
     * type is an int with no check, so values other than 1 and 2 are kept as given.
     */
    private int type;
    private String account;
    private String bankName;
    private String userName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
