/*
 * Groups order-confirmation bodies: detail and spec lookups by productId, and one spec row.
 */
package tech.belrovik.shuangkuai.zjyx.api.confirmorder

class ConfirmOrderParams {

    class Detail(var productId: String?)

    class Spec(var productId: String?)

    /**
     * 一行规格：名称和可选值。
     */
    class Sku {
        var text: String? = null
        var propList: List<String>? = null
    }
}
