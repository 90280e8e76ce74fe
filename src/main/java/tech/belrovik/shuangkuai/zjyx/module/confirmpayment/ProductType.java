/*
 * Product categories, each tied to the string that classModel carries.
 */
package tech.belrovik.shuangkuai.zjyx.module.confirmpayment;

/**
 * 商品的类型（classModel 的取值）。
 */
public enum ProductType {
    DianXin("dianxin"),
    DianXinMix("dianxinMix"),
    DianXinBuyPass("dianxinBuyPass"),
    DianXinSelf("dianxinSelf"),
    NewDianXinBuyPass("newDianxinBuyPass"),
    Daoshiwenwen("Daoshiwenwen");

    private final String value;

    ProductType(String value) {
        this.value = value;
    }

    /**
     * Constant names differ from their values (DianXin vs "dianxin"), so match against getValue(),
     * not name().
     */
    public String getValue() {
        return value;
    }
}
