/*
 * Request body for one month's bonus list, holding a month string, a last_time cursor and an
 * offset.
 */
package tech.belrovik.shuangkuai.zjyx.api.bonus

class BonusParams {
    companion object {
        @JvmStatic
        fun create(yearAndMonth: String): BonusParams {
            return BonusParams().apply {
                ym = yearAndMonth
                // create overrides the 0 defaults with offset 32767 and last_time -1, so a bare
                // constructor call gives different values.
                offset = 32767
                last_time = -1
            }
        }
    }

    var ym: String? = null
    var last_time: Long = 0
    var offset: Int = 0
}
