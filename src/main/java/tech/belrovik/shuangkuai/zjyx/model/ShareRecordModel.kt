/*
 * Mutable data class of five nullable strings, each defaulting to empty, so it can be built with
 * no arguments.
 */
package tech.belrovik.shuangkuai.zjyx.model

data class ShareRecordModel(
        var actionTo: String? = "",
        var objId: String? = "",
        var objTitle: String? = "",
        var objUrl: String? = "",
        var objLogo: String? = ""
)
