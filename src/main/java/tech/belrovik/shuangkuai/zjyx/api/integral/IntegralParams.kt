/*
 * Holds request parameters for integral calls: a day range, paging defaults (timestamp -1, offset
 * 20), and rule inputs.
 */
package tech.belrovik.shuangkuai.zjyx.api.integral

import tech.belrovik.shuangkuai.zjyx.model.IntegralParamModel

class IntegralParams {
    class Date(var startDay: String?, var endDay: String?)

    class Rule {
        var lastTimeStamp: Int = -1
        var offset: Int = 20
    }

    class Calculate(var ruleId: Int, var params: List<IntegralParamModel>?)
}
