/*
 * Builds login request parameters, optionally marked as a WeChat social login.
 */
package tech.belrovik.shuangkuai.zjyx.api.login

/**
 * 登录请求参数。
 */
class LoginParams @JvmOverloads constructor(var account: String?, var password: String?, wechat: Boolean = false) {
    var social: String? = if (wechat) "wechat" else null
}
