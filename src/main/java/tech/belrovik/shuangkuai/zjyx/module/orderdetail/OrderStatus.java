/*
 * Order states, each pairing a numeric status code with a description. ALL uses -1, and code 7 has
 * no constant.
 */
package tech.belrovik.shuangkuai.zjyx.module.orderdetail;

public enum OrderStatus {
    WAIT_PAY(0, "该订单尚未付款"), WAIT_SEND(1, "待受理"), SENDED(2, "已受理"),
    FINISHED(3, "该订单已完成"), CLOSED(4, "该订单已关闭"), REFUNDING(5, "该订单已申请退款，请等待"),
    REFUNDED(6, "该订单已退款"), LOCKING(8, "该订单已锁定"), ALL(-1, "所有订单");

    private int status;
    private String desc;

    OrderStatus(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    /**
     * Linear scan over all constants. Any unmatched code, such as 7 or 9, falls back to WAIT_PAY
     * rather than null.
     */
    public static OrderStatus parse(int status) {
        OrderStatus[] values = OrderStatus.values();
        for (OrderStatus orderStatus : values) {
            if (orderStatus.getStatus() == status) {
                return orderStatus;
            }
        }
        return WAIT_PAY;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}
