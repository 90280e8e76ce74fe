package tech.belrovik.shuangkuai.zjyx.module.messagecenter;

import tech.belrovik.shuangkuai.zjyx.SKApplication;

/**
 * Server message type codes. getDes returns the first match, so each code must be unique.
 */
public enum MessageType {

    NEW_ORDER(10, "恭喜您，收获了一张新订单"),
    CLOSE_ORDER(11, "您有一张订单已关闭"),
    DELIVER_ORDER(12, "恭喜您，您的订单已发货"),
    REMIND_ORDER(13, "您有一条新的订单发货提醒"),
    ADMIN_NEW_ORDER(14, "恭喜您，您有一张新的审核订单"),
    PARTNER_NEW_ORDER(15, "恭喜您，合伙人有了新的订单"),
    NOTICE(-1, "收到了一条新公告"),
    BUSINESS(90, "收到了一条新商机"),
    CERT_AFTER_PUSH_SUCCESS(80, "阿里实人认证成功"),
    CERT_AFTER_PUSH_FAIL(81, "阿里实人认证失败");

    private int type;
    private String des;

    MessageType(int type, String des) {
        this.type = type;
        this.des = des;
    }

    public int getType() {
        return type;
    }

    public String getDes() {
        return des;
    }

    /**
     * Unknown codes give "您有新的消息".
     */
    public static String getDes(int type){
        for (MessageType enumType: MessageType.values()) {
            if(type==enumType.getType()){
                if(type==BUSINESS.getType()){
                    // Level-second users get the business text without the "快去受理" prompt.
                    return SKApplication.getUserModel().getUser().isLevelSecond()
                            ?"收到了一条新商机":"收到了一条新商机，快去受理";
                }else{
                    return enumType.getDes();
                }
            }
        }
        return "您有新的消息";
    }

    /**
     * Codes 10–14 only. PARTNER_NEW_ORDER (15) is excluded and is tested separately by callers.
     */
    public static boolean isOrderMessage(int type){
        return type==NEW_ORDER.getType()
                ||type==CLOSE_ORDER.getType()
                ||type==DELIVER_ORDER.getType()
                ||type==REMIND_ORDER.getType()
                ||type==ADMIN_NEW_ORDER.getType();
    }

}
