/*
 * Trade-status strings, each equal to its constant name, so status values can be compared against
 * shared constants.
 */
package tech.belrovik.shuangkuai.zjyx.module.huabei.huabeipay;

public interface TradeStatus {
    String WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
    String TRADE_CLOSED = "TRADE_CLOSED";
    String TRADE_SUCCESS = "TRADE_SUCCESS";
    String TRADE_FINISHED = "TRADE_FINISHED";
    String TRADE_NOT_EXIST = "TRADE_NOT_EXIST";
}
