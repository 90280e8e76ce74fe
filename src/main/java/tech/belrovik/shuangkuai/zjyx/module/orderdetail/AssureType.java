/*
 * Maps the order's integer isAssure flag to an enum with its display label. parse is the way in
 * from raw data.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

/**
 * 订单是否担保（isAssure：0 否，1 是），带显示文字。
 */
public enum AssureType {
    No(0, "否"), Yes(1, "是");

    private int type;
    private String desc;

    AssureType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    /**
     * 未知的取值按 No 处理。
     */
    public static AssureType parse(int type) {
        // For example, parse(1) gives Yes, while parse(2) or any other unmatched value falls
        // through to No and displays as "否".
        for (AssureType assureType : values()) {
            if (assureType.getType() == type) {
                return assureType;
            }
        }
        return No;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
