/*
 * Factory functions for the business-opportunity request bodies. They build an empty body for the
 * list, the edited fields of one entry for an update, and a year and month pair for the commission
 * query.
 */
package tech.belrovik.shuangkuai.zjyx.api.business

class BusinessParams {

    companion object {
        /**
         * 商机列表
         */
        fun getList() = BusinessCollection()

        /**
         * 更新商机：remark, productId and status as shown on screen, with the status text.
         */
        fun update(id: String?, remark: String?, productId: String?, status: Int, statusText: String?) =
                BusinessInfo(id, remark, productId, status, statusText)

        /**
         * 商机佣金，按年、月查询
         */
        fun getBusinessCommission(year: String?, month: String?) = BusinessCommission(year, month)
    }

    /**
     * Carries no fields, so the list query passes no filter.
     */
    class BusinessCollection

    /**
     * status is a non-null Int and travels with its display text statusText, so the two can be
     * read together.
     */
    class BusinessInfo(var id: String?,
                       var remark: String?,
                       var productId: String?,
                       var status: Int,
                       var statusText: String?)

    class BusinessCommission(var year: String?, var month: String?)
}
