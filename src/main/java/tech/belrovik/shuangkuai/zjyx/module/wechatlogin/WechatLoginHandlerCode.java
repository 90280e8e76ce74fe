/*
 * Maps handler message codes to constants. parse checks every constant and returns Null for an
 * unknown code, and the presenter's handleMessage leaves Null unhandled.
 */
package tech.belrovik.shuangkuai.zjyx.module.wechatlogin;

public enum WechatLoginHandlerCode {
    Null(-1),
    VerificationCodeCounting(1);

    int code;

    WechatLoginHandlerCode(int code) {
        this.code = code;
    }

    static WechatLoginHandlerCode parse(int code) {
        for (WechatLoginHandlerCode item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return Null;
    }
}
