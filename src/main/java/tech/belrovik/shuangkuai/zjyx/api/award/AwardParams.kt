/*
 * Builds AwardList request bodies that page the award list by timestamp and offset; the cross
 * variant is the same body with source set.
 */
package tech.belrovik.shuangkuai.zjyx.api.award

class AwardParams {
    companion object {
        fun awardList(lastTimeStamp: Long, offset: Int): AwardList {
            return AwardList(lastTimeStamp, offset)
        }

        fun crossAwardList(lastTimeStamp: Long, offset: Int): AwardList {
            val list = AwardParams.awardList(lastTimeStamp, offset)
            // Only this factory sets source; awardList leaves it null.
            list.source = "transboundary"
            return list
        }
    }

    class AwardList(var lastTimeStamp: Long,
                    var offset: Int) {
        var source: String? = null
    }
}
