/*
 * Builds password request bodies through two factories, one for a forgotten password and one for a
 * change made with the old password.
 */
package tech.belrovik.shuangkuai.zjyx.api.pwdmodify

class ModifyParams {

    companion object {
        /**
         * 忘记密码：手机号、新密码和短信验证码
         */
        fun createForget(phone: String?, password: String?, verifyCode: String?) = ModifyParams().apply {
            this.phone = phone
            this.password = password
            this.verifyCode = verifyCode
        }

        /**
         * 修改密码：原密码和新密码
         */
        fun createModify(oldPassword: String?, password: String?) = ModifyParams().apply {
            this.oldPassword = oldPassword
            this.password = password
        }
    }

    /**
     * Each factory leaves the other one's fields null: createForget sets no oldPassword, and
     * createModify sets no phone or verifyCode.
     */
    var phone: String? = null
    var verifyCode: String? = null
    var oldPassword: String? = null
    var password: String? = null
}
