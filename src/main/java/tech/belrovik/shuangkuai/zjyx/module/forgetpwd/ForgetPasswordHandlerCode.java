/*
 * Maps integer Message.what values to handler message types; any code matching no constant becomes
 * Null.
 */
package tech.belrovik.shuangkuai.zjyx.module.forgetpwd;

public enum ForgetPasswordHandlerCode {
    Null(-1),
    VerificationCodeCounting(1);

    int code;

    ForgetPasswordHandlerCode(int code) {
        this.code = code;
    }

    /**
     * Linear scan, e.g. parse(1) gives VerificationCodeCounting and parse(5) gives Null.
     */
    static ForgetPasswordHandlerCode parse(int code) {
        for (ForgetPasswordHandlerCode item : ForgetPasswordHandlerCode.values()) {
            if (item.code == code) {
                return item;
            }
        }
        return Null;
    }
}
