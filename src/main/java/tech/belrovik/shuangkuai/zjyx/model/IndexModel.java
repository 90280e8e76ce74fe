/*
 * Pairs a company id with its name for one navigation level; the constructor sets both, and the
 * setters may change them later.
 */
package tech.belrovik.shuangkuai.zjyx.model;

/**
 * 公司层级导航中的一级
 */
public class IndexModel {
    private String companyId;
    private String companyName;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so the class can only be
     * created with both values.
     */
    public IndexModel(String companyId, String companyName) {
        this.companyId = companyId;
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
