package tech.belrovik.shuangkuai.zjyx.api.accountbind

/**
 * 健康码查询参数。refresh is true from the health code screen, which asks for a fresh query,
 * and false from the profile screen, which only shows the code name.
 */
class HealthCodeParams(var userId: String?, var refresh: Boolean)
