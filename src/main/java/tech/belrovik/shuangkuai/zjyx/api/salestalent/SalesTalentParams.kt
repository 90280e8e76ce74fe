package tech.belrovik.shuangkuai.zjyx.api.salestalent

/**
 * 销售达人排行；type is sent by name.
 */
class SalesTalentParams(var type: Type) {

    enum class Type {
        YESTERDAY,
        WEEKLY,
        MONTHLY
    }
}
