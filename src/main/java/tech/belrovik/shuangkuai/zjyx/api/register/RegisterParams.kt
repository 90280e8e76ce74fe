package tech.belrovik.shuangkuai.zjyx.api.register

/**
 * 注册请求参数。
 */
class RegisterParams(var phone: String?, var password: String?, var verifyCode: String?)
