/*
 * Holds three strings, companyId, salesId and value, each null until its setter is called;
 * BuyModel and CartListModel both keep one of these as their cipherInfo field.
 */
package tech.belrovik.shuangkuai.zjyx.model;

public class CipherInfoModel {

    private String companyId;
    private String salesId;
    private String value;

    public String getCompanyId() {
        return companyId;
    }

    public String getSalesId() {
        return salesId;
    }

    public String getValue() {
        return value;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
