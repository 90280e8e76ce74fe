package tech.belrovik.shuangkuai.zjyx.api.shorturl

/**
 * 生成短链接：长链接地址。
 */
class ShortLinkParams(var url: String?)
