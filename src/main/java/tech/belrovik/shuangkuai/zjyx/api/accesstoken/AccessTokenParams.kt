package tech.belrovik.shuangkuai.zjyx.api.accesstoken

/**
 * 刷新TOKEN请求参数。
 */
class AccessTokenParams(var refreshToken: String?)
