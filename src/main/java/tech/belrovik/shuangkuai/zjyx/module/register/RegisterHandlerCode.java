/*
 * Message codes for the registration Handler; parse maps a Message.what value back to its
 * constant, and any unknown value maps to Null.
 */
package tech.belrovik.shuangkuai.zjyx.module.register;

/**
 * Register handler codes
 *
 */
public enum RegisterHandlerCode {
    Null(-1),
    VerificationCodeCounting(1);

    int code;

    RegisterHandlerCode(int i) {
        this.code = i;
    }

    static RegisterHandlerCode parse(int code) {
        for (RegisterHandlerCode i : values()) {
            if (i.code == code) {
                return i;
            }
        }
        return Null;
    }
}
