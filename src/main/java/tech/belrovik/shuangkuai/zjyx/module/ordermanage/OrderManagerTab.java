/*
 * Lists the order-management tabs, each with its display name and an icon glyph.
 */
package tech.belrovik.shuangkuai.zjyx.module.ordermanage;

/**
 * 订单管理的tab，声明顺序即TabSelectListener中的位置顺序（0到6）。
 * resIcon是fonts/order_manage.ttf中的图标字符。
 */
public enum OrderManagerTab {
    /**
     * Each glyph is a private-use code point. It means something only when drawn with the icon
     * font that the showing view uses.
     */
    ALL("全部", "\ue600"),
    WAIT_PAY("待付款", "\ue601"),
    WAIT_SEND("待受理", "\ue602"),
    SENDED("已受理", "\ue603"),
    REFUNDED("已退款", "\ue604"),
    FINISHED("已完成", "\ue605"),
    CLOSED("已关闭", "\ue606");

    private String resName;
    private String resIcon;

    OrderManagerTab(String resName, String resIcon) {
        this.resName = resName;
        this.resIcon = resIcon;
    }

    public String getResName() {
        return resName;
    }

    public String getResIcon() {
        return resIcon;
    }
}
