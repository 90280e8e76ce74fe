package tech.belrovik.shuangkuai.zjyx.api.commission

/**
 * Without fields it is the body of the month list and the settlement.
 */
class CommissionParams {

    companion object {
        /**
         * 月度佣金记录，按年、月查询
         */
        fun createMonthRecord(year: String?, month: String?) = MonthRecord(year, month)
    }

    class MonthRecord(var year: String?, var month: String?)
}
