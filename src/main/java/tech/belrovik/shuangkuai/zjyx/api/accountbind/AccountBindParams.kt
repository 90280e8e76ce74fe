package tech.belrovik.shuangkuai.zjyx.api.accountbind

/**
 * 第三方账号绑定请求参数。
 */
class AccountBindParams {

    companion object {
        /**
         * Binds the phone, checked by its SMS code, to the wechat account given by openId and the
         * wechat access token.
         */
        fun newBindWechat(phone: String?, verifyCode: String?, openId: String?, accessToken: String?) =
                AccountBindParams().apply {
                    this.phone = phone
                    this.verifyCode = verifyCode
                    this.openId = openId
                    this.accessToken = accessToken
                    this.social = "wechat"
                }
    }

    var phone: String? = null
    var verifyCode: String? = null
    var openId: String? = null
    var accessToken: String? = null
    var social: String? = null
}
