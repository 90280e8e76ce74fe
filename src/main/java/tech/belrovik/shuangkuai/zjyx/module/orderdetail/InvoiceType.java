/*
 * Converts the order's integer invoice type into an enum with its display label. Each type number
 * equals the constant's declaration index.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

/**
 * 订单的发票类型，取值与 invoice.InvoiceType 的 ordinal 相同（0 无需发票，1 个人，2 公司），带显示文字。
 */
public enum InvoiceType {
    None(0, "无需发票"), Personal(1, "个人"), Company(2, "公司");

    private int type;
    private String desc;

    InvoiceType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * 未知的取值按 None 处理。
     */
    public static InvoiceType parse(int type) {
        // parse(2) returns Company. An unmatched value such as 3 or -1 returns None, so it
        // displays as no invoice needed.
        for (InvoiceType invoiceType : values()) {
            if (invoiceType.getType() == type) {
                return invoiceType;
            }
        }
        return None;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
