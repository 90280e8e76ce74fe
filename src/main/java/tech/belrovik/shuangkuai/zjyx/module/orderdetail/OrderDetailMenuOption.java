/*
 * Actions for the order-detail popup menu, each holding the Chinese label that showMenuOptions
 * uses as its row title.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

public enum  OrderDetailMenuOption {
    Home("首页"),
    Reload("刷新"),
    Logistics("物流跟踪"),
    Change("修改价格"),
    Close("关闭订单"),
    Finish("完成订单"),
    Alert("提醒发货"),
    Refund("申请退款"),
    Share("分享"),
    Pay("重新支付"),
    ;

    private String desc;

    OrderDetailMenuOption(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
