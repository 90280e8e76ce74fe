package tech.belrovik.shuangkuai.zjyx.module.main;

/**
 * 推送角标的种类，MainActivity 按 ordinal() 记录各自的未读数；Gone 表示没有角标的入口。
 */
public enum PushKey {
    Order, PartnerOrder, Admin, CustomerService, RC, Customer, Mission, Seckill, GroupBuy, Event, Gone
}
