/*
 * Groups the request bodies for the business-card calls as nested classes, whose nullable, mutable
 * fields form the body that is sent.
 */
package tech.belrovik.shuangkuai.zjyx.api.salesbizcard

class SalesBizCardParams {

    class Detail(var salesId: String?) {}

    class Setting(var itemKey: String?, var display: Boolean?) {}

    /**
     * All eight fields are nullable and mutable, so an instance can be filled in after
     * construction.
     */
    class Edit(var salesPhone: String?, var salesName: String?, var email: String?, var position: String?,
               var workTime: String?, var bgImage: String?,var portrait: String? , var tags: List<String>?) {}

    class Pick(var productIds: List<String>?) {}

}
