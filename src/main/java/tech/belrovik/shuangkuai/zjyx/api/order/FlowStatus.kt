/*
 * Maps integer flow status codes to entries; parse returns UNKNOWN for null, since UNKNOWN's
 * status is null, and for any unmatched code.
 */
package tech.belrovik.shuangkuai.zjyx.api.order

enum class FlowStatus(var status: Int?, var descr: String) {
    DEFAULT(0, "不用管"),
    WAIT_SUBMIT(1, "待提交"),
    WAIT_CHECK(2, "待审核"),
    FAIL(3, "审核失败"),
    PASS(4, "审核通过"),
    UNKNOWN(null, "未知状态");

    companion object {
        fun parse(integer: Int?): FlowStatus {
            return FlowStatus.values().find { integer == it.status } ?: UNKNOWN
        }
    }
}
