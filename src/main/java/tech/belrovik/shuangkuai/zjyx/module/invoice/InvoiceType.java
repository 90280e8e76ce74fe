/*
 * Invoice kinds stored as ordinals: None 0, Personal 1, Company 2. parse maps an int back to a
 * kind, and out-of-range values such as -1 or 3 become None.
 */
package tech.belrovik.shuangkuai.zjyx.module.invoice;

public enum InvoiceType {
    None, Personal, Company;
    public static InvoiceType parse(int invoiceType) {
        for (InvoiceType type : values()) {
            if (type.ordinal() == invoiceType) {
                return type;
            }
        }
        // 若未匹配，则按照None返回
        return None;
    }
}
